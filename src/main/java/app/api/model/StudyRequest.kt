package app.api.model

/**
 * The body of /api-v8/zenLink/study. No caller reads or sets its keys yet, so it has no fields.
 */
class StudyRequest
