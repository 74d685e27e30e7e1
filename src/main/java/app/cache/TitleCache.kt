package app.cache

import java.util.concurrent.ConcurrentHashMap

/** The page titles of the videos being downloaded, by url, kept while the app runs. */
object TitleCache {
    @JvmField
    val titles = ConcurrentHashMap<String, String>()
}
