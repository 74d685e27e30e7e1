/*
 * Keeps two ordered tab lists, one for normal and one for private mode, and decides which cached
 * page fragment shows the selected tab. Each tab's id says what it shows: -3, -2 and -1 are the
 * start, bookmarks and ad-list pages, and ids of 0 and up are web tabs. All web tabs share one
 * WebFragment, and a switch swaps that fragment's saved state, read from and written to files
 * under BUNDLE_SAVE_ plus the tab id. Each switch calls saveCurrentTab first, then changes
 * selectedIndex and currentFragment, then calls saveSelection and notifies fragmentFactory. Only
 * normal-mode tabs are stored in MMKV, so restoreTabs brings back only those.
 */
package app.settings

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcel
import android.view.View
import com.google.gson.reflect.TypeToken
import androidx.webkit.WebViewAssetLoader
import app.shortvideo.AdHolder
import app.ui.base.BaseLayoutFragment
import bookmarks.BookmarksFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.FragmentWebBinding
import core.AppContext
import app.analytics3.TabModeChanged
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.LinkedList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.data.FragmentFactory
import start.StartFragment
import util.AppScope
import app.util2.MmkvStore
import app.browser.actions.WebFragment
import app.browser.WebViewHolder

object TabManager {
    /**
     * Tab order here is the order shown; selectedIndex indexes into whichever of the two lists
     * privateMode picks.
     */
    val normalTabs: LinkedList<TabItem> = LinkedList()
    val privateTabs: LinkedList<TabItem> = LinkedList()
    /**
     * One slot per page kind, filled lazily and reused: 0 WebFragment, 1 AdHolder, 2
     * BookmarksFragment, 3 StartFragment.
     */
    val cachedFragments = arrayOfNulls<BaseLayoutFragment<*, *>?>(4)
    var fragmentFactory: FragmentFactory? = null
    @get:JvmName("assetLoaderInstance")
    val assetLoader: WebViewAssetLoader
    @JvmField
    var currentFragment: BaseLayoutFragment<*, *>? = null
    @JvmField
    var browserTab: WebViewHolder? = null

    /** Same as [browserTab]. */
    val currentTab: WebViewHolder?
        get() = browserTab
    /**
     * -1 means no tab is selected, which switchMode sets; saveCurrentTab and moveCurrentTab then
     * do nothing, and selectOrAddTab and selectTab treat it as 0.
     */
    var selectedIndex = 0
    /**
     * Next id for a new web tab; it only grows, so the ids of deleted tabs, and so their file
     * names, are not handed out again.
     */
    private var tabVersion = 0
    var privateMode = false

    init {
        assetLoader = WebViewAssetLoader.Builder()
            .addPathHandler(
                "/assets/", WebViewAssetLoader.AssetsPathHandler(
                    AppContext.application()
                )
            )
            .build()
    }

    /**
     * Returns false when there is no fragment or it gives no bitmap. The tab is looked up now,
     * before the coroutine starts, so a later tab switch cannot attach the thumbnail to the wrong
     * tab.
     */
    fun captureThumbnail(function: () -> Any?): Boolean {
        val fragment: BaseLayoutFragment<*, *> = currentFragment ?: return false
        val bitmap: Bitmap = fragment.captureBitmap() ?: return false
        val tab: TabItem = (if (privateMode) privateTabs else normalTabs)[selectedIndex]
        AppScope.launch { captureThumbnail(tab, bitmap, function) }
        return true
    }

    /**
     * Failures while closing are only printed and never rethrown, so it can be called from a
     * finally block.
     */
    fun closeQuietly(closeable: Closeable?) {
        if (closeable == null) {
            return
        }
        try {
            closeable.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    // Names other classes use for the members of this object.
    val tabs: LinkedList<TabItem> get() = normalTabs
    var currentIndex: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }
    val isPrivateMode: Boolean get() = privateMode

    /** The current tab is a private one (the tools dialog offers to move it back). */
    val moveCurrentTabEnabled: Boolean get() = privateMode

    /** The tab container (MainActivity while it exists). */
    val tabHost: FragmentFactory? get() = fragmentFactory

    fun tabCount(): Int = getTabCount()
    fun switchToTab(cls: Class<*>, url: String?) = selectOrAddTab(cls, url)
    fun open(cls: Class<*>, url: String?) = selectOrAddTab(cls, url)
    fun openPage(cls: Class<*>, url: String?) = selectOrAddTab(cls, url)
    fun openTab(index: Int, url: String?) = addWebTab(index, url)
    fun clearAll(isPrivate: Boolean) = clearTabs(isPrivate)
    fun removeBundle(application: Application, name: String) = deleteSavedState(application, name)

    /** Loads [url] into [tab]'s web view. */
    fun loadUrl(tab: WebViewHolder?, url: String) {
        tab?.webView?.loadUrl(url)
    }

    fun openUrl(tab: WebViewHolder?, url: String) = loadUrl(tab, url)

    /** Before the tab switcher opens: the current tab is saved and its thumbnail taken. */
    fun onSwitchTab() {
        saveCurrentTab()
        captureThumbnail { }
    }

    /** The shown tab brings its views up to date. */
    fun refreshTabs() {
        // Skipped while the fragment is not attached, because refreshUi may need its views.
        currentFragment?.takeIf { it.isAdded }?.refreshUi()
    }

    fun resetTabs() = reset()

    /** Closes every tab of the current mode that [order] lists (the tab switcher's "close all"). */
    fun closeTabs(order: androidx.lifecycle.LiveData<MutableList<Int>>) {
        // Does nothing when the list has no value; any entry of 0 or more clears every tab of the
        // current mode, not only the listed ones.
        val shown = order.value ?: return
        if (shown.any { it >= 0 }) clearTabs(privateMode)
    }

    /**
     * For each tab, removes its saved web state and its screenshot file, then empties the list.
     * Selection and saved state are reset only when the cleared list belongs to the mode now
     * shown. Clearing the private list while in normal mode, for example, leaves the normal
     * selection alone.
     */
    fun clearTabs(isPrivate: Boolean) {
        val tabs: LinkedList<TabItem> = if (isPrivate) privateTabs else normalTabs
        for (tab: TabItem in tabs) {
            deleteSavedState(AppContext.application(), "BUNDLE_SAVE_" + tab.id)
            File(AppContext.application().filesDir, "BUNDLE_SHOT_" + tab.id).delete()
        }
        tabs.clear()
        run {
            if (isPrivate == privateMode) {
                selectedIndex = 0
                currentFragment = null
                saveSelection()
            }
        }
    }

    fun deleteSavedState(application: Context, name: String) {
        val file = File(application.filesDir, name)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Drops every cached fragment and destroys the shared web view. The chrome client's references
     * are cleared so they no longer hold views from the old screen. It returns to normal mode with
     * no tabs.
     */
    fun reset() {
        for (i in cachedFragments.indices) {
            cachedFragments[i] = null
        }
        browserTab?.let {
            it.webView?.destroy()
            with(it.chromeClient) {
                fragmentHolder = null
                videoPlaceholder = null
                customViewContainer = null
                lastPage = null
            }
        }
        browserTab = null
        currentFragment = null
        normalTabs.clear()
        privateMode = false
        run {
            // The private list is copied before it is cleared, so the background cleanup still
            // sees which tabs' files to delete.
            val tabs = privateTabs
            val tabsRef: Ref.ObjectRef<ArrayList<TabItem>> = Ref.ObjectRef()
            tabsRef.element = ArrayList(tabs)
            AppScope.launch { clearPrivateTabs(tabsRef) }
            tabs.clear()
            selectedIndex = 0
        }
    }

    /**
     * Returns copies, so callers can change them without touching the live lists.
     */
    fun getTabs(isPrivate: Boolean): java.util.ArrayList<TabItem> {
        return if (isPrivate) {
            ArrayList(privateTabs)
        } else {
            ArrayList(normalTabs)
        }
    }

    fun getTabCount(): Int {
        return if (privateMode) {
            privateTabs.size
        } else {
            normalTabs.size
        }
    }

    /**
     * Reads back the tab table, the selected index and the id counter that [saveSelection] keeps,
     * when no tab is open yet; true when there were saved tabs.
     */
    fun restoreTabs(): Boolean {
        // Restoring is skipped once any normal tab exists, so a running session is never
        // overwritten.
        if (normalTabs.isNotEmpty()) return false
        val saved = MmkvStore.getObjectByType("KEY_TAB_INDEX_TABLE", object : TypeToken<List<TabItem>>() {})
        if (saved.isNullOrEmpty()) return false
        normalTabs.addAll(saved)
        // If no counter was saved, it falls back to one past the highest id. For saved ids -2, 0
        // and 5 that gives 6, so a new web tab cannot reuse 5.
        tabVersion = MmkvStore.getInt("KEY_TAB_INDEX_VERSION", saved.maxOf { it.id } + 1)
        // A stored index past the end is clamped. With 3 saved tabs and a stored 7, the index
        // becomes 2.
        selectedIndex = MmkvStore.getInt("KEY_TAB_INDEX", 0).coerceIn(0, saved.size - 1)
        return true
    }

    /**
     * Inserts a bookmarks tab (id -2) at index and shows it. The BookmarksFragment is reused from
     * slot 2 or from the factory, and created only when neither has one.
     */
    fun addStartTab(index: Int) {
        saveCurrentTab()
        val string = AppContext.context().getString(R.string.title_bookmarks)
        if (!privateMode) {
            normalTabs.add(index, TabItem(-2, string))
        } else {
            privateTabs.add(index, TabItem(-2, string))
        }
        if (cachedFragments[2] == null) {
            cachedFragments[2] =
                fragmentFactory?.getCached(BookmarksFragment::class.java) as? BookmarksFragment ?: BookmarksFragment::class.java.newInstance() as BaseLayoutFragment<*, *>
        }
        val bookmarksFragment = cachedFragments[2]
        val previous = currentFragment
        selectedIndex = index
        currentFragment = bookmarksFragment
        currentFragment?.let { saveSelection() }
        bookmarksFragment?.let { fragment -> fragmentFactory?.notifySwitch(previous, fragment) }
    }

    /**
     * Same steps as addStartTab, but for an ad-list tab with id -1 using slot 1 and AdHolder.
     */
    fun addListTab(index: Int) {
        saveCurrentTab()
        val string = AppContext.context().getString(R.string.title_adrank)
        if (!privateMode) {
            normalTabs.add(index, TabItem(-1, string))
        } else {
            privateTabs.add(index, TabItem(-1, string))
        }
        if (cachedFragments[1] == null) {
            cachedFragments[1] =
                fragmentFactory?.getCached(AdHolder::class.java) as? AdHolder ?: AdHolder::class.java.newInstance() as BaseLayoutFragment<*, *>
        }
        val adHolderTab = cachedFragments[1]
        val previous = currentFragment
        selectedIndex = index
        currentFragment = adHolderTab
        currentFragment?.let {
            saveSelection()
        }
        if (adHolderTab != null) {
            fragmentFactory?.notifySwitch(previous, adHolderTab)
        }
    }


    /**
     * The new tab takes the current tabVersion as its id, and the counter then moves past it. The
     * current tab is saved first, while selectedIndex still points at it.
     */
    fun addWebTab(index: Int, url: String?) {
        saveCurrentTab()

        val tabItem = TabItem(
            tabVersion,
            AppContext.context().getString(R.string.empty_title)
        )
        if (!privateMode) {
            normalTabs.add(index, tabItem)
        } else {
            privateTabs.add(index, tabItem)
        }
        tabVersion++

        var webFragment = cachedFragments[0] as? WebFragment

        if (webFragment == null) {
            webFragment = fragmentFactory?.getCached(WebFragment::class.java) as? WebFragment ?: WebFragment()
            cachedFragments[0] = webFragment
        } else {
            // A reused fragment is flagged so it can tell it came from the cache and was not newly
            // made.
            webFragment.signalOfCache = true
        }

        webFragment.url = url

        val previous = currentFragment
        selectedIndex = index
        currentFragment = webFragment

        saveSelection()
        fragmentFactory?.notifySwitch(previous, webFragment)
    }


    fun addDefaultTab() {
        addWebTab(0, null)
    }

    /**
     * Saves the current tab, then shows the tab at index, with -1 treated as 0. An index past the
     * end of a non-empty list returns without switching, though the current tab has already been
     * saved. An empty list is taken as a web tab.
     */
    fun selectTab(index: Int, url: String?) {
        val isPrivate = if (index == -1) 0 else index
        // Read before saveCurrentTab, because that call clears the flag.
        val saveOnExist = browserTab?.saveOnExist ?: false
        saveCurrentTab()
        val cachedTab = currentFragment
        val tabs = if (privateMode) privateTabs else normalTabs
        val tabId = if (tabs.isNotEmpty()) {
            if (isPrivate >= tabs.size) return
            tabs[isPrivate].id
        } else 0

        // Negative ids mark the fixed pages, all other ids are web tabs.
        val tab: BaseLayoutFragment<*, *> = if (tabId == -3) {
            val startFragment = cachedFragments[3] as? StartFragment
                ?: fragmentFactory?.getCached(StartFragment::class.java) as? StartFragment
                ?: StartFragment()
            cachedFragments[3] = startFragment
            startFragment
        } else if (tabId == -2) {
            val bookmarksFragment = cachedFragments[2] as? BookmarksFragment
                ?: fragmentFactory?.getCached(BookmarksFragment::class.java) as? BookmarksFragment
                ?: BookmarksFragment()
            cachedFragments[2] = bookmarksFragment
            bookmarksFragment
        } else if (tabId == -1) {
            val adHolder = cachedFragments[1] as? AdHolder
                ?: fragmentFactory?.getCached(AdHolder::class.java) as? AdHolder
                ?: AdHolder()
            cachedFragments[1] = adHolder
            adHolder
        } else {
            // cachedWeb stays null when the slot was empty, so isNew below tells whether the
            // shared fragment was just obtained.
            val cachedWeb = cachedFragments[0] as? WebFragment
            val webFragment = cachedWeb
                ?: fragmentFactory?.getCached(WebFragment::class.java) as? WebFragment
                ?: WebFragment()
            cachedFragments[0] = webFragment
            val isNew = cachedWeb == null
            webFragment.url = url
            // State is swapped only when the tab changes, the fragment is new, or saveOnExist was
            // set. Selecting the web tab that is already shown, in an already-cached fragment,
            // only sets the new url.
            if (selectedIndex != isPrivate || isNew || saveOnExist) {
                var loadSavedState: Bundle? = null
                if (privateMode) {
                    if (privateTabs.isNotEmpty() && isPrivate < privateTabs.size) {
                        loadSavedState = loadSavedState(
                            AppContext.application(),
                            "BUNDLE_SAVE_" + this.privateTabs[isPrivate].id
                        )
                    }
                } else if (normalTabs.isNotEmpty() && isPrivate < normalTabs.size) {
                    loadSavedState = loadSavedState(
                        AppContext.application(),
                        "BUNDLE_SAVE_" + this.normalTabs[isPrivate].id
                    )
                }
                // The shared web view drops the old tab's history and loading before the next
                // tab's state goes in.
                browserTab?.webView?.let { webView ->
                    webView.clearCache(false)
                    webView.clearHistory()
                    webView.stopLoading()
                }
                // A fragment with a view takes the state now, and one without keeps it until its
                // view is ready.
                if (webFragment.isViewReady) {
                    webFragment.saveState(loadSavedState)
                } else {
                    webFragment.savedState = loadSavedState
                }
            }
            webFragment
        }
        val item = tab
        currentFragment = item
        selectedIndex = isPrivate
        // Private selections are never written, so a restart shows the normal tab list.
        if (!privateMode) {
            if (item is WebFragment) {
                MmkvStore.put(0, "KEY_TAB_CLASS2")
            }
            MmkvStore.put(selectedIndex, "KEY_TAB_INDEX")
        }
        fragmentFactory?.notifySwitch(cachedTab, item)
    }

    /**
     * Returns null when the file is missing, unreadable or not a parcelled bundle. All of these
     * are caught, and the stream is closed in every case. The whole file is read into memory in
     * one piece, which is why the size limit below comes first.
     */
    fun loadSavedState(app: Application, name: String): Bundle? {
        val file = File(app.filesDir, name)
        if (file.exists().not()) {
            return null
        }
        // Files larger than 70 MB are dropped instead of being read.
        if (file.length() > 73400320L) {
            file.delete()
            return null
        }
        var fileInputStream: FileInputStream? = null
        return try {
            fileInputStream = FileInputStream(file)
            val parcel = Parcel.obtain()
            val bytes = ByteArray(fileInputStream.channel.size().toInt())
            fileInputStream.read(bytes, 0, bytes.size)
            parcel.unmarshall(bytes, 0, bytes.size)
            // The read position must go back to the start after unmarshall, or readBundle reads
            // nothing.
            parcel.setDataPosition(0)
            val readBundle = parcel.readBundle(
                ClassLoader.getSystemClassLoader()
            )
            readBundle!!.putAll(readBundle)
            parcel.recycle()
            readBundle
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (t: Throwable) {
            null
        } finally {
            closeQuietly(fileInputStream)
        }
    }

    /**
     * Skipped in private mode and when nothing is shown. KEY_TAB_CLASS2 gets 0, -1 or -2 for a
     * web, ad-list or bookmarks page and is left unchanged for any other fragment. The index, the
     * normal tab table and the id counter are always written together, so restoreTabs finds them
     * in step.
     */
    fun saveSelection() {
        val fragment = currentFragment
        if (fragment != null) {
            if (privateMode) {
                return
            }
            if (fragment is WebFragment) {
                MmkvStore.put(0, "KEY_TAB_CLASS2")
            } else if (fragment is AdHolder) {
                MmkvStore.put(-1, "KEY_TAB_CLASS2")
            } else if (fragment is BookmarksFragment) {
                MmkvStore.put(-2, "KEY_TAB_CLASS2")
            }
            MmkvStore.put(selectedIndex, "KEY_TAB_INDEX")
            MmkvStore.putJson(normalTabs, "KEY_TAB_INDEX_TABLE")
            MmkvStore.put(tabVersion, "KEY_TAB_INDEX_VERSION")
        }
    }

    /**
     * Writes the shown web tab's URL and web view state to its BUNDLE_SAVE_ file in a coroutine,
     * and updates the tab's title. Pages that are not web pages only persist the selection. When
     * saveOnExist is set, it only clears the flag and skips this one save.
     */
    fun saveCurrentTab() {
        if (selectedIndex == -1) {
            return
        }
        browserTab?.let { tab ->
            if (tab.saveOnExist) {
                tab.saveOnExist = false
                return
            }
        }

        currentFragment?.let { fragment ->
            val tabList = if (privateMode) privateTabs else normalTabs
            if (fragment is WebFragment) {
                val url = browserTab?.webView?.url
                // An index past the list's end skips even saveSelection.
                if (selectedIndex < tabList.size) {
                    if (tabList.isNotEmpty()) {
                        // A blank or missing URL is not stored as a bundle: the tab's saved state
                        // is deleted instead.
                        if (url == null || url == "about:blank") {
                            run {
                                val key = "BUNDLE_SAVE_" + tabList[selectedIndex].id
                                AppScope.launch { deleteTabState(key) }
                            }

                        } else {
                            val bundle = Bundle()
                            // Stays null when there is no browser tab, and the bundle then holds
                            // only the URL.
                            val bundle2 = browserTab?.let {
                                val bundle3 = Bundle(ClassLoader.getSystemClassLoader())
                                it.webView?.saveState(bundle3)
                                bundle3
                            }
                            bundle.putString("SAVE_URL", url)
                            bundle.putBundle("BUNDLE_SAVE_", bundle2)
                            val key = "BUNDLE_SAVE_" + tabList[selectedIndex].id

                            AppScope.launch { saveTabState(key, bundle) }


                        }

                        // The title is "Home" when the fragment is detached or reading its views
                        // throws. It is the empty title when the home view shows, and otherwise
                        // the page title, or empty if there is none.
                        var title = "Home"
                        if (fragment.isAdded) {
                            title = try {
                                if ((fragment.binding!! as FragmentWebBinding).webHomeView.visibility == View.VISIBLE)
                                    fragment.getString(R.string.empty_title)
                                else browserTab?.webView?.title ?: ""
                            } catch (t: Throwable) {
                                "Home"
                            }
                        }
                        val tab = tabList[selectedIndex]
                        tab.title = title
                    }
                    saveSelection()
                }
            } else {
                saveSelection()
            }
        }
    }


    /**
     * The old index is stored under KEY_TAB_INDEX_SWITCH before the selection is cleared to -1, so
     * the next selectOrAddTab starts at index 0 in the new mode. The event tells listeners which
     * mode is now active.
     */
    fun switchMode(isPrivate: Boolean) {
        privateMode = isPrivate
        MmkvStore.put(selectedIndex, "KEY_TAB_INDEX_SWITCH")
        selectedIndex = -1
        currentFragment = null
        browserTab?.setPrivateMode(isPrivate)
        LiveEventBus.get<Any>(TabModeChanged::class.java.name).post(TabModeChanged(isPrivate))

    }

    /**
     * Moves the selected tab to the end of the other mode's list and selects it there. For
     * example, with normal [A, B] and B selected, and private [C], it gives private [C, B] with
     * index 1.
     */
    fun moveCurrentTab(isPrivate: Boolean) {
        if (selectedIndex == -1) {
            return
        }
        privateMode = isPrivate
        browserTab?.setPrivateMode(isPrivate)
        MmkvStore.put(selectedIndex, "KEY_TAB_INDEX_SWITCH")
        if (isPrivate) {
            val movedTab = normalTabs.removeAt(selectedIndex)
            selectedIndex = privateTabs.size
            privateTabs.add(movedTab)
            // The normal list is never left empty: a fresh web tab with a new id fills it.
            if (normalTabs.size == 0) {
                normalTabs.add(
                    0, TabItem(
                        tabVersion, AppContext.context().getString(
                            R.string.empty_title
                        )
                    )
                )
                tabVersion++
            }
        } else {
            val movedTab = privateTabs.removeAt(selectedIndex)
            selectedIndex = normalTabs.size
            normalTabs.add(movedTab)
        }
        LiveEventBus.get<Any>(TabModeChanged::class.java.name).post(TabModeChanged(isPrivate))
    }

    /**
     * Reselects the current index, and so passes s on, when the shown page is already of class
     * cls. Otherwise it selects the first tab of that kind in the current mode. If there is none,
     * it inserts one at selectedIndex. For web tabs, the first id of 0 or more counts as a match.
     */
    @JvmStatic
    fun selectOrAddTab(cls: Class<*>, s: String?) {
        if (selectedIndex == -1) {
            selectedIndex = 0
        }
        val privateMode = privateMode

        if (currentFragment?.javaClass == cls) {
            selectTab(selectedIndex, s)
            return
        }
        if (cls == WebFragment::class.java) {
            var index = 0
            val tabs = if (privateMode) privateTabs else normalTabs
            for (tabItem in tabs) {
                if (tabItem.id >= 0) {
                    selectTab(index, s)
                    return
                }
                index++
            }
            addWebTab(selectedIndex, s)
        } else if (cls == AdHolder::class.java) {
            var index = 0
            val tabs = if (privateMode) privateTabs else normalTabs
            for (tabItem in tabs) {
                if (tabItem.id == -1) {
                    selectTab(index, s)
                    return
                }
                index++
            }
            addListTab(selectedIndex)
        } else if (cls == StartFragment::class.java) {
            var index = 0
            val tabs = if (privateMode) privateTabs else normalTabs
            for (tabItem in tabs) {
                if (tabItem.id == -3) {
                    selectTab(index, s)
                    return
                }
                index++
            }
            // The insert position is captured before saveCurrentTab, then a start tab with id -3
            // is added there using slot 3.
            val i = selectedIndex
            saveCurrentTab()
            val string = AppContext.context().getString(R.string.title_adrank)
            if (!privateMode) {
                normalTabs.add(i, TabItem(-3, string))
            } else {
                privateTabs.add(i, TabItem(-3, string))
            }
            if (cachedFragments[3] == null) {
                cachedFragments[3] =
                    fragmentFactory?.getCached(StartFragment::class.java) as? StartFragment ?: StartFragment::class.java.newInstance() as BaseLayoutFragment<*, *>
            }
            val startTab = cachedFragments[3]
            val previous = currentFragment
            selectedIndex = i
            currentFragment = startTab
            currentFragment?.let {
                saveSelection()
            }
            if (startTab != null) {

                fragmentFactory?.notifySwitch(previous, startTab)
            }

        } else if (cls == BookmarksFragment::class.java) {
            var index = 0
            val tabs = if (privateMode) privateTabs else normalTabs
            for (tabItem in tabs) {
                if (tabItem.id == -2) {
                    selectTab(index, s)
                    return
                }
                index++
            }
            // A missing bookmarks tab is added through addStartTab, which inserts id -2.
            addStartTab(selectedIndex)
        }
    }

    fun getAssetLoader(): WebViewAssetLoader {
        return assetLoader
    }
}
