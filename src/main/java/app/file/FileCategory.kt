package app.file

/**
 * The kind of a local file in the file manager (column FileData.category, stored by name). The
 * file opener picks its MIME type by ordinal, 0 to 4.
 */
enum class FileCategory {
    IMAGE,
    VIDEO,
    AUDIO,
    DOCUMENT,
    ZIP,
}
