package app.model

/** Whether a stored record (a bookmark) is live or soft-deleted. */
enum class RecordState {
    EXIST,
    DELETED,
}
