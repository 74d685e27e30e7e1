package app.geo

/** Why a location request failed. */
enum class ErrorCode {
    PERMISSION_DENIED,
    LOCATION_DISABLED,
    ERROR_WHILE_ACQUIRING_POSITION
}
