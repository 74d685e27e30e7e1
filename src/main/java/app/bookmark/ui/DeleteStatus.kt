package app.bookmark.ui

/** Soft-delete state of a bookmark or history row, stored by name. */
enum class DeleteStatus {
    EXIST,
    DELETED,
}
