package shortplay

/** A drama request that the SDK answered with a failure. */
class DramaLoadException(val code: Int, message: String?) : Exception(message)
