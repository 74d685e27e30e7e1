package media

/** Consumes one SEI message of a video stream at [timeUs]. */
interface SeiMessageConsumer {
    fun consume(timeUs: Long, buffer: ParsableBytes)
}
