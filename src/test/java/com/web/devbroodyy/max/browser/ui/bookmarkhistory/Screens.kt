package com.web.devbroodyy.max.browser.ui.bookmarkhistory

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.browser.actions.WebFragment
import app.dialog.ToolDialog
import app.settings.TabManager
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import util.LaunchFlags
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** What the bookmark and history tests do as a user: open the browser, load pages, use the tools menu. */
internal object Screens {
    fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Polls [get] (idling the main looper) until it gives a value other than null or false, up to 20 s. */
    fun <T : Any> waitFor(what: String, get: () -> T?): T {
        val end = System.currentTimeMillis() + 20000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = get()
            if (value != null && value != false) return value
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Runs [block] off the main thread, as the app reaches its database, and returns its result. */
    fun <T> off(block: () -> T): T {
        val worker = Executors.newSingleThreadExecutor()
        try {
            return worker.submit(Callable(block)).get(20, TimeUnit.SECONDS)
        } finally {
            worker.shutdown()
        }
    }

    /** Lets background work run for [millis] while the main looper is idled. */
    fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The app's server replacement, started once. */
    private val server by lazy { app.api.server.BackendServer.startForApp() }

    /** A later launch: straight to the main screen with the web tab. */
    fun openBrowser(): MainActivity {
        server.url
        MmkvStore.put(true, "SpPdqMTjjG")
        MmkvStore.put(true, "hnpudsOXzgmD")
        LaunchFlags.setGuideShown()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(2)
        return main
    }

    fun webFragment(main: MainActivity): WebFragment =
        main.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single()

    /** The page [url] loads in the current tab and the engine reports its [title]. */
    fun visit(url: String, title: String) {
        val web = TabManager.browserTab!!.webView!!
        web.loadUrl(url)
        shadowOf(web).webChromeClient!!.onReceivedTitle(web, title)
    }

    /** Taps the bottom bar's menu button and returns the tools menu it shows. */
    fun openToolsMenu(main: MainActivity): ToolDialog {
        val web = webFragment(main)
        web.binding.bottomNaviBar.binding.tabIcon5.performClick()
        idle()
        return waitFor("tools menu") { web.childFragmentManager.fragments.filterIsInstance<ToolDialog>().lastOrNull { it.isAdded } }
    }

    /** Lays [list] out on a phone-sized area and returns the row view at [position]. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val holder = list.findViewHolderForAdapterPosition(position)
        if (holder == null) fail("no row at $position")
        return holder!!.itemView
    }
}
