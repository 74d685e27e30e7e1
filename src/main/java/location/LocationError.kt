package location

/** Why the location can't be had ([NONE] when it can). */
enum class LocationError {
    NONE,
    LOCATION_SERVICES_DISABLED,
    PERMISSION_DENIED
}
