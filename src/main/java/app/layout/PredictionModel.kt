package app.layout

/**
 * A screen the on-device event suggester looks at ([activityName]); [processedViews] holds the
 * views whose text was already turned into a suggested event.
 */
class PredictionModel(@JvmField val activityName: String?) {

    companion object {
        @JvmField
        val processedViews = HashSet<String>()
    }
}
