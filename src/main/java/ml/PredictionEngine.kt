package ml

/** Runs an on-device model. No model files ship with this app, so there is never a prediction. */
object PredictionEngine {
    @JvmStatic
    fun predict(type: PredictionEventType, dense: Array<FloatArray>, texts: Array<String?>): Array<String>? = null
}
