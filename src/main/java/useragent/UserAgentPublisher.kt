package useragent

/** Builds the user agent string from the declared library versions and the registered ones. */
class UserAgentPublisher(private val versions: Set<Any?>, private val registry: VersionRegistry?) {
    fun userAgent(): String {
        val all = LinkedHashSet<String>()
        versions.filterNotNull().forEach { all.add(it.toString()) }
        registry?.entries()?.forEach { all.add(it.toString()) }
        return all.joinToString(" ")
    }
}
