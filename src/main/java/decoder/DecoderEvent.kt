package decoder

/** An event of a media decoder (an error, or a change of its output), passed to the player's event handler. */
open class DecoderEvent(@JvmField val type: Int = 0, @JvmField val error: Throwable? = null)
