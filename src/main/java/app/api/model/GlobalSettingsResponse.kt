package app.api.model

/**
 * The reply of /api-v8/setup/globalSettings. No caller reads or sets its keys yet, so it has no fields.
 */
class GlobalSettingsResponse
