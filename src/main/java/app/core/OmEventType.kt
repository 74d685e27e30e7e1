package app.core

/** The measurement events a mediation strategy reports for an ad session. */
enum class OmEventType {
    OM_NONE,
    OM_PENDING,
    OM_SUCCESS,
    OM_FAILED
}
