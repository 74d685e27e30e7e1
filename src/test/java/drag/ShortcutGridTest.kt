/*
 * Tests the home page's shortcut grid on a real MainActivity, with three shortcuts inserted into
 * the app database before each test and deleted after it. Each test builds the main screen with
 * home(), lays out the grid with grid(), and acts on tiles through long clicks and through the
 * SwipeDragCallback that it pulls out of the ItemTouchHelper by reflection. Every gesture ends
 * with release(), which sends an ACTION_UP. Results are checked twice: in the adapter's list,
 * through shown(), and in the database rows that a new screen reads.
 */
package drag

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.browser.actions.WebFragment
import app.data.NaviData
import app.settings.TabManager
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import com.web.devbroodyy.max.browser.ui.web.widget.WebHomeView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import popup.PopupMenu
import registry.ShortcutRegistry
import startup.AppInitializer

/** The home page's shortcut grid: a long press picks a tile up to drag it, or opens its pin/delete menu. */
@RunWith(RobolectricTestRunner::class)
class ShortcutGridTest {
    private val app: BaseApplication get() = ApplicationProvider.getApplicationContext()
    // No host, so the grid's icon fetch goes nowhere.
    private val urls = listOf("app:one", "app:two", "app:three")

    /**
     * Advances the paused main looper by ms, 500 by default, and runs whatever falls due.
     */
    private fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Returns done()'s final value instead of throwing, so callers wrap it in assertTrue. It
     * checks once more after the 20 s deadline.
     */
    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) { idle(20); Thread.sleep(20) }
        return done()
    }

    @Before
    fun threeShortcuts() {
        MmkvStore.put(true, "SpPdqMTjjG")
        // Resets the tab manager so each test opens its screen from a fresh tab state.
        TabManager.reset()
        val uin = AppInitializer.getUserId()
        val dao = BrowserDB.getInstance().naviDao()
        // Old rows for this user are cleared first, so the grid holds exactly these three.
        dao.deleteAll(uin)
        // newIndex 0, 1 and 2 fix the order as one, two, three.
        urls.forEachIndexed { i, u ->
            dao.insert(NaviData().apply { uuid = "u$i"; name = "N$i"; url = u; this.uin = uin; newIndex = i })
        }
    }

    /** The app's database outlives the test in this JVM: the shortcuts go, so other tests see a first launch's grid. */
    @After
    fun noShortcuts() {
        BrowserDB.getInstance().naviDao().deleteAll(AppInitializer.getUserId())
        ShortcutRegistry.clear()
    }

    private fun home(): WebHomeView {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // Gives the screen's start-up work 2 s of looper time before the grid is read.
        idle(2000)
        val home = main.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single().viewBinding!!.webHomeView
        // The grid fills asynchronously from the database; home waits until all three inserted
        // URLs are in the adapter.
        assertTrue(waitFor { home.adapter.currentList.count { it.url in urls } == 3 })
        return home
    }

    /**
     * Without an exact 1080×1200 layout the grid has no view holders to look up.
     */
    private fun grid(home: WebHomeView): RecyclerView = home.headerBinding.suggestionList.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1200)
    }

    /**
     * The adapter's order limited to the inserted URLs, so any other tiles in the grid do not
     * affect the comparison.
     */
    private fun shown(home: WebHomeView) = home.adapter.currentList.map { it.url }.filter { it in urls }

    /**
     * The ACTION_UP ends the touch gesture that the long press began, which is the point where the
     * grid settles a drag or shows its menu.
     */
    private fun release(grid: RecyclerView) {
        val now = SystemClock.uptimeMillis()
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 10f, 0))
        idle()
    }

    @Test
    fun aDragMovesTheShortcutWithoutTheMenu() {
        val home = home()
        val grid = grid(home)
        val first = home.adapter.currentList.indexOfFirst { it.url == urls[0] }
        val from = grid.findViewHolderForAdapterPosition(first)!!
        // first + 2 assumes the three tiles sit next to each other in insertion order.
        val to = grid.findViewHolderForAdapterPosition(first + 2)!!
        assertTrue(from.itemView.performLongClick())
        // The helper's callback as ItemTouchHelper calls it while the finger moves the tile onto the third one.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(home.helper) as SwipeDragCallback
        // Draws the picked-up tile 300 px to the side while it is active, as a moving finger
        // would, so the long press counts as a drag.
        callback.onChildDraw(android.graphics.Canvas(), grid, from, 300f, 0f, ItemTouchHelper.ACTION_STATE_DRAG, true)
        // true means the callback accepted moving the first tile to the third tile's place.
        assertTrue(callback.onMove(grid, from, to))
        idle()
        release(grid)
        // The first shortcut now sits at the end, and no menu opened.
        assertEquals(listOf(urls[1], urls[2], urls[0]), shown(home))
        assertFalse((home.popup as? PopupMenu)?.isShowing == true)
    }

    @Test
    fun aLongPressWithoutDragOpensTheMenuWhoseDeleteRemovesTheShortcut() {
        val home = home()
        val grid = grid(home)
        val second = home.adapter.currentList.indexOfFirst { it.url == urls[1] }
        grid.findViewHolderForAdapterPosition(second)!!.itemView.performLongClick()
        // Releasing without any drawn movement makes the long press open the pin/delete menu.
        release(grid)
        val menu = home.popup as PopupMenu
        assertTrue(menu.isShowing)
        menuItem(menu, R.string.delete).performClick()
        idle()
        assertFalse(menu.isShowing)
        // The adapter drops the tile, and the row is removed from the database asynchronously,
        // hence the second wait.
        assertTrue(waitFor { shown(home) == listOf(urls[0], urls[2]) })
        val dao = BrowserDB.getInstance().naviDao()
        assertTrue(waitFor { dao.getAll(AppInitializer.getUserId()).none { it.url == urls[1] } })
    }

    /**
     * Lays out the popup's list and returns the single row whose label matches; single throws if
     * none or more than one match.
     */
    private fun menuItem(menu: PopupMenu, label: Int): View {
        val list = menu.contentView.findViewById<RecyclerView>(R.id.list)!!.apply {
            measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            layout(0, 0, 600, 800)
        }
        return (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<android.widget.TextView>(R.id.label)!!.text == app.getString(label) }
    }

    @Test
    fun aPinnedShortcutStaysAndADraggedOrderOutlastsTheScreen() {
        val home = home()
        val grid = grid(home)
        val dao = BrowserDB.getInstance().naviDao()
        val uin = AppInitializer.getUserId()
        val second = home.adapter.currentList.indexOfFirst { it.url == urls[1] }
        grid.findViewHolderForAdapterPosition(second)!!.itemView.performLongClick()
        release(grid)
        // Pins the second shortcut from its menu.
        menuItem(home.popup as PopupMenu, R.string.topsites_item_pin).performClick()
        idle()
        // Pinning leaves the order unchanged on screen and, after the sleep for the write, in the
        // database.
        assertEquals(urls, shown(home))
        Thread.sleep(300)
        assertEquals(urls, dao.getAll(uin).map { it.url })

        // The first tile dragged onto the third: a new main screen shows the new order.
        val from = grid.findViewHolderForAdapterPosition(home.adapter.currentList.indexOfFirst { it.url == urls[0] })!!
        val to = grid.findViewHolderForAdapterPosition(home.adapter.currentList.indexOfFirst { it.url == urls[2] })!!
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(home.helper) as SwipeDragCallback
        // onMove alone, without onChildDraw, is enough to reorder the tiles here.
        assertTrue(callback.onMove(grid, from, to))
        release(grid)
        val moved = listOf(urls[1], urls[2], urls[0])
        assertTrue(waitFor { dao.getAll(uin).map { it.url } == moved })
        // After a reset, a new main screen reads the order back from the database.
        TabManager.reset()
        assertEquals(moved, shown(home()))
    }

    @Test
    fun aShortcutDoesNotMoveOntoALockedOne() {
        val home = home()
        val grid = grid(home)
        val first = home.adapter.currentList.indexOfFirst { it.url == urls[0] }
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(home.helper) as SwipeDragCallback
        // Grid tiles move every way but are never swiped away.
        val flags = callback.getMovementFlags(grid, grid.findViewHolderForAdapterPosition(first)!!)
        // In ItemTouchHelper's flag layout, bits 8–15 hold the swipe directions, so 0 means no
        // swipe.
        assertEquals(0, flags shr 8 and 0xff)
        val locked = home.adapter.currentList[first + 1].category
        // Locking the neighbour's category must make onMove refuse the move and leave the order
        // alone.
        ShortcutRegistry.lockedCategories.add(locked)
        try {
            assertFalse(callback.onMove(grid, grid.findViewHolderForAdapterPosition(first)!!, grid.findViewHolderForAdapterPosition(first + 1)!!))
            idle()
            assertEquals(urls, shown(home))
        } finally {
            // The lock sits in a shared registry, so it is removed even when an assertion fails.
            ShortcutRegistry.lockedCategories.remove(locked)
        }
    }
}
