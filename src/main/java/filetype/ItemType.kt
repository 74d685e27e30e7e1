package filetype

/** The kind of a stored item; folders sort before everything else (ItemComparator kind 3). */
enum class ItemType {
    FOLDER,
    FILE,
}
