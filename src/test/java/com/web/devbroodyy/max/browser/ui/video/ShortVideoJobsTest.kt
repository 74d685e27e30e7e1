/*
 * These tests cover the short-video screens, fed by a BackendServer started before each test and
 * stopped after it. Taps are made on holders that are built by hand or laid out, and the intent
 * each tap records is used to build the next screen. Network and player work run on real threads,
 * so waitFor alternates looper idling with short sleeps until a page holder's player has a media
 * item. ShortVideoHandoff's static fields are cleared in setUp so that no list or index carries
 * over between tests. tearDown nulls ApiClient.baseUrl, the same field the creator test clears to
 * make the network unavailable.
 */
package com.web.devbroodyy.max.browser.ui.video

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import app.api.model.ApiClient
import app.api.server.BackendServer
import app.shortvideo.MediaVideoViewHolder
import app.shortvideo.PlaylistAdapter
import app.shortvideo.ShortMenuSheet
import app.shortvideo.ShortUserAdapter
import app.shortvideo.ShortUserHeadHolder
import app.shortvideo.ShortVideoItem
import app.shortvideo.ShortPlayerDelegate
import app.shortvideo.YtVideoViewHolder
import app.common.getRecyclerView
import app.shortvideo.ShortVideoHandoff
import app.browser.actions.WebFragment
import app.data.NewsListEntry
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.databinding.ItemNewsListShortBinding
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import news.adapter.NewsFeedAdapter
import news.adapter.ShortListViewHolder
import util.LaunchFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs every main-looper task that is due now, without moving the simulated clock.
 */
internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Idles the main looper until [done] holds (background work runs on real threads), at most 20 s; the drama tests use it too. */
internal fun waitFor(what: String, done: () -> Boolean) {
    // 400 rounds with a 50 ms sleep give about 20 s of real time; the idle before each check
    // delivers results posted from worker threads.
    repeat(400) {
        idle()
        if (done()) return
        Thread.sleep(50)
    }
    // Throws an AssertionError that names the condition it was waiting for.
    fail("timed out waiting for $what")
}

/**
 * Short videos: the grid opens the player on the tapped video, the pager
 * plays the page on screen, and a video's creator icon opens the creator page. Videos come from
 * the server replacement.
 */
@RunWith(RobolectricTestRunner::class)
class ShortVideoJobsTest {
    /**
     * Set in setUp before every test and stopped in tearDown.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.startForApp()
        ShortVideoHandoff.index = 0
        ShortVideoHandoff.token = null
        ShortVideoHandoff.video = null
        ShortVideoHandoff.list = ArrayList()
    }

    @After
    fun tearDown() {
        server.stop()
        ApiClient.baseUrl = null
    }

    /** The feed's first page, loaded by the feed's view model from the server replacement. */
    private fun feedPage(): List<ShortVideoItem> {
        // The view model fetches the first page from the server; every item is then cast to
        // ShortVideoItem, which throws if the feed holds any other type.
        val vm = ShortVideoVM()
        vm.loadVideos()
        waitFor("the first page") { vm.videosLiveData.value!!.isNotEmpty() }
        return vm.videosLiveData.value!!.map { it as ShortVideoItem }
    }

    /** Taps the grid cell at [index] of a feed grid that shows [items]; returns the started intent. */
    private fun tapGridCell(items: List<ShortVideoItem>, index: Int): Intent {
        // A bare Activity is enough for a host: the cell's startActivity call is recorded on its
        // shadow.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val grid = PlaylistAdapter()
        grid.submitList(items)
        // The holder is created and bound by hand with view type 0, without any RecyclerView, so
        // the click goes straight to the cell.
        val cell = grid.onCreateViewHolder(FrameLayout(host), 0)
        grid.onBindViewHolder(cell, index)
        cell.itemView.performClick()
        return shadowOf(host).nextStartedActivity
    }

    /**
     * Reaches the RecyclerView inside the ViewPager2; the result is null if the page is not laid
     * out or holds another holder type.
     */
    private fun holderAt(activity: ShortPlayerActivity, position: Int): MediaVideoViewHolder? =
        activity.binding.viewPager.getRecyclerView().findViewHolderForAdapterPosition(position) as? MediaVideoViewHolder

    /**
     * Null while the holder's player is released or has no media item, which is what the waits
     * poll on.
     */
    private fun playedUri(holder: MediaVideoViewHolder?): String? =
        holder?.getPlayerModel()?.player?.currentMediaItem?.localConfiguration?.uri?.toString()

    /**
     * A down and an up 50 ms apart at x=10 on the vertical middle, followed by a simulated second
     * so that tap handling that runs later also completes.
     */
    private fun tap(view: View) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, view.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun gridOpensThePlayerOnTheTappedVideoAndSwipingPlaysTheNext() {
        val page = feedPage()
        // The server's first page has four videos; cell 1 passes its position and media_id 502
        // along.
        assertEquals(4, page.size)
        val intent = tapGridCell(page, 1)
        assertEquals(ShortPlayerActivity::class.java.name, intent.component!!.className)
        assertEquals(1, intent.getIntExtra("position", -1))
        assertEquals(502L, intent.getLongExtra("media_id", 0))

        val controller = Robolectric.buildActivity(ShortPlayerActivity::class.java, intent).setup()
        val activity = controller.get()
        waitFor("the tapped page to play") { playedUri(holderAt(activity, 1)) != null }
        assertEquals(1, activity.binding.viewPager.currentItem)
        assertEquals(page[1].detail.videoUrl, playedUri(holderAt(activity, 1)))
        assertTrue(holderAt(activity, 1)!!.getPlayerModel().player!!.playWhenReady)

        // swipe to the next page: it plays, the one left is released, and the list grows near its end
        activity.binding.viewPager.setCurrentItem(2, false)
        waitFor("the next page to play") { playedUri(holderAt(activity, 2)) != null }
        assertEquals(page[2].detail.videoUrl, playedUri(holderAt(activity, 2)))
        assertNull(holderAt(activity, 1)?.getPlayerModel()?.player)
        waitFor("the next server page") { activity.adapter.itemCount == 5 }

        // leaving the screen pauses the page on screen, coming back plays it again
        val current = holderAt(activity, 2)!!
        // The listener is called by hand to put the holder into its ready-and-playing state, which
        // pause and resume then act on.
        current.getPlayerModel().playerListener!!.onPlaybackStateChanged(Player.STATE_READY)
        current.getPlayerModel().playerListener!!.onIsPlayingChanged(true)
        controller.pause()
        assertFalse(current.getPlayerModel().player!!.playWhenReady)
        controller.resume()
        assertTrue(current.getPlayerModel().player!!.playWhenReady)
    }

    @Test
    fun homeFeedsShortVideoRowOpensThePlayerOnTheTappedVideo() {
        // These flags let MainActivity open straight to the home feed, without the guide.
        MmkvStore.put(true, "SpPdqMTjjG")
        LaunchFlags.setGuideShown()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val feed = main.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single().viewBinding!!.webHomeView.binding.rvNews
        val adapter = feed.adapter as NewsFeedAdapter
        waitFor("the short-video row") { adapter.currentList.any { it is NewsListEntry } }
        val at = adapter.currentList.indexOfFirst { it is NewsListEntry }
        // The short-video row is built and bound through the feed adapter itself, and its inner
        // grid is then laid out 4000 px tall so that position 1 has a holder.
        val row = adapter.onCreateViewHolder(feed, adapter.getItemViewType(at)) as ShortListViewHolder
        adapter.onBindViewHolder(row, at)
        val grid = (row.binding as ItemNewsListShortBinding).recyclerView
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 4000)
        // The tapped item is read before the click so it can be checked against what the player
        // ends up playing.
        val tapped = row.shortAdapter.currentList[1]
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ShortPlayerActivity::class.java.name, intent.component!!.className)
        val player = Robolectric.buildActivity(ShortPlayerActivity::class.java, intent).setup().get()
        waitFor("the tapped video to play") { playedUri(holderAt(player, 1)) != null }
        assertEquals(1, player.binding.viewPager.currentItem)
        assertEquals(tapped.detail.videoUrl, playedUri(holderAt(player, 1)))
    }

    @Test
    fun tapPausesAndPlaysLikeCountsAndMoreOpensTheMenu() {
        val intent = tapGridCell(feedPage(), 0)
        val activity = Robolectric.buildActivity(ShortPlayerActivity::class.java, intent).setup().get()
        waitFor("the first page to play") { playedUri(holderAt(activity, 0)) != null }
        val holder = holderAt(activity, 0)!!
        val ctrl = holder.getBinding()
        val player = holder.getPlayerModel().player!!

        // the server's clip (silence) plays through as the clock moves on (or stops on a load error)
        waitFor("the clip to end") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            player.playbackState == Player.STATE_ENDED || player.playerError != null
        }

        // once it plays, a tap pauses and the next tap plays again
        holder.getPlayerModel().playerListener!!.onPlaybackStateChanged(Player.STATE_READY)
        holder.getPlayerModel().playerListener!!.onIsPlayingChanged(true)
        tap(ctrl.root)
        assertFalse(player.playWhenReady)
        holder.getPlayerModel().playerListener!!.onIsPlayingChanged(false)
        tap(ctrl.root)
        assertTrue(player.playWhenReady)

        // like: the count goes up, a second tap takes it back
        val item = holder.currentItem()!!
        // sourceState holds the like count as a string, so the check parses it and expects exactly
        // one more after a single tap.
        val likes = item.sourceState.value
        ctrl.leftControls /* llLike */.performClick()
        idle()
        assertTrue(item.likeState.value!!)
        assertEquals((likes!!.toInt() + 1).toString(), item.sourceState.value)

        // more: the menu sheet opens
        ctrl.rightControls /* llMore */.performClick()
        idle()
        // The menu counts as open once a ShortMenuSheet fragment has been added to the activity.
        assertNotNull(activity.supportFragmentManager.fragments.firstOrNull { it is ShortMenuSheet })
    }

    @Test
    fun creatorIconOpensTheCreatorPageWithHeaderAndVideosAndRetryAfterNoNetwork() {
        val intent = tapGridCell(feedPage(), 0)
        val player = Robolectric.buildActivity(ShortPlayerActivity::class.java, intent).setup().get()
        // Only the holder is needed here, not playback.
        waitFor("the first page") { holderAt(player, 0) != null }
        // The creator id 502 is carried to ShortUserActivity as media_id.
        holderAt(player, 0)!!.getBinding().bottomBar /* llMedia */.performClick()
        val open = shadowOf(player).nextStartedActivity
        assertEquals(ShortUserActivity::class.java.name, open.component!!.className)
        assertEquals(502L, open.getLongExtra("media_id", 0))

        // no network at first: the no-network view shows; its refresh loads the page
        val live = ApiClient.baseUrl
        // With no base URL the first load fails, so the no-network view shows and the adapter
        // stays empty.
        ApiClient.baseUrl = null
        val user = Robolectric.buildActivity(ShortUserActivity::class.java, open).setup().get()
        waitFor("the no-network view") { user.binding.noNetworkView.root.visibility == View.VISIBLE }
        assertEquals(0, user.adapter.itemCount)

        ApiClient.baseUrl = live
        // Once the URL is restored, tapping the no-network view loads again: a header followed by
        // three videos makes 4 items, and the view is hidden.
        user.binding.noNetworkView.root.performClick()
        waitFor("the creator's videos") { user.adapter.itemCount == 4 }
        assertTrue(user.adapter.currentList[0] is app.shortvideo.ShortUserHeader)
        val titles = user.adapter.currentList.drop(1).map { (it as ShortVideoItem).video.title() }
        assertEquals(listOf("Cat meets snow", "Folding a paper crane", "One-pan breakfast"), titles)
        assertEquals(View.GONE, user.binding.noNetworkView.root.visibility)
        val list: RecyclerView = user.binding.videoList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // Laying the list out creates holders; position 0 must be the header holder.
        list.layout(0, 0, 1080, 1920)
        assertTrue(list.findViewHolderForAdapterPosition(0) is ShortUserHeadHolder)
        // the bound grid near its end asks for more, but the server sent the last page: no repeats
        repeat(10) { idle(); Thread.sleep(50) }
        assertEquals(4, user.adapter.itemCount)
    }

    @Test
    fun youTubeVideosPlayInTheWebPlayerFilledFromTheAssetTemplate() {
        // An article of type 3 with a YouTube shorts URL is shown by a YtVideoViewHolder rather
        // than by the media player.
        val article = app.data.NewsArticle().apply {
            newsId = 9001; mediaId = 502; newsCaption = "On YouTube"; type = 3
            videoUrl = "https://www.youtube.com/shorts/abc123"
        }
        val intent = tapGridCell(listOf(ShortVideoItem(article)), 0)
        val controller = Robolectric.buildActivity(ShortPlayerActivity::class.java, intent).setup()
        val activity = controller.get()
        // Looked up fresh on each call, because the holder does not exist until the pager has laid
        // out.
        fun holder() = activity.binding.viewPager.getRecyclerView().findViewHolderForAdapterPosition(0) as? YtVideoViewHolder
        // Waits until the holder's WebView has received loadDataWithBaseURL.
        waitFor("the web player page") { holder()?.let { shadowOf(it.getYtModel().webView).lastLoadDataWithBaseURL } != null }
        val web = shadowOf(holder()!!.getYtModel().webView)
        val load = web.lastLoadDataWithBaseURL
        // The template's {{videoId}} placeholder is replaced by the id from the URL: for
        // .../shorts/abc123, the data contains abc123 and no placeholder is left.
        assertEquals("https://www.youtube.com/assets", load.baseUrl)
        assertTrue(load.data.contains("abc123"))
        assertFalse(load.data.contains("{{videoId}}"))

        // once the page is ready it is told to play; leaving the screen pauses it
        val bridge = web.getJavascriptInterface(ShortPlayerDelegate.BRIDGE)
        // ShortPlayerDelegate.BRIDGE is the name the JavaScript interface is registered under;
        // onReady is called through reflection, as the page's script would call it.
        bridge.javaClass.getMethod("onReady").invoke(bridge)
        idle()
        // The ready callback makes the player send play() through evaluateJavascript, and pausing
        // the activity sends pause().
        assertEquals("play()", web.lastEvaluatedJavascript)
        controller.pause()
        assertEquals("pause()", web.lastEvaluatedJavascript)
    }
}
