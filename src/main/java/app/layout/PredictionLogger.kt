package app.layout

/** The suggested events predicted so far, by event name (newest last). */
object PredictionLogger {

    private val predictions = LinkedHashMap<String, String>()

    @JvmStatic
    fun addPrediction(eventName: String, prediction: String) {
        synchronized(predictions) {
            predictions.remove(eventName)
            predictions[eventName] = prediction
        }
    }
}
