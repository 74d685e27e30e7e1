package app.location

/** Why a location request ended without a location. */
enum class PermissionError {
    /** The user refused the location permission. */
    PERMISSION_DENIED,

    /** No answer came before the request's timeout. */
    PERMISSION_TIME_OUT,

    /** The device's location services are off. */
    LOCATION_DISABLED
}
