package app.api.model

/**
 * The body of /api-v8/resourceUpload/uploadDone. No caller reads or sets its keys yet, so it has no fields.
 */
class UploadDoneRequest
