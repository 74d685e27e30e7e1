/*
 * Runs a clearing step for each selected item in list order, picking the step by matching the
 * item's label against the localized resources, so a label that matches none is skipped. History
 * and favicon deletes switch to IO, and the WebView cache clear is forced onto Main. Cookie and
 * storage steps run on the caller's dispatcher. When every item is done it posts
 * ClearFinishedEvent, then calls onFinished on Main. Tab clearing edits TabManager's shared lists
 * in place.
 */
package app.clean

import android.app.Application
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebStorage
import android.webkit.WebView
import app.analytics3.ClearFinishedEvent
import app.clean.deleteAll
import com.jeremyliao.liveeventbus.LiveEventBus
import app.settings.TabItem
import app.settings.TabManager
import startup.AppInitializer
import app.util.FileCleaner
import app.util.TimeUtils
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.db.BrowserDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Actual clearing work for the selected items; reports back via [onFinished]
 * when done.
 */
class ClearDataTask(
    private val items: List<ClearCacheItem>,
    private val application: Application,
    private val onFinished: () -> Unit,
) {

    suspend operator fun invoke() {
        items.forEach { item ->
            when (item.label) {
                application.getString(R.string.clean_cookies) -> {
                    CookieSyncManager.createInstance(application)
                    val cookieManager = CookieManager.getInstance()
                    // Null callbacks mean neither removal is awaited; flush then writes the cookie
                    // store to disk.
                    cookieManager.removeSessionCookies(null)
                    cookieManager.removeAllCookies(null)
                    cookieManager.flush()
                }

                application.getString(R.string.navigate_history) -> withContext(Dispatchers.IO) {
                    // Only history rows belonging to the current user id are deleted.
                    BrowserDB.get().historyDao().deleteAll(AppInitializer.getUserId())
                }

                application.getString(R.string.clean_tabs) -> {
                    clearTabs()
                }

                application.getString(R.string.clean_favicon) -> withContext(Dispatchers.IO) {
                    BrowserDB.get().favicons().deleteAll()
                }

                application.getString(R.string.clean_webstorage) -> {
                    withContext(Dispatchers.Main) {
                        // A WebView must be built on the main thread. The cache is per
                        // application, so clearing through a throwaway view clears it for every
                        // WebView, and true also removes disk files.
                        WebView(application).clearCache(true)
                    }
                    WebStorage.getInstance().deleteAllData()
                }
            }
        }

        // done
        LiveEventBus.get<Any>(ClearFinishedEvent::class.java.name).post(ClearFinishedEvent())

        // On Main because the loader's callback dismisses the dialog.
        withContext(Dispatchers.Main) {
            onFinished()
        }
    }

    /** Drops the saved state of every tab except the current one of the active list. */
    private fun clearTabs() {
        // With no tab host, neither tab list is touched.
        if (TabManager.tabHost == null) return
        val appContext = application
        // This is a var because in private mode it is pointed at privateTabs, so the clear and
        // re-add at the end act on the active list.
        var current = TabManager.tabs
        val privateTabs = TabManager.privateTabs
        var kept: TabItem? = null
        // Example: in private mode with currentIndex 2, there are four private tabs and three
        // normal ones. Private tabs 0, 1 and 3 lose their files and tab 2 is kept. All three
        // normal tabs lose their files and that list is emptied. The private list then ends up
        // holding only tab 2.
        if (TabManager.isPrivateMode) {
            for (index in 0 until privateTabs.size) {
                val tab = privateTabs[index]
                if (index != TabManager.currentIndex) {
                    deleteTabFiles(appContext, tab)
                } else {
                    kept = tab
                }
            }
            for (index in 0 until current.size) {
                deleteTabFiles(appContext, current[index])
            }
            current.clear()
            current = privateTabs
        } else {
            for (index in 0 until current.size) {
                val tab = current[index]
                if (index != TabManager.currentIndex) {
                    deleteTabFiles(appContext, tab)
                } else {
                    kept = tab
                }
            }
            for (index in 0 until privateTabs.size) {
                deleteTabFiles(appContext, privateTabs[index])
            }
            privateTabs.clear()
        }
        // The kept tab becomes the only entry, at index 0.
        TabManager.currentIndex = 0
        current.clear()
        // kept stays null when currentIndex is not a valid index of the active list, for example
        // when that list is empty. Then resetTabs runs instead of refreshTabs.
        if (kept != null) {
            current.add(kept)
            TabManager.refreshTabs()
        } else {
            TabManager.resetTabs()
        }
    }

    private fun deleteTabFiles(appContext: Application, tab: TabItem) {
        // Both the saved-state bundle and the screenshot file are keyed by tab id.
        TabManager.removeBundle(appContext, "BUNDLE_SAVE_" + tab.id)
        FileCleaner.delete(File(appContext.filesDir, "BUNDLE_SHOT_" + tab.id))
    }

}
