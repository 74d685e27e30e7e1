package app.layout

import org.json.JSONObject

/**
 * Feature extraction of the on-device event suggester. The suggester's model is not shipped with
 * the app, so there are no dense features and nothing is ever predicted.
 */
object PredictionFeatures {

    /** The dense feature row of a screen's view tree; null without a model. */
    @JvmStatic
    fun getDenseFeatures(session: String, viewTree: JSONObject): FloatArray? = null

    /** The text feature of a screen: the language, the screen name and the session, joined. */
    @JvmStatic
    fun getTextFeature(language: String, activityName: String?, session: String): String? =
        listOf(language, activityName.orEmpty(), session).joinToString(" | ")

    /** Records a predicted event for the screen; there is nothing to record without a model. */
    @JvmStatic
    fun processPrediction(prediction: String, language: String, dense: FloatArray) {
    }
}
