/*
 * Each test runs against a BackendServer started before it and stopped after it. stopServer also
 * clears ApiClient's baseUrl and loginToken, so no test inherits another's address or session.
 * Tests call ApiClient.service in two ways: as flows, read with first() inside runBlocking, or as
 * calls run synchronously with execute(). Paging, login-gated sync and the host-rule sync started
 * by AppInitializer are checked against the server's fixed data.
 */
package app.api.model

import android.app.Application
import app.api.server.BackendServer
import app.browser.VideoSniffer
import app.http.EmptyRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import startup.AppInitializer

/**
 * The app's server jobs through ApiClient, against the stand-in server in stubs/.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiClientTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.startForApp()
    }

    @After
    fun stopServer() {
        server.stop()
        ApiClient.baseUrl = null
        ApiClient.loginToken = null
    }

    /**
     * Returns the token from a fixed login; the !! fails the test at once if the reply has no data
     * or no token.
     */
    private fun login(): String = runBlocking {
        val reply = ApiClient.service.loginCertification(LoginRequest(1, "g-42", "google-token", "Ann", null)).first()
        reply.getData()!!.token!!
    }

    @Test
    fun newsPagesFollowTheContinuationToken() = runBlocking {
        val ids = ArrayList<Long>()
        var token: String? = null
        var pages = 0
        // Each request carries the previous page's token, and a null token ends the loop. The
        // server's data must therefore span three pages holding ten distinct news ids.
        do {
            val request = CategoryNewsRequest().apply { this.token = token }
            val page = ApiClient.service.seekCategoryNews(request).first().getData()!!
            ids += page.records.map { it.newsId }
            token = page.token
            pages++
        } while (token != null)
        assertEquals(3, pages)
        assertEquals(10, ids.distinct().size)
    }

    @Test
    fun hostRulesSyncPageAfterPageUntilTheServerHasNoNewer() {
        // hostRules is shared state, so it is copied first and restored under VideoSniffer.lock,
        // leaving later tests the rules they started with.
        val kept = ArrayList(VideoSniffer.hostRules)
        try {
            // A start time of 0 asks for every rule; the sync must keep paging until nothing newer
            // is left, ending with these four hosts in order.
            runBlocking { AppInitializer.postStartTime(0, ArrayList()) }
            assertEquals(listOf("youtube.com", "facebook.com", "instagram.com", "example.org"), VideoSniffer.hostRules.map { it.host })
        } finally {
            synchronized(VideoSniffer.lock) { VideoSniffer.hostRules.clear(); VideoSniffer.hostRules.addAll(kept) }
        }
    }

    @Test
    fun dispatchedBookmarksComeBackFromSeek() {
        ApiClient.loginToken = login()
        // One millisecond back, so bookmarks dispatched in this same millisecond still count as
        // newer than startTime.
        val before = System.currentTimeMillis() - 1
        val request = BookmarkDispatchRequest().apply {
            items = listOf("a", "b").map { id -> BookmarkItem().apply { uuid = id; name = "Site $id"; url = "http://127.0.0.1:9/example-com/$id" } }
        }
        assertEquals(0, ApiClient.service.dispatchBookmark(request).execute().body()!!.code)

        val seek = ApiClient.service.seekBookmarks(PagedTimeRequest(startTime = before, pageNo = 1)).execute().body()!!.getData()!!
        assertEquals(listOf("a", "b"), seek.items!!.map { it.uuid })
        assertEquals(1, seek.total)
        // A start time after the dispatch must return no bookmarks.
        val later = ApiClient.service.seekBookmarks(PagedTimeRequest(startTime = System.currentTimeMillis() + 1, pageNo = 1)).execute().body()!!
        assertTrue(later.getData()!!.items!!.isEmpty())
    }

    @Test
    fun loginTokenAuthorisesSyncUntilLogout() {
        ApiClient.loginToken = login()
        assertEquals(0, ApiClient.service.seekSearchHistory(PagedTimeRequest(0, 1)).execute().body()!!.code)

        assertEquals(0, ApiClient.service.logout(EmptyRequest()).execute().body()!!.code)
        // After logout the same token is refused with -107, the code that a request with no login
        // at all also gets.
        assertEquals(-107, ApiClient.service.seekSearchHistory(PagedTimeRequest(0, 1)).execute().body()!!.code)
    }

    @Test
    fun syncWithoutLoginIsRefused() {
        val reply = ApiClient.service.seekBrowsingHistory(PagedTimeRequest(0, 1)).execute().body()!!
        assertEquals(-107, reply.code)
        assertNull(reply.getData())
    }
}
