package com.web.devbroodyy.max.browser.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.browser.WebViewHolder
import app.browser.actions.WebFragment
import app.data.FragmentFactory
import app.download.MainDownloadController
import app.main.ClipboardGuideTask
import app.main.DismissMineDialogTask
import app.main.ForegroundServiceCheckTask
import app.main.MainActionHandler
import app.main.MainStartupTask
import app.settings.TabManager
import app.startup2.FunctionObserver
import app.ui.base.BaseActivity
import app.ui.base.BaseLayoutFragment
import app.update.EntryCache
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityMainBinding
import kotlinx.coroutines.launch
import start.StartFragment

/**
 * The browser's main screen: the TabManager tabs in a fragment container (this activity is
 * TabManager's [FragmentFactory]), the bottom bar and the drawer. It opens the web tab (home page,
 * or the link it was started with: extra KEY_INTENT_URL), and runs the main-screen startup tasks.
 */
class MainActivity : BaseActivity<ActivityMainBinding, MainActivity.MainVM>(), FragmentFactory {
    class MainVM : ViewModel()

    /** A "mine" dialog opened from here is dismissed when the screen comes back (DismissMineDialogTask). */
    var pendingDialogDismiss: Boolean = false

    /** Opens or downloads a link found on the clipboard (ClipboardGuideTask). */
    val shareHandler: MainDownloadController by lazy { MainDownloadController(this) }

    private var resumedOnce = false

    /** Whether the current web tab shows its home page (true) or a web page (false). */
    var homeMode: Boolean = true
        private set

    override fun onCreated(savedInstanceState: Bundle?) {
        // The first launch is done once the main screen opens: the next start skips the
        // first-run path (StartActivity reads this flag).
        MmkvStore.put(true, "SpPdqMTjjG")
        BaseApplication.isReady = true
        fromPushIntent = intent?.getBooleanExtra("TVDdMYnRhj", false) == true && intent?.getStringExtra("type") != null

        binding.bottomBar.tabDrama.setText(R.string.main_tab_drama)
        binding.bottomBar.tabDrama.setOnClickListener { MainActionHandler(this, 3).invoke(it) }
        // A pending update shows as its dialog or prompt (MainActionHandler kind 0).
        EntryCache.cache.observe(this, FunctionObserver(MainActionHandler(this, 0)))

        TabManager.fragmentFactory = this
        // A fresh main screen: the fragments and the WebView of an earlier one went with it; the
        // tabs come back from what TabManager saved.
        val restored = savedInstanceState == null && run { TabManager.reset(); TabManager.restoreTabs() }
        if (TabManager.browserTab == null) {
            TabManager.browserTab = WebViewHolder(this)
        }
        val url = intent?.getStringExtra("KEY_INTENT_URL")
        if (restored) TabManager.selectTab(TabManager.selectedIndex, url)
        else if (savedInstanceState == null || TabManager.currentFragment == null) {
            if (TabManager.getTabCount() == 0) TabManager.addWebTab(0, url)
            else TabManager.selectOrAddTab(WebFragment::class.java, url)
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    binding.drawerLayout.closeDrawers()
                    return
                }
                if (TabManager.currentFragment?.onBackPressed() == true) return
                finish()
            }
        })

        lifecycleScope.launch { runCatching { MainStartupTask(this@MainActivity).run() } }
        lifecycleScope.launch { runCatching { ForegroundServiceCheckTask().run() } }
        if (savedInstanceState == null) app.notification.NotifyOpener.open(this, intent)
    }

    override fun onResume() {
        super.onResume()
        // The prompts (notification guide, clipboard link, rating) reset their daily counters
        // on the first resume only.
        val first = !resumedOnce
        resumedOnce = true
        lifecycleScope.launch { runCatching { ClipboardGuideTask(this@MainActivity, first, true).run() } }
        if (pendingDialogDismiss) {
            lifecycleScope.launch { runCatching { DismissMineDialogTask(this@MainActivity).run() } }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val url = intent.getStringExtra("KEY_INTENT_URL")
        if (!url.isNullOrEmpty()) TabManager.selectOrAddTab(WebFragment::class.java, url)
        app.notification.NotifyOpener.open(this, intent)
    }

    override fun onDestroy() {
        if (TabManager.fragmentFactory === this) TabManager.fragmentFactory = null
        if (!isChangingConfigurations) BaseApplication.isReady = false
        super.onDestroy()
    }

    // ---- FragmentFactory: the tab container ----

    override fun getCached(cls: Class<*>): Any? =
        supportFragmentManager.findFragmentByTag(cls.name)?.takeIf { cls.isInstance(it) }

    override fun create(cls: Class<*>): Any? = getCached(cls) ?: cls.getDeclaredConstructor().newInstance()

    override fun notifySwitch(previous: BaseLayoutFragment<*, *>?, next: BaseLayoutFragment<*, *>) {
        val fm = supportFragmentManager
        if (fm.isStateSaved || isClosing()) return
        val tx = fm.beginTransaction()
        if (previous != null && previous !== next && previous.isAdded) tx.hide(previous)
        if (next.isAdded) {
            tx.show(next)
            if (next.isViewReady) next.refreshUi()
        } else {
            tx.add(R.id.main_container, next as Fragment, next.javaClass.name)
        }
        tx.commitNowAllowingStateLoss()
    }

    // ---- what the tabs call ----

    /** The web tab switched between its home page and a web page. */
    fun setHomeMode(home: Boolean) {
        homeMode = home
        binding.bottomBar.tabDrama.isSelected = false
        isBrowsing = !home
        binding.bottomBar.root.visibility = if (home) android.view.View.VISIBLE else android.view.View.GONE
    }

    /** The web tab restored a saved page. */
    fun onHomeRestored() {
        setHomeMode(false)
    }

    /** A page finished loading in the web tab. */
    fun onPageLoaded() {
        isBrowsing = true
    }

    /** Shows the drama tab (TabManager's tab -3). */
    fun openDrama(arg: Any?) {
        binding.bottomBar.tabDrama.isSelected = true
        TabManager.selectOrAddTab(StartFragment::class.java, null)
    }

    companion object {
        /** Set false by the splash; while true a second start does not open another main screen. */
        @JvmStatic var isFirstRun: Boolean = true

        /** Extras are handled later (read by the start helpers; nothing sets it). */
        @JvmField var deferExtras: Boolean = false

        /** A web page (not the home page) shows in the web tab. */
        @JvmStatic var isBrowsing: Boolean = false

        /** Started from a push notification. */
        @JvmStatic var fromPushIntent: Boolean = false

        /** Starts the main screen again (after the home tab was re-entered), then finishes this one. */
        @JvmStatic
        fun relaunchWithFlag(activity: MainActivity, flag: Boolean, kind: Int) {
            val intent = Intent(activity, MainActivity::class.java)
                .putExtra("TVDdMYnRhj", flag)
                .putExtra("KEY_RELAUNCH_KIND", kind)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.finish()
            activity.startActivity(intent)
            @Suppress("DEPRECATION")
            (activity as Activity).overridePendingTransition(0, 0)
        }
    }
}
