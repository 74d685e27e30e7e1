package useragent

/** The shared set of library versions registered at run time ([instance] is created lazily). */
class VersionRegistry(private val initialSize: Int, private val frozen: Boolean) {
    private val entries = LinkedHashSet<LibraryVersionEntry>()

    @Synchronized
    fun register(entry: LibraryVersionEntry) {
        if (!frozen) entries.add(entry)
    }

    @Synchronized
    fun entries(): Set<LibraryVersionEntry> = LinkedHashSet(entries)

    companion object {
        @JvmField
        @Volatile
        var instance: VersionRegistry? = null
    }
}
