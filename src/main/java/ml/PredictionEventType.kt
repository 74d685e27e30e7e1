package ml

/** The on-device models of the app-event predictor. */
enum class PredictionEventType {
    MTML_INTEGRITY_DETECT,
    MTML_APP_EVENT_PREDICTION,
}
