package app.api.model

/**
 * The body of /api-v8/resourceUpload/seekToken. No caller reads or sets its keys yet, so it has no fields.
 */
class SeekTokenRequest
