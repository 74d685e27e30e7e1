package app.browser.actions

import android.content.Intent
import android.os.Looper
import androidx.room.util.performBlocking
import androidx.test.core.app.ApplicationProvider
import app.blocker.AdSettings
import app.cache.clearData
import app.cache.getSearchHistoryDao
import app.data.DatabaseQuery
import app.data.FileDataEntity
import app.settings.TabManager
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import startup.AppInitializer

// What the browser tests share (test support, not a test).

/** Past the first start, no saved tabs or search history, request blocking on. */
internal fun freshBrowserState() {
    MmkvStore.put(true, "SpPdqMTjjG")
    MmkvStore.remove("KEY_TAB_INDEX_TABLE")
    BrowserDB.getInstance().getSearchHistoryDao().clearData(AppInitializer.getUserId())
    TabManager.reset()
    AdSettings.enabled = true
}

internal fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** The main screen with [url] loaded in its web tab. */
internal fun mainWithPage(url: String): Pair<MainActivity, WebFragment> {
    val main = Robolectric.buildActivity(MainActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)).setup().get()
    idle(2)
    TabManager.selectOrAddTab(WebFragment::class.java, url)
    idle()
    return main to main.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single()
}

/** What the current tab's WebView was told to load last. */
internal fun loaded(): String? = shadowOf(TabManager.browserTab!!.webView).lastLoadedUrl

/** The search words stored for the user, newest first. */
@Suppress("UNCHECKED_CAST")
internal fun searchWords(): List<String> =
    (performBlocking(BrowserDB.getInstance(), true, false, DatabaseQuery(AppInitializer.getUserId(), 10)) as List<FileDataEntity>).map { it.data }
