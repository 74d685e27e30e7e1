package app.shortcut

import app.data.NaviData
import app.util2.AppScope
import com.web.devbroodyy.max.browser.db.BrowserDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import startup.AppInitializer
import java.util.UUID

/**
 * The home page's shortcuts as the app holds them in memory: the list the home grid shows
 * ([shortcuts], also read as [items]), the urls of the saved shortcuts, the categories whose
 * items may not be moved, and the bookmarks imported at login. Adding and removing also write the
 * navidata table of the current user.
 */
object ShortcutRegistry {

    /** The home grid's list, in its order (WebHomeView replaces it on each load). */
    @JvmField
    val shortcuts = ArrayList<NaviData>()

    /** The same list, read by position (the drag callback). */
    @JvmStatic
    val items: List<NaviData>
        get() = shortcuts

    /** Entries shown after the saved shortcuts; none unless set. */
    @JvmField
    var extra: List<NaviData>? = null

    /** Categories whose shortcuts stay where they are when the grid is reordered. */
    @JvmField
    val lockedCategories = HashSet<String>()

    /** Bookmarks imported from the account at login. */
    @JvmField
    val bookmarks = ArrayList<Any>()

    private val urls = LinkedHashSet<String>()

    /** Set when a shortcut was added or removed here; the home page loads its grid again when it shows. */
    @JvmField
    @Volatile
    var changed = false

    /** The urls of the shortcuts pinned from the home grid's menu (kept apart from [urls]). */
    private val pinned = LinkedHashSet<String>()

    /** Pins the home grid's shortcut [url], or unpins it when it is pinned; true when now pinned. */
    @JvmStatic
    fun togglePin(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        return synchronized(pinned) { if (pinned.remove(url)) false else pinned.add(url) }
    }

    /** Records [url] as a saved shortcut. */
    @JvmStatic
    fun register(url: String?) {
        if (!url.isNullOrEmpty()) synchronized(urls) { urls.add(url) }
    }

    @JvmStatic
    fun contains(url: String?): Boolean = !url.isNullOrEmpty() && synchronized(urls) { urls.contains(url) }

    /** A bookmark is pinned to the home page when a shortcut has its url. */
    @JvmStatic
    fun isPinned(url: String?): Boolean = contains(url)

    /**
     * Saves a shortcut for [url] at the end of the user's list, then tells [onDone] on the main
     * thread whether it was added (false when the url was already there).
     */
    @JvmStatic
    fun add(url: String, name: String, icon: String, desc: String, onDone: ((Any?) -> Any?)?) {
        if (url.isEmpty() || contains(url)) {
            onDone?.invoke(false)
            return
        }
        register(url)
        AppScope.launch {
            val uin = AppInitializer.getUserId()
            val dao = BrowserDB.getInstance().naviDao()
            val navi = NaviData()
            navi.setUuid(UUID.randomUUID().toString())
            navi.setName(name)
            navi.setUrl(url)
            navi.setIconUrl(icon)
            navi.setDesc(desc)
            navi.uin = uin
            navi.newIndex = dao.maxIndex(uin) + 1
            dao.insert(navi)
            changed = true
            withContext(Dispatchers.Main) { onDone?.invoke(true) }
        }
    }

    /** Removes the shortcut with [url]; true when there was one. */
    @JvmStatic
    fun remove(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val removed = synchronized(urls) { urls.remove(url) }
        shortcuts.removeAll { it.url == url }
        if (removed) {
            changed = true
            AppScope.launch {
                BrowserDB.getInstance().naviDao().deleteByUrl(AppInitializer.getUserId(), url)
            }
        }
        return removed
    }

    /** Reloads the saved urls from the current user's rows (after a login answer). */
    @JvmStatic
    fun refresh() {
        AppScope.launch {
            val rows = BrowserDB.getInstance().naviDao().getAll(AppInitializer.getUserId())
            synchronized(urls) {
                urls.clear()
                rows.forEach { if (it.url.isNotEmpty()) urls.add(it.url) }
            }
        }
    }

    /** Forgets everything held in memory (a failed login). */
    @JvmStatic
    fun clear() {
        synchronized(urls) { urls.clear() }
        shortcuts.clear()
        bookmarks.clear()
        extra = null
    }
}
