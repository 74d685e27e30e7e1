/*
 * Runs the browser's account flows end to end under Robolectric against a local BackendServer
 * started for each test: Google sign-in through the login screen, "sync now" and background sync,
 * per-user sync settings, log out, account deletion and the sync adapter services. setUp marks the
 * device online over Wi-Fi and clears the login token, the stored sync keys, the Google account
 * and any leftover sync job, so each test starts as a guest with no sync running. The helpers sign
 * in and sync through the real screens, then poll the main looper while network and database work
 * runs on other threads. Results are read back both from the local database and from the server
 * through ApiClient.service, so each check sees what another device would see.
 */
package com.web.devbroodyy.max.browser.ui.mine.login

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.TextView
import androidx.room.util.performBlocking
import androidx.test.core.app.ApplicationProvider
import app.api.model.ApiClient
import app.api.model.BookmarkDispatchRequest
import app.api.model.BookmarkItem
import app.api.model.BrowsingHistoryDispatchRequest
import app.api.model.BrowsingHistoryItem
import app.api.model.UserSession
import app.api.model.PagedTimeRequest
import app.api.model.SearchHistoryDispatchRequest
import app.api.model.SearchHistoryItem
import app.api.model.ShortcutDispatchRequest
import app.api.model.ShortcutItem
import app.api.server.BackendServer
import app.bookmark.ui.BookmarkType
import app.cache.SyncManager
import app.data.BookmarkEntity
import app.data.DatabaseQuery
import app.data.FileDataEntity
import app.data.NaviData
import app.data.PageRecord
import app.settings.TabManager
import app.util2.MmkvStore
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.account.GuestSyncAdapterService
import com.web.devbroodyy.max.browser.account.SyncAdapterService
import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import com.web.devbroodyy.max.browser.ui.search.SearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import startup.AppInitializer
import java.time.Duration
import java.util.UUID

/** Sign-in, cloud sync, sync settings, log out and account deletion, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class LoginSyncJobsTest {
    /**
     * A fresh server for each test, started in setUp and stopped in tearDown.
     */
    private lateinit var server: BackendServer
    /**
     * MmkvStore keys removed before each test so nothing stored by an earlier test carries over;
     * storedToken reads the UserSession kept under dikBpKhqaN.
     */
    private val syncKeys = listOf("KEY_BOOKMARK_START_TIME", "KEY_WEBHISTROY_START_TIME", "KEY_SEARCHHISTORY_START_TIME",
        "KEY_NAVIGATION_START_TIME", "sOICSxXafA", "dikBpKhqaN")

    @Before
    fun setUp() {
        // tearDown resets ApiClient.baseUrl after stopping this server, so the two calls are
        // paired.
        server = BackendServer.startForApp()
        // the device is online (the login screen checks)
        val cm = ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The capabilities are attached to whatever network cm.activeNetwork reports, so code that
        // reads the active network's capabilities sees a Wi-Fi transport.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // With no token, requests carry no login until signIn stores one.
        ApiClient.loginToken = null
        syncKeys.forEach { MmkvStore.remove(it) }
        AppInitializer.cacheVersion = 15
        GoogleSignIn.setSignInAccount(null)
        // SyncManager's state lives outside the test instance, so a job or flag left by an earlier
        // test would otherwise make syncEnded false from the start.
        SyncManager.syncJob = null
        SyncManager.isSyncing.value = false
    }

    @After
    fun tearDown() {
        // The result is ignored. A sync still running after 20 s does not fail the test, and the
        // server is stopped regardless, but normally a running sync gets the chance to finish
        // before its server goes away.
        waitUntil(20) { syncEnded() }
        server.stop()
        ApiClient.baseUrl = null
        GoogleSignIn.setSignInAccount(null)
    }

    /**
     * Advances the main looper's clock by 600 ms and runs every task that falls due in that span,
     * including delayed posts made by screens after layout.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * Polls in real time. Each round runs the main-looper tasks that are due now, checks done,
     * then sleeps 50 ms so background threads can progress. The final done() counts a condition
     * that became true during the last sleep. Callers wrap the result in assertTrue.
     */
    private fun waitUntil(seconds: Long = 20, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    /**
     * Fetches the database instance on each access instead of keeping it in a field.
     */
    private val db: BrowserDB get() = BrowserDB.getInstance()

    /** No sync runs (the job can outlive its own clearing of syncJob when it ends at once). */
    private fun syncEnded() = SyncManager.syncJob.let { it == null || it.isCompleted } && SyncManager.isSyncing.value == false

    /** Runs [block] off the main thread, as the app's database work runs. */
    private fun <T> bg(block: () -> T): T {
        // The join guarantees that result has been set before it is read. runCatching plus
        // getOrThrow rethrows the block's exception on the test thread, so a failing DAO call
        // fails the test instead of dying on the worker thread.
        var result: Result<T>? = null
        Thread { result = runCatching(block) }.apply { start(); join() }
        return result!!.getOrThrow()
    }

    /**
     * Null when no UserSession is stored or the stored one has no token.
     */
    private fun storedToken(): String? = MmkvStore.getObject(UserSession::class.java, "dikBpKhqaN")?.token

    /** Opens the login screen, taps the Google button and answers the sign-in screen it opened. */
    private fun signInOnScreen(): LoginActivity {
        // setup() takes the activity through create, start and resume, so the binding exists
        // before the click.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.rlLoginGoogle.performClick()
        // Reads the intent the Google button started for a result; null means the click opened
        // nothing.
        val asked = shadowOf(login).nextStartedActivityForResult
        assertNotNull("the Google sign-in screen is opened", asked)
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, asked.intent.action)
        assertEquals(1436, asked.requestCode)
        // The result carries an empty Intent. Which account it yields depends only on what
        // GoogleSignIn was given beforehand, so a test that calls signInAs gets that account and
        // one that does not gets none.
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, Intent())
        return login
    }

    /** Signs [name] in through the login screen; returns the user id the server gave. */
    private fun signIn(name: String): Long {
        // The id and id token given here come back as thirdAccountId and thirdToken in the first
        // test.
        GoogleSignIn.signInAs("g-$name", "id-token-$name", "$name@example.com", name)
        val login = signInOnScreen()
        // Login ends with the screen finishing. The wait allows up to 20 s for the server round
        // trip.
        assertTrue("login screen closes after the login", waitUntil { login.isFinishing })
        // Read only after the screen closes, so the id is the one stored by the completed login.
        return AppInitializer.getUserId()
    }

    /** Taps "sync now" on the account screen and waits until the sync has ended. */
    private fun syncNow(): SyncActivity {
        val sync = Robolectric.buildActivity(SyncActivity::class.java).setup().get()
        // Reset before the click so that a success toast from an earlier sync cannot satisfy the
        // wait.
        ShadowToast.reset()
        sync.binding.llSync.performClick()
        // The success toast is the only end-of-sync signal used here. The wait allows up to 30 s
        // because a sync may fetch several pages.
        assertTrue("sync ends", waitUntil(30) { ShadowToast.getTextOfLatestToast() == sync.getString(com.web.devbroodyy.max.browser.R.string.all_sync_success) })
        return sync
    }

    /**
     * The name is also used in the URL, so bookmarks with different names never share a URL, and
     * the tests find them on the server by name.
     */
    private fun bookmark(uin: Long, name: String) = BookmarkEntity(uin = uin, type = BookmarkType.URL, name = name,
        url = "http://127.0.0.1:9/$name/", iconBgColor = 0, parentId = "", createTime = System.currentTimeMillis(),
        updateTime = System.currentTimeMillis())

    /** Every bookmark on the server for the signed-in user, page after page. */
    private fun serverBookmarks(): List<BookmarkItem> {
        // Accumulates the items from every page, starting at page 1.
        val all = ArrayList<BookmarkItem>()
        var page = 1
        do {
            val data = ApiClient.service.seekBookmarks(PagedTimeRequest(0, page)).execute().body()!!.getData()!!
            all += data.items!!
        } while (page++ < data.total)
        return all
    }

    @Test
    fun googleSignInLogsInToTheServerAndTheAccountScreenShowsIt() {
        ShadowToast.reset()
        val uid = signIn("Ann")
        assertTrue(uid > 0)
        // A successful login also shows this toast, checked right after ShadowToast.reset.
        assertEquals("Signed in", ShadowToast.getTextOfLatestToast())
        val user = AppInitializer.getUserInfo()!!
        // A Google login gives user type 3. The log-out and deletion tests expect 0 once the
        // device is a guest again.
        assertEquals(3, AppInitializer.getUserType())
        assertEquals("Ann", user.thirdAccountName)
        assertEquals("g-Ann", user.thirdAccountId)
        // the Google id token is the one sent and kept (AuthAccount.idToken read as token)
        assertEquals("id-token-Ann", user.thirdToken)
        assertFalse(storedToken().isNullOrEmpty())
        // requests now carry the server's token: the server accepts a sync request
        assertEquals(0, ApiClient.service.seekBookmarks(PagedTimeRequest(0, 1)).execute().body()!!.code)
        // the Google account was signed out once the app's login was done
        assertNull(GoogleSignIn.getLastSignedInAccount(ApplicationProvider.getApplicationContext()))

        // the sign-in screen hands over to the sync screen, which shows the account
        val opened = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        // The handover is started through the application context, so it is read from the
        // application's shadow and not from the login activity's.
        assertEquals(SyncActivity::class.java.name, opened.component?.className)
        // Built from the intent that was actually started, so the sync screen sees the extras the
        // login screen passed.
        val sync = Robolectric.buildActivity(SyncActivity::class.java, opened).setup().get()
        assertEquals("Ann", sync.binding.tvName.text.toString())
    }

    @Test
    fun syncNowSendsDeviceRecordsAndMergesServerRecords() {
        val uid = signIn("Bob")
        // made on the device
        bg { db.bookmarkDao().insert(bookmark(uid, "device")) }
        bg { db.historyDao().insert(PageRecord().apply {
            uin = uid; url = "http://127.0.0.1:9/visited/"; name = "Visited"; firstName = "V"
            // updateTime = -1 is also what the test sets again before the second sync, when it
            // expects the record to be sent once more.
            createTime = System.currentTimeMillis(); updateTime = -1
        }) }
        bg { db.naviDao().insert(NaviData().apply { uin = uid; uuid = "navi-device"; name = "Device site"; url = "http://127.0.0.1:9/site/" }) }
        // put on the server by another device, 120 bookmarks: three pages
        val remote = (1..120).map { i -> BookmarkItem().apply { uuid = "remote-$i"; name = "Remote $i"; url = "http://127.0.0.1:9/r$i/" } }
        // Code 0 is the server's acceptance. The 120 items are pushed in a single request, as
        // another device would push them.
        assertEquals(0, ApiClient.service.dispatchBookmark(BookmarkDispatchRequest().apply { items = remote }).execute().body()!!.code)
        ApiClient.service.dispatchBrowsingHistory(BrowsingHistoryDispatchRequest().apply {
            items = listOf(BrowsingHistoryItem().apply { uuid = "h1"; url = "http://127.0.0.1:9/remote-visit/"; title = "Remote visit"; createTime = 5 })
        }).execute()
        ApiClient.service.dispatchShortcutBookmark(ShortcutDispatchRequest().apply {
            items = listOf(ShortcutItem().apply { uuid = "navi-remote"; name = "Remote site"; url = "http://127.0.0.1:9/remote-site/" })
        }).execute()

        syncNow()

        // the device's records are on the server
        assertTrue(serverBookmarks().any { it.name == "device" })
        val history = ApiClient.service.seekBrowsingHistory(PagedTimeRequest(0, 1)).execute().body()!!.getData()!!.items!!
        assertTrue(history.any { it.url == "http://127.0.0.1:9/visited/" })
        val navis = ApiClient.service.seekShortcutBookmarks(PagedTimeRequest(0, 1)).execute().body()!!.getData()!!.items!!
        assertTrue(navis.any { it.uuid == "navi-device" })
        // the server's records are in the database, every page of them
        val dao = db.bookmarkDao()
        // Every one of the 120 uuids must be stored under this user, which fails if the sync
        // merged only the first page.
        assertTrue(bg { (1..120).all { dao.findByUuid("remote-$it")?.uin == uid } })
        assertTrue(bg { db.historyDao().getHistory(uid, app.bookmark.ui.DeleteStatus.EXIST) }.any { it.url == "http://127.0.0.1:9/remote-visit/" })
        assertTrue(bg { db.naviDao().getAll(uid) }.any { it.uuid == "navi-remote" })
        // The flag must be cleared once the sync ends, or the next "sync now" would be treated as
        // already running.
        assertEquals(false, SyncManager.isSyncing.value)

        // Visited again: the next sync sends the same record, which the server keeps once.
        bg { db.historyDao().getHistory(uid, app.bookmark.ui.DeleteStatus.EXIST).first { it.url == "http://127.0.0.1:9/visited/" }
            .also { it.updateTime = -1; db.historyDao().insert(it) } }
        syncNow()
        val again = ApiClient.service.seekBrowsingHistory(PagedTimeRequest(0, 1)).execute().body()!!.getData()!!.items!!
        // Exactly one copy proves that resending the record did not create a duplicate on the
        // server.
        assertEquals(1, again.count { it.url == "http://127.0.0.1:9/visited/" })
    }

    @Test
    fun searchWordsAreKeptInTheTableAndSynced() {
        val uid = signIn("Gus")
        TabManager.reset() // a normal tab: a private one keeps no words
        // searched on the search page (opened by a screen that takes the address back)
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Built with the extra, the page takes the typed text as its result. The words must still
        // be written to the table.
        val page = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java).putExtra("KEY_FROM", 1)).setup().get()
        page.binding().searchInputBar.binding.input.setText("typed words")
        page.binding().searchInputBar.binding.searchButton.performClick()
        @Suppress("UNCHECKED_CAST")
        val rows = bg { performBlocking(db, true, false, DatabaseQuery(uid, 9)) } as List<FileDataEntity>
        assertTrue(rows.any { it.data == "typed words" })
        // searched on another device
        ApiClient.service.dispatchSearchHistory(SearchHistoryDispatchRequest().apply {
            items = listOf(SearchHistoryItem().apply { data = "remote words" })
        }).execute()

        syncNow()

        val sent = ApiClient.service.seekSearchHistory(PagedTimeRequest(0, 1)).execute().body()!!.getData()!!.items!!
        assertTrue(sent.any { it.data == "typed words" })
        // A second search page, opened without extras, shows the stored words as tags once idle()
        // has let it load.
        val again = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        idle()
        val flow = again.binding().tagFlowLayout
        val shown = (0 until flow.childCount).mapNotNull { flow.getChildAt(it).findViewById<TextView>(R.id.text_btn)?.text?.toString() }
        // The message prints the tags actually shown, so a failure shows what was missing.
        assertTrue(shown.toString(), shown.containsAll(listOf("remote words", "typed words")))
    }

    @Test
    fun backgroundSyncRunsAtMostEveryThreeHoursUnlessAsked() {
        val uid = signIn("Cy")
        bg { db.bookmarkDao().insert(bookmark(uid, "first")) }
        // the main screen's start-up task syncs about 2.5 s after the screen opens
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Three seconds of looper time covers the start-up task's delay of about 2.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Both conditions are needed. The sync must have ended and its upload must be visible on
        // the server.
        assertTrue(waitUntil(30) { syncEnded() && serverBookmarks().any { it.name == "first" } })

        bg { db.bookmarkDao().insert(bookmark(uid, "second")) }
        SyncManager.startSync(false) // again within 3 h: skipped
        assertTrue(waitUntil { syncEnded() })
        // The skipped sync must not have uploaded the bookmark added after the first one.
        assertFalse(serverBookmarks().any { it.name == "second" })

        syncNow() // the user's "sync now" is not throttled
        assertTrue(serverBookmarks().any { it.name == "second" })
    }

    @Test
    fun syncSettingsAreKeptPerUserAndLeaveOutTheKindsTurnedOff() {
        val uid = signIn("Dee")
        val account = Robolectric.buildActivity(SyncActivity::class.java).setup().get()
        account.binding.llSyncSetting.performClick()
        val opened = shadowOf(account).nextStartedActivity
        assertEquals(SyncSettingActivity::class.java.name, opened.component?.className)
        val settings = Robolectric.buildActivity(SyncSettingActivity::class.java, opened).setup().get()
        idle()
        // Every kind starts selected; history is the one the test turns off.
        assertTrue(settings.binding.llSyncHistory.isSelected)
        settings.binding.llSyncHistory.performClick()
        idle()
        assertFalse(settings.binding.llSyncHistory.isSelected)
        assertTrue(settings.binding.llSyncBookmark.isSelected)
        // Turning history off changes the per-user key from 15 to 13.
        assertEquals(13, MmkvStore.getInt("mdDgWBXZJF$uid", 15))
        // The key without the user id keeps reading as 15, so the choice was stored only under
        // this user.
        assertEquals(15, MmkvStore.getInt("mdDgWBXZJF", 15))

        bg { db.bookmarkDao().insert(bookmark(uid, "kept")) }
        bg { db.historyDao().insert(PageRecord().apply {
            uin = uid; url = "http://127.0.0.1:9/not-synced/"; name = "N"; firstName = "N"; createTime = 1; updateTime = -1
        }) }
        syncNow()
        assertTrue(serverBookmarks().any { it.name == "kept" })
        // With history turned off the sync sent no history at all, while bookmarks still went up.
        assertTrue(ApiClient.service.seekBrowsingHistory(PagedTimeRequest(0, 1)).execute().body()!!.getData()!!.items!!.isEmpty())

        // tapping again turns it back on
        settings.binding.llSyncHistory.performClick()
        idle()
        // Default 0 here makes the assertion pass only if 15 is really stored, not if the key is
        // missing.
        assertEquals(15, MmkvStore.getInt("mdDgWBXZJF$uid", 0))
    }

    @Test
    fun logOutEndsTheSession() {
        signIn("Eve")
        val token = storedToken()
        val sync = Robolectric.buildActivity(SyncActivity::class.java).setup().get()
        sync.binding.llLogout.performClick()
        assertTrue("the account screen closes", waitUntil { sync.isFinishing })
        // Type 0 is the guest type that a signed-out device returns to.
        assertEquals(0, AppInitializer.getUserType())
        assertTrue(storedToken().isNullOrEmpty())
        // requests no longer carry a login: the server refuses them
        assertEquals(-107, ApiClient.service.seekBookmarks(PagedTimeRequest(0, 1)).execute().body()!!.code)
        // the server ended the session: the old token is refused too
        ApiClient.loginToken = token
        // Sending the saved token again shows the server dropped the session, not just that the
        // device forgot the token.
        assertEquals(-107, ApiClient.service.seekBookmarks(PagedTimeRequest(0, 1)).execute().body()!!.code)
        // Cleared again so later requests in this test carry no login.
        ApiClient.loginToken = null
        // a guest's sync does nothing and leaves the sync row usable
        SyncManager.startSync(true)
        assertTrue(waitUntil { syncEnded() })
    }

    @Test
    fun deleteAccountClearsItOnTheServerAndTheDevice() {
        val uid = signIn("Fay")
        bg { db.bookmarkDao().insert(bookmark(uid, "mine")) }
        bg { db.naviDao().insert(NaviData().apply { this.uin = uid; uuid = "navi-mine"; name = "Mine"; url = "http://127.0.0.1:9/mine/" }) }
        // The token is saved before deletion so it can be replayed against the server afterwards.
        val token = storedToken()!!
        val sync = Robolectric.buildActivity(SyncActivity::class.java).setup().get()
        sync.binding.llUnregister.performClick()
        assertTrue("the account screen closes", waitUntil { sync.isFinishing })

        // the device is a guest again (the activation after the deletion stores the guest user)
        assertEquals(0, AppInitializer.getUserType())
        // The guest stored after deletion has a new id, not the deleted account's.
        assertTrue(AppInitializer.getUserId() != uid)
        // Both the bookmark and the shortcut stored under the deleted id are gone from the device.
        assertNull(bg { db.bookmarkDao().findByUrl("http://127.0.0.1:9/mine/", uid) })
        assertTrue(bg { db.naviDao().getAll(uid) }.isEmpty())
        // the server ended the account's session
        ApiClient.loginToken = token
        assertEquals(-107, ApiClient.service.seekBookmarks(PagedTimeRequest(0, 1)).execute().body()!!.code)
        ApiClient.loginToken = null
    }

    @Test
    fun signInThatIsCancelledOrRefusedLeavesAVisitor() {
        // no account given to the stand-in: the user backed out of the chooser
        val cancelled = signInOnScreen()
        idle()
        // After a cancel the screen stays open, and its button is usable again.
        assertFalse(cancelled.isFinishing)
        assertTrue("the Google button works again", cancelled.binding.rlLoginGoogle.isEnabled)
        assertNull(AppInitializer.getUserInfo())

        // an account without an id token: the server refuses the login
        GoogleSignIn.signInAs("g-nobody", null, "nobody@example.com", "Nobody")
        val refused = signInOnScreen()
        // On a refusal the screen closes, but the device stays a guest with no user info.
        assertTrue(waitUntil { refused.isFinishing })
        assertEquals(0, AppInitializer.getUserType())
        assertNull(AppInitializer.getUserInfo())
    }

    @Test
    fun accountSyncServicesAreRegisteredAndBind() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The standard sync-adapter action, limited to this app's package, finds the services
        // declared to handle it.
        val intent = Intent("android.content.SyncAdapter").setPackage(context.packageName)
        val found = context.packageManager.queryIntentServices(intent, PackageManager.GET_META_DATA)
        val names = found.map { it.serviceInfo.name }
        assertTrue(names.contains(SyncAdapterService::class.java.name))
        assertTrue(names.contains(GuestSyncAdapterService::class.java.name))
        // Every matching service must carry a non-zero value under the sync-adapter meta-data key,
        // that is, a resource reference.
        assertTrue(found.all { it.serviceInfo.metaData?.getInt("android.content.SyncAdapter", 0) != 0 })

        // A non-null binder from onBind is what the sync framework needs to reach the adapter.
        assertNotNull(Robolectric.buildService(SyncAdapterService::class.java, intent).create().get().onBind(intent))
        assertNotNull(Robolectric.buildService(GuestSyncAdapterService::class.java, intent).create().get().onBind(intent))
    }
}
