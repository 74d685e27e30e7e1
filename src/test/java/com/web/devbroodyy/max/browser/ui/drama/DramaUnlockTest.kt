package com.web.devbroodyy.max.browser.ui.drama

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import ads.AdManager
import app.ads.AdCacheStore
import ads.publishAdConfig
import ads.unpublishAdConfig
import ads.shownAd
import app.ads.AdSdkGlobals
import app.ads2.RewardedSlot
import app.api.server.BackendServer
import app.drama.DramaColumnDialog
import app.drama.PageRange
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.WaitDramaDialog
import com.web.devbroodyy.max.browser.ui.news.NewsListActivity
import app.util2.MmkvStore
import com.bytedance.sdk.shortplay.api.PSSDK
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The drama player's locked episodes: the SDK asks the app before a locked
 * episode plays; the app unlocks it with a rewarded ad through the ads facade. And the episode
 * picker's pages of 30.
 */
@RunWith(RobolectricTestRunner::class)
class DramaUnlockTest {
    private lateinit var server: BackendServer

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!check() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        assertTrue(what, check())
    }

    @Before
    fun setUp() {
        server = BackendServer.startForApp()
        listOf("kuoIqBWueY", "FNqlQigraV", "LkNEcXEPYN", "RJGAzhFvwJ", "uCbiwjsLVo").forEach { MmkvStore.put(false, it) }
        MmkvStore.put(true, "BqHbOTpcqc")
        MmkvStore.put("", "TRjYloUsMn")
        AdManager.lastDramaAdTime = 0L
        AdManager.adShowing = false
        publishAdConfig()
        AdManager.initAds(ApplicationProvider.getApplicationContext(), "test")
        waitFor("mediation SDK set up") { AdSdkGlobals.isInitialized() }
        idle(2)
    }

    @After
    fun tearDown() = server.stop()

    companion object {
        @JvmStatic
        @AfterClass
        fun noAdsAfter() = unpublishAdConfig()
    }

    /** The player on drama [id], opened as the drama tab opens it. */
    private fun openPlayer(id: Long): DramaDetailActivity {
        val open = Intent(ApplicationProvider.getApplicationContext(), DramaDetailActivity::class.java)
            .putExtra("PLAY_ENTITY", PSSDK.findById(id)!!)
        val player = Robolectric.buildActivity(DramaDetailActivity::class.java, open).setup().get()
        idle()
        return player
    }

    private fun shownTitle(player: DramaDetailActivity) = (player.playerFragment!!.view as TextView).text.toString()

    private fun unlockDialog(player: DramaDetailActivity) =
        player.supportFragmentManager.fragments.filterIsInstance<WaitDramaDialog>().firstOrNull()

    @Test
    fun lockedEpisodePlaysOnlyAfterTheRewardedAdCloses() {
        val player = openPlayer(1005)
        val sdkPlayer = player.playerFragment!!
        assertEquals("Drama 5 - Episode 1", shownTitle(player))
        assertTrue(sdkPlayer.isPlaying)

        // a free episode plays without asking
        sdkPlayer.startPlayIndex(PSSDK.FREE_EPISODES)
        idle()
        assertTrue(sdkPlayer.isPlaying)
        assertNull(unlockDialog(player))

        // past the free ones: the episode is locked, the app asks for the rewarded ad (with none
        // loaded yet, as on another drama before, the episode plays at once and the ad loads)
        val slot = AdManager.rewardLoaderLazy.value as RewardedSlot
        if (!slot.isReady()) {
            val before = openPlayer(1007)
            before.playerFragment!!.startPlayIndex(7)
            idle(1)
            shownAd()?.dismiss() // an interstitial stands in when it is the better priced ad
            idle(1)
            assertFalse(PSSDK.isLocked(before.shortPlay!!, 7))
        }
        waitFor("a rewarded ad loaded") { slot.isReady() }
        sdkPlayer.startPlayIndex(8)
        idle(1)
        val ad = shownAd()
        assertTrue("the rewarded ad shows", ad != null)
        assertEquals("Drama 5 - Episode 8", shownTitle(player))
        assertFalse("not while the ad plays", sdkPlayer.isPlaying)
        assertTrue(PSSDK.isLocked(player.shortPlay!!, 8))

        // the ad closes: unlocked and playing, the wait dialog gone
        ad!!.dismiss()
        idle(1)
        assertFalse(PSSDK.isLocked(player.shortPlay!!, 8))
        assertTrue(sdkPlayer.isPlaying)
        assertEquals(0, player.pausedState)
        assertNull(unlockDialog(player))
        assertFalse(AdManager.adShowing)
    }

    @Test
    fun anInterstitialInPlaceOfTheRewardedAdUnlocksTheEpisodeWhenClosed() {
        // browsing: leaving a news list loads an interstitial, leaving one again shows it
        fun leaveNewsList() {
            if (!AdManager.getOpenLoader().isReady()) Robolectric.buildActivity(NewsListActivity::class.java).setup().get().onBackPressed()
            waitFor("an interstitial loaded") { AdManager.getOpenLoader().isReady() }
            idle(2) // past the one-second repeat guard
        }
        leaveNewsList()
        Robolectric.buildActivity(NewsListActivity::class.java).setup().get().onBackPressed()
        idle(1)
        shownAd()!!.dismiss()
        idle(1)
        assertFalse("the interstitial is closed", AdManager.adShowing)
        // no rewarded ad loaded yet, while browsing has loaded the next interstitial
        leaveNewsList()
        (8..9).forEach { n -> AdCacheStore.instance.entries("AD_UNIT_ID_$n").forEach { AdCacheStore.instance.remove(it) } }
        val player = openPlayer(1008)
        val sdkPlayer = player.playerFragment!!
        sdkPlayer.startPlayIndex(9)
        idle(1)
        val ad = shownAd()
        assertTrue("the interstitial shows", ad != null)
        assertTrue(PSSDK.isLocked(player.shortPlay!!, 9))
        ad!!.dismiss()
        idle(1)
        assertFalse(PSSDK.isLocked(player.shortPlay!!, 9))
        assertTrue(sdkPlayer.isPlaying)
        assertNull(unlockDialog(player))
        // no full-screen ad on screen: the player's own ads come back
        assertFalse(AdManager.adShowing)
    }

    @Test
    fun lockedEpisodeWithNoAdToShow() {
        val player = openPlayer(1006)
        val sdkPlayer = player.playerFragment!!
        MmkvStore.put(true, "kuoIqBWueY") // ads off for good (past the daily cap)
        sdkPlayer.startPlayIndex(9)
        idle(1)
        MmkvStore.put(false, "kuoIqBWueY")
        // no rewarded ad to show: the facade lets the caller go on at once, so the episode is
        // unlocked without an ad
        assertFalse(PSSDK.isLocked(player.shortPlay!!, 9))
        assertTrue(sdkPlayer.isPlaying)
        assertNull(unlockDialog(player))
    }

    private fun layout(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }

    @Test
    fun episodePickerPlaysTheChosenEpisode() {
        val player = openPlayer(1012) // 80 episodes
        player.binding.episodeLayout.performClick()
        idle()
        val picker = player.supportFragmentManager.fragments.filterIsInstance<DramaColumnDialog>().single()
        waitFor("the pages") { picker.binding.leftList.adapter?.itemCount == 3 }
        assertEquals(80, picker.binding.rightList.adapter!!.itemCount)
        layout(picker.binding.leftList)
        layout(picker.binding.rightList)
        picker.binding.leftList.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // 31-60
        idle(1)
        assertEquals(31, picker.viewModel.selectedStart.value)
        layout(picker.binding.leftList)
        assertTrue(picker.binding.leftList.findViewHolderForAdapterPosition(1)!!.itemView.isSelected)

        // episode 31 is locked: with no rewarded ad to show it is unlocked at once and plays
        layout(picker.binding.rightList)
        picker.binding.rightList.findViewHolderForAdapterPosition(30)!!.itemView.performClick()
        idle(1)
        assertEquals("Drama 12 - Episode 31", shownTitle(player))
        assertTrue(player.playerFragment!!.isPlaying)
        assertEquals("31/80", player.binding.episodeText.text.toString())
        assertTrue(player.supportFragmentManager.fragments.none { it is DramaColumnDialog })
    }

    @Test
    fun episodePickerInPagesOf30() {
        val vm = DramaColumnVM()
        vm.loadEpisodes(1012) // 80 episodes
        waitFor("the pages") { vm.pageRanges.value != null }
        assertEquals(listOf(PageRange(1, 30, true), PageRange(31, 60, false), PageRange(61, 80, false)), vm.pageRanges.value)
        assertFalse(vm.emptyState.value!!)

        // episode 46 (position 45) is on the second page
        vm.onPositionChanged(45)
        assertEquals(listOf(false, true, false), vm.pageRanges.value!!.map { it.selected })
        // a page clicked: its first episode is picked
        vm.onRangeClicked(2)
        assertEquals(61, vm.selectedStart.value)
        assertEquals(listOf(false, false, true), vm.pageRanges.value!!.map { it.selected })
        vm.onRangeClicked(7)
        assertEquals(61, vm.selectedStart.value)

        // an unknown drama has no pages
        val none = DramaColumnVM()
        none.loadEpisodes(1)
        waitFor("the empty state") { none.emptyState.value != null }
        assertTrue(none.emptyState.value!!)
        assertEquals(emptyList<PageRange>(), none.pageRanges.value)
    }
}
