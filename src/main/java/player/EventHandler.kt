package player

import decoder.DecoderEvent

/** Receives the player's decoder events (codec chosen, released, errors). */
fun interface EventHandler {
    fun handle(event: DecoderEvent)
}
