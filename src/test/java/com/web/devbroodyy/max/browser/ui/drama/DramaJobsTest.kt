package com.web.devbroodyy.max.browser.ui.drama

import com.web.devbroodyy.max.browser.ui.video.idle
import com.web.devbroodyy.max.browser.ui.video.waitFor
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.drama.DramaColumnDialog
import ads.AdManager
import ads.publishAdConfig
import ads.textsOf
import ads.unpublishAdConfig
import android.view.inputmethod.EditorInfo
import androidx.test.core.app.ApplicationProvider
import com.bytedance.sdk.shortplay.api.PSSDK
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.db.BrowserDB
import app.util2.MmkvStore
import androidx.room.util.performBlocking
import app.data.DatabaseQuery
import app.data.DramaState
import app.drama.readDramas
import com.bytedance.sdk.shortplay.api.ShortPlay
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shortplay.DramaCategory
import shortplay.DramaTabItem
import shortplay.HomeType
import start.StartFragment
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import java.time.Duration

/**
 * Short dramas: the drama feed by home type and category, paged, its search
 * and recommended-drama popup; the favourites list; the drama player. Dramas come from the
 * ShortPlay SDK stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DramaJobsTest {

    @Before
    fun setUp() {
        MmkvStore.remove("NOT_SHOW_REC_DRAMA")
    }

    private fun loadedTitles(vm: DramaVM, pages: Int): List<String?> {
        waitFor("page $pages") { vm.pageCount.value == pages }
        return vm.loadState.value!!.dataList.map { it.title }
    }

    @Test
    fun dramaTabListsDramasShowsTheRecommendationAndOpensSearchAndPlayer() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        main.binding.bottomBar.tabDrama.performClick()
        idle()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<StartFragment>().single()
        waitFor("the dramas") { tab.dramaAdapter.itemCount == 12 }
        assertEquals("Drama 1", tab.dramaAdapter.currentList[0].title)

        // the recommended drama pops up; "don't show again" closes it
        waitFor("the recommendation") { tab.binding.card.visibility == View.VISIBLE }
        assertEquals("Drama 1", tab.binding.infoText.text.toString())
        tab.binding.statusText.performClick()
        idle()
        assertEquals(View.GONE, tab.binding.card.visibility)
        assertEquals(1001L, MmkvStore.getLong("NOT_SHOW_REC_DRAMA", -1L))

        // another home type: the popular dramas, most episodes first
        tab.binding.firstRow.getChildAt(HomeType.POPULAR.ordinal).performClick()
        waitFor("the popular dramas") { tab.dramaAdapter.currentList.firstOrNull()?.title == "Drama 12" }
        assertEquals(12, tab.dramaAdapter.itemCount)

        // search opens the search screen; a drama opens the player on it
        tab.binding.subtitleText.performClick()
        assertEquals(DramaSearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        val row = tab.dramaAdapter.onCreateViewHolder(tab.binding.firstList, 0)
        tab.dramaAdapter.onBindViewHolder(row, 0)
        row.itemView.performClick()
        val play = shadowOf(main).nextStartedActivity
        assertEquals(DramaDetailActivity::class.java.name, play.component!!.className)
        assertEquals(1012L, play.getParcelableExtra<ShortPlay>("PLAY_ENTITY")!!.id)
    }

    @Test
    fun dramaFeedByHomeTypeCategoryAndPages() {
        val vm = DramaVM()
        vm.selectHomeType(DramaTabItem(vm, HomeType.NEW), true)
        assertEquals((12 downTo 1).map { "Drama $it" }, loadedTitles(vm, 1))
        assertFalse(vm.hasMore)

        // a category narrows the feed and starts again from page 1
        vm.selectHomeType(DramaTabItem(vm, HomeType.CATEGORY), true)
        waitFor("the category feed") { vm.loadJob!!.isCompleted }
        assertEquals(12, vm.loadState.value!!.dataList.size)
        vm.toggleCategory(DramaCategory(2, "Drama"))
        waitFor("the category page") { vm.loadState.value!!.dataList.size == 4 }
        assertTrue(vm.loadState.value!!.dataList.all { 2L in it.categoryIds })
        assertEquals(3, vm.categories.value!!.size)

        // the next page is asked for, not the same one again
        vm.loadDramas(false)
        assertEquals(emptyList<String>(), loadedTitles(vm, 2))
        assertEquals(3, vm.pageNumber)
    }

    @Test
    fun recommendedDramaPopupAndDontShowAgain() {
        val vm = DramaVM()
        val first = MainScope().launch { vm.prefetchRecDrama() }
        waitFor("the recommendation") { first.isCompleted }
        assertTrue(vm.recPopupVisible.value!!)
        assertEquals(1001L, vm.selectedDrama!!.id)

        vm.dismissRecDrama()
        idle()
        assertFalse(vm.recPopupVisible.value!!)

        // a later visit does not show the dismissed drama again
        val later = DramaVM()
        val second = MainScope().launch { later.prefetchRecDrama() }
        waitFor("the second recommendation") { second.isCompleted }
        assertFalse(later.recPopupVisible.value!!)
    }

    @Test
    fun searchFromTheDramaTabFindsADramaThatOpensThePlayer() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val vm = DramaVM()
        vm.context = host
        vm.openSearch()
        val open = shadowOf(host).nextStartedActivity
        assertEquals(DramaSearchActivity::class.java.name, open.component!!.className)

        val search = Robolectric.buildActivity(DramaSearchActivity::class.java, open).setup().get()
        search.binding.searchInput.setText("drama 1")
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the results") { search.viewModel.results.value?.isNotEmpty() == true }
        assertEquals(listOf("Drama 1", "Drama 10", "Drama 11", "Drama 12"), search.viewModel.results.value!!.map { it.title })
        assertEquals(View.VISIBLE, search.binding.refreshLayout.visibility)

        // an empty query is refused: the results stay
        search.binding.searchInput.setText("  ")
        search.binding.searchButton.performClick()
        idle()
        assertEquals(4, search.viewModel.results.value!!.size)
    }

    /** The ids of the collected dramas in the app's database. */
    private fun favourites(): List<Long> {
        val ids = ArrayList<Long>()
        BrowserDB.getInstance().openHelper.readableDatabase
            .query("select dramaId from dramaplaying where collect = ?", arrayOf<Any?>(1)).use {
                while (it.moveToNext()) ids.add(it.getLong(0))
            }
        return ids
    }

    /** The episodes of drama [id] whose watch state (dramastate) is stored, as the player reads them. */
    private fun watchStates(id: Long): List<Int> =
        (performBlocking(BrowserDB.getInstance(), true, false, DatabaseQuery(id, 1)) as List<*>).map { (it as DramaState).episode }

    /** Taps entry [index] of the drama tab's menu and returns the screen it starts, which must be [screen]. */
    private fun fromDramaTab(index: Int, screen: Class<*>): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        main.binding.bottomBar.tabDrama.performClick()
        idle()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<StartFragment>().single()
        tab.binding.secondRow.getChildAt(index).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(screen.name, started.component!!.className)
        return started
    }

    /** Whether [v] is shown, sized, and lies whole on its window (the 320x470 screen). */
    private fun onScreen(v: View): Boolean {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        return v.isShown && v.width > 1 && v.height > 1 && at[0] >= 0 && at[1] >= 0 &&
            at[0] + v.width <= v.rootView.width && at[1] + v.height <= v.rootView.height
    }

    @Test
    fun playerNativeAdShowsInItsCardAndTheTapStillTogglesTheControls() {
        publishAdConfig()
        AdManager.initAds(ApplicationProvider.getApplicationContext(), "test")
        try {
            val open = Intent(ApplicationProvider.getApplicationContext(), DramaDetailActivity::class.java)
                .putExtra("PLAY_ENTITY", PSSDK.findById(1002)!!)
            val player = Robolectric.buildActivity(DramaDetailActivity::class.java, open).setup().get()
            // the first ask loads the ad; the card's refresh (every 30 s) shows it
            waitFor("the native ad") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); textsOf(player.binding.rlAd).contains("Ad") }
            assertTrue(player.binding.cvAd.isShown)
            // the ad in its card (its title and button), the player, the back button and the ad's close icon on the screen
            val ad = player.binding.rlAd
            assertTrue(listOf(ad.findViewById<View>(R.id.msrv_native_title)!!, ad.findViewById<View>(R.id.msrv_native_cta_btn)!!, player.binding.controlsContainer,
                player.binding.backButton, player.binding.ivCloseAd).all { onScreen(it) })
            // the controls, hidden after a while untouched, come back on a tap beside the ad and go on the next
            player.binding.controlsContainer.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertTrue(listOf(player.binding.titleText, player.binding.progressBar, player.binding.timeText, player.binding.controlsContainer,
                player.binding.backButton).all { onScreen(it) })
            assertEquals("Drama 2", player.binding.titleText.text.toString())
            player.binding.controlsContainer.performClick()
            assertFalse(player.binding.progressBar.isShown)
            assertTrue(textsOf(player.binding.rlAd).contains("Ad"))
        } finally {
            unpublishAdConfig()
        }
    }

    @Test
    fun playerPlaysLikesIntoTheFavouritesWhichOpenItAgain() {
        BrowserDB.getInstance().openHelper.writableDatabase.run { execSQL("delete from dramaplaying"); execSQL("delete from dramastate") }
        // the player, opened on a drama as the drama tab opens it
        val open = Intent(ApplicationProvider.getApplicationContext(), DramaDetailActivity::class.java)
            .putExtra("PLAY_ENTITY", PSSDK.findById(1003)!!)
        val controller = Robolectric.buildActivity(DramaDetailActivity::class.java, open).setup()
        val player = controller.get()
        idle()
        assertEquals("Drama 3", player.binding.titleText.text.toString())
        assertTrue(player.playerFragment!!.isPlaying)
        assertEquals("1/35", player.binding.episodeText.text.toString())
        // while it plays, the seek bar and the time move on
        waitFor("the progress") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); player.binding.progressBar.progress > 0 }
        assertTrue(player.binding.timeText.text.isNotEmpty())

        // like: collected, and on the favourites list
        player.binding.likeLayout.performClick()
        idle()
        assertTrue(player.binding.likeLayout.isSelected)
        waitFor("the favourite to be saved") { favourites() == listOf(1003L) }

        // the episode picker plays episode 3
        player.binding.episodeLayout.performClick()
        idle()
        val picker = player.supportFragmentManager.fragments.filterIsInstance<DramaColumnDialog>().single()
        waitFor("the episodes") { picker.binding.rightList.adapter?.itemCount == 35 }
        picker.binding.rightList.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000)
            findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        }
        idle()
        assertEquals("3/35", player.binding.episodeText.text.toString())

        // share offers the title
        player.binding.shareLayout.performClick()
        val share = shadowOf(player).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("Drama 3", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // leaving the player pauses the SDK player; it always answers 11
        controller.pause()
        assertFalse(player.playerFragment!!.isPlaying)
        player.finish()
        assertEquals(11, shadowOf(player).resultCode)

        // leaving the player wrote the watch history: the drama tab's History shows the drama
        waitFor("the watch history") { readDramas(false).map { it.id } == listOf(1003L) }
        waitFor("the watch state of the episode left at") { watchStates(1003L) == listOf(3) }
        val history = Robolectric.buildActivity(DramaHistoryActivity::class.java, fromDramaTab(0, DramaHistoryActivity::class.java)).setup().get()
        waitFor("the history list") { history.dramaAdapter.itemCount == 1 }
        assertEquals("Drama 3", history.dramaAdapter.currentList[0].title)
        assertEquals(View.GONE, history.binding.emptyLayout.visibility)

        // the favourites list, opened from the drama tab, shows it; a tap opens the player on it
        val list = Robolectric.buildActivity(DramaCollectActivity::class.java, fromDramaTab(1, DramaCollectActivity::class.java)).setup().get()
        waitFor("the favourites list") { list.dramaAdapter.itemCount == 1 }
        assertEquals(View.GONE, list.binding.emptyView.visibility)
        val row = list.dramaAdapter.onCreateViewHolder(list.binding.dramaList, 0)
        list.dramaAdapter.onBindViewHolder(row, 0)
        row.itemView.performClick()
        val again = shadowOf(list).nextStartedActivityForResult
        assertEquals(DramaDetailActivity::class.java.name, again.intent.component!!.className)
        assertEquals(1003L, again.intent.getParcelableExtra<ShortPlay>("PLAY_ENTITY")!!.id)
        // reopened, it shows liked, at the episode last watched
        val reopened = Robolectric.buildActivity(DramaDetailActivity::class.java, again.intent).setup().get()
        waitFor("the stored like and episode") { reopened.binding.likeLayout.isSelected && reopened.binding.episodeText.text.toString() == "3/35" }
        assertEquals("Drama 3 - Episode 3", (reopened.playerFragment!!.view as TextView).text.toString())

        // a like tap there takes it off the list
        reopened.binding.likeLayout.performClick()
        idle()
        waitFor("the favourite to be removed") { favourites().isEmpty() }
    }
}
