/*
 * Runs the launch screen and decides where the app goes next: to a web page, an external app, the
 * main screen, a guide screen or a removal screen. onCreate and onNewIntent read the incoming
 * intent (VIEW deep links, notification extras, the "type" codes "8" and "100") into shared fields
 * such as intentUrl, notify, ruleMark and intent_. When no deep link is being handled,
 * animateViewsIn plays the intro, and the end of its progress-bar animation calls
 * requestPermissionsAndStart. That method may ask for the notification permission once, then
 * starts startLoadingFlow, which runs a progress bar with timeouts. Ad-loaded, ad-closed and
 * ad-failed events, view-model state and the timers drive tryShowAd and proceedAfterAd, which end
 * in openMainActivity; the adShowing and launchInProgress flags stop an ad or a launch from
 * happening twice.
 */
package com.web.devbroodyy.max.browser.ui.start

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityStartBinding
import com.web.devbroodyy.max.browser.notify.service.FirebaseCMService
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import ads.AdLoadMode
import ads.AdManager
import app.util2.AdPolicy
import app.ui.base.BaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import event.AdClosedEvent
import event.AdFailedEvent
import event.AdLoadedEvent
import app.analytics3.EventReporter
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.notification.NotificationHelper
import statusbar.StatusBarHelper
import app.util2.AdHelper
import util.AppScope
import app.util2.AppUtils
import util.LaunchFlags
import app.util2.MmkvStore
import app.util2.ToastHelper
import util.parserNotificationUrl

/**
 * Splash activity built on BaseActivity with its view binding and StartVM. It is open, but its
 * lifecycle overrides are final, so a subclass cannot change them.
 */
open class StartActivity : BaseActivity<ActivityStartBinding, StartVM>() {
    /**
     * True when the stored launch flag read in onCreate is false or missing. shouldShowAd,
     * openMainActivity and onResume read it.
     */
    var isFirstLaunch = false
    /**
     * Set only when a VIEW intent arrives while BaseApplication.isReady is true, and never reset.
     * After that, every later deep link opens WebActivity directly instead of going through
     * openMainActivity.
     */
    private var openWebDirectly = false
    /**
     * Set right before a target screen is started, and never cleared in this class. Once it is
     * set, tryShowAd refuses to show an ad and openMainActivity will not start a second target.
     */
    @JvmField
    var launchInProgress = false
    /**
     * Holds the result of AdManager.showOpenAd. When onResume finds it true, the user has come
     * back from the ad and the app moves on. It is cleared by resetLoading and by the
     * pending-notification reset.
     */
    private var adShowing = false
    /**
     * Decides whether openMainActivity forwards notification extras
     * (NotificationHelper.putIntentExtras and the "qHpmaFMwiq" URL) to the target screen.
     */
    private var notify = false
    /**
     * Set only by onNewIntent for a notification intent. The next onResume then restarts the intro
     * sequence and clears the flag.
     */
    @JvmField
    var hasPendingNotification = false

    // 动画
    private var progressAnimator: ObjectAnimator? = null
    /**
     * Only a 5-second delay with no action of its own. tryShowAd starts it after an ad is shown,
     * and proceedAfterAd cancels it.
     */
    @JvmField
    var adJob: Job? = null
    /**
     * Fallback timer from startLoadingAnimation that calls showLoadingFinished. It is cancelled by
     * every reset path and by onDestroy.
     */
    @JvmField
    var loadingJob: Job? = null
    /**
     * URL parsed from a VIEW intent. While it is non-empty, onCreated and onResume return early,
     * so the splash sequence does not run.
     */
    @JvmField
    var intentUrl: String? = null
    /**
     * Last intent seen by onCreate or onNewIntent. openMainActivity copies extras from it.
     */
    private var intent_: Intent? = null
    /**
     * Lets requestPermissionsAndStart act only once per animateViewsIn round. animateViewsIn,
     * resetLoading and the onResume reset clear it.
     */
    private var permissionRequested = false
    /**
     * True while a progress load runs, which blocks the back button. It is set by
     * startLoadingAnimation and by the guide branch of startLoadingFlow, and cleared by
     * animateViewsIn.
     */
    private var isLoading = false
    /**
     * Set when the notification type equals NotificationHelper.NOTIFY_REMOVE_MACHINE. It sends
     * openMainActivity to RemoveActivity and switches the ad placement name to "Remove_Open".
     */
    private var ruleMark = false

    /**
     * Back is swallowed with a toast while loading runs. It is allowed again once animateViewsIn
     * resets isLoading.
     */
    final override fun onBackPressed() {
        if (isLoading) {
            ToastHelper.showToast(this, R.string.loading_to_load)
        } else {
            super.onBackPressed()
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Cleared first, so only a URL parsed from this intent can make onCreated and onResume
        // skip the splash flow.
        intentUrl = null

        // Ads are preloaded here only when isConsentBlocked returns true. resetLoading and the
        // onResume reset preload the open and insert ads again without this check.
        if (AdManager.isConsentBlocked(applicationContext)) {
            AdManager.preloadOpenAd()
            AdManager.preloadInsert(AdLoadMode.PRELOAD)
            AdManager.preloadOthers()
        }

        // ① 读 MMKV 中标志位，判断本次是否是“第一次启动”
        val wasFirstLaunch = MmkvStore.getBoolean("SpPdqMTjjG", false)
        // A missing flag reads as false, so a fresh install counts as a first launch. This class
        // never writes the flag itself.
        isFirstLaunch = !wasFirstLaunch

        // Deep links are handled here only when this is not a first launch. onNewIntent has no
        // such condition.
        if (wasFirstLaunch) {
            val viewIntent = intent
            val action = viewIntent?.action

            if (action == Intent.ACTION_VIEW) {
                val resolveInfos =
                    packageManager.queryIntentActivities(viewIntent, 0)
                // The link is honoured only if some activity in this package resolves the intent.
                // A VIEW intent that only other apps can handle falls through to the normal splash
                // flow.
                if (resolveInfos.any { it.activityInfo.packageName == packageName }) {
                    if (BaseApplication.isReady) {
                        openWebDirectly = true
                    }
                    // 解析自定义 URL 参数
                    intentUrl = intent.data?.toString().parserNotificationUrl()

                    val url = intentUrl
                    // An empty or unparsable link leaves intentUrl empty, so the normal splash
                    // flow runs.
                    if (!url.isNullOrEmpty()) {
                        // When the app is not ready, openMainActivity(true) is used; passing true
                        // skips that method's wait for ad readiness.
                        if (openWebDirectly) {
                            // 直接打开 WebActivity
                            WebActivity.hasExternal = true
                            val intent = Intent(
                                this,
                                WebActivity::class.java,
                            ).apply {
                                putExtra("kQFScjjLwp", url)
                                putExtra("GyNFeQMJIX", true)
                            }
                            startActivity(intent)

                            // finish() does not return, so the rest of onCreate still runs.
                            // onCreated returns early because intentUrl is now non-empty.
                            finish() // 打开网页后结束当前 StartActivity
                        } else {
                            // 打开 MainActivity 并传递 URL
                            openMainActivity(true)
                        }
                    }
                }
            }
        }

        intent_ = intent
        // Either a positive notify type or a non-empty "qHpmaFMwiq" extra marks the launch as a
        // notification. Example: type 0 (missing) with an empty extra gives false.
        notify = intent.getIntExtra("KEY_NOTIFY_TYPE", DEFAULT_INT) > 0
                || !intent.getStringExtra("qHpmaFMwiq").isNullOrEmpty()
        if (notify) {
            val notifyId = intent.getIntExtra("KEY_NOTIFY_ID", DEFAULT_INT)
            // A missing id reads as DEFAULT_INT (0) and is not cancelled; only positive ids are.
            if (notifyId > DEFAULT_INT) {
                NotificationManagerCompat.from(this).cancel(notifyId)
            }
        }
        EventReporter.logEvent("ZB_Open_pg_show", null)
        // The intent is parsed before super.onCreate, so fields such as intentUrl and notify are
        // already set when the base class continues creation.
        super.onCreate(savedInstanceState)
        // Padding is zeroed and the insets are consumed, so the root layout draws edge to edge
        // under the hidden system bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { view, _ ->
            view.setPadding(0, 0, 0, 0)
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Sets up full-screen display first, so even the deep-link path hides the bars. The
     * splash-specific setup comes after the intentUrl check.
     */
    final override fun onCreated(savedInstanceState: Bundle?) {
        EventReporter.logFlagEvent(0, "ZB_First_view_open")
        // 设置沉浸式导航/底部手势版navbar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 30+ hides the bars through WindowInsetsController. Older versions use the
            // deprecated immersive-sticky UI flags.
            window.insetsController?.apply {
                hide(WindowInsets.Type.navigationBars())
                hide(WindowInsets.Type.statusBars())
            }
        } else {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
        // openMainActivity reads this flag as shouldStartNext. With it set false here, the
        // shortcut there that skips starting when MainActivity already exists does not apply
        // unless something sets the flag back to true.
        MainActivity.isFirstRun = false
        StatusBarHelper.setStatusBarColor(this, getColor(R.color.background))
        setLightStatusBars(false)
        // A deep link is already being handled, so the ad, notification and animation setup is
        // skipped.
        if (!intentUrl.isNullOrEmpty()) {
            return
        }
        // The deferred app link fetch runs only when the Facebook SDK is initialized and the
        // stored flag is false. The callback ignores the result.
        if (FacebookSdk.isInitialized()) {
            val fbStarted = MmkvStore.getBoolean("kldjfjbljdfsadfdgf1ntsvny", false)
            if (!fbStarted) {
                AppLinkData.fetchDeferredAppLinkData(applicationContext) { }
            }
        }
        AdHelper.preferences?.getString("deeplink", "")
        // Any earlier preference listener is unregistered and both references are dropped before
        // AdHelper.init runs again. A failure is logged as an event with its stack trace instead
        // of being thrown.
        try {
            val listener = AdHelper.preferenceListener
            if (listener != null) {
                AdHelper.preferences?.unregisterOnSharedPreferenceChangeListener(listener)
            }
            AdHelper.preferenceListener = null
            AdHelper.preferences = null
        } catch (e: Throwable) {
            e.stackTraceToString()
            EventReporter.logValueEvent(
                "ZB_OnSharedPreferenceChangeListener",
                "unregisterOnSharedPreferenceChangeListener1 error=" + e.stackTraceToString()
            )
        }
        // Order matters here: init, then registerApp, then reset, each on the state left by the
        // step before.
        AdHelper.init(this)
        AdHelper.registerApp()
        AdHelper.reset()
        // 清除本地通知
        NotificationManagerCompat.from(this).apply {
            // Every local notification type listed here is cleared whenever the splash runs its
            // full setup.
            cancel(NotificationHelper.ID_NOTIFY_LOCAL_EXPRESS)
            cancel(NotificationHelper.ID_NOTIFY_LOCAL_WEATHER)
            cancel(NotificationHelper.ID_NOTIFY_LOCAL_TEMPERATURE)
            cancel(NotificationHelper.ID_NOTIFY_LOCAL_INVOICE)
            cancel(NotificationHelper.ID_NOTIFY_LOCAL_AQI)
            cancel(NotificationHelper.ID_NOTIFY_LOCAL_HUMIDITY)
        }

        intent?.apply {
            // 处理不同类型的通知
            getStringExtra("type")?.let { type ->
                val newsId = getStringExtra("news_id")
                val linkUrl = getStringExtra("link_url")
                val redirectUrl = getStringExtra("redirect_url")

                // Only "8" and "100" get special handling; any other type goes on to notification
                // reporting.
                when (type) {
                    "8" -> {
                        // Type "8" with a redirect opens it through the application context, so
                        // FLAG_ACTIVITY_NEW_TASK is required. The splash finishes even if starting
                        // the activity throws. Without a redirect, a stored key is removed and the
                        // normal flow continues.
                        if (!redirectUrl.isNullOrEmpty()) {
                            try {
                                // 打开浏览器或应用商店
                                val intent = Intent(Intent.ACTION_VIEW,
                                    redirectUrl.toUri()).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                BaseApplication.current().startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            finish()
                            return
                        }
                        MmkvStore.remove("nxkDlgJrdxT")
                    }

                    "100" -> {
                        // Type "100" always finishes the splash and returns. With an empty
                        // link_url, nothing else is opened.
                        if (!linkUrl.isNullOrEmpty()) {
                            // 外跳处理
                            WebActivity.hasExternal = true
                            val intent = Intent(
                                this@StartActivity,
                                WebActivity::class.java,
                            ).apply {
                                putExtra("kQFScjjLwp", linkUrl)
                                putExtra("GyNFeQMJIX", true)
                            }
                            startActivity(intent)
                        }
                        finish()
                        return
                    }
                }
            }

            // A missing type reads as 0. Only NOTIFY_REMOVE_MACHINE changes the flow, by setting
            // ruleMark.
            val notifyType = getIntExtra("KEY_NOTIFY_TYPE", DEFAULT_INT)
            if (NotificationHelper.NOTIFY_REMOVE_MACHINE == notifyType) {
                ruleMark = true
            }
            // Every intent reaching this point is reported, including ones with no notification
            // extras; missing ints are sent as 0.
            NotificationHelper.reportNotifyClick(
                notifyType,
                intent.getIntExtra("KEY_NOTIFY_FROM", DEFAULT_INT),
                intent.getStringExtra("KEY_NOTIFY_OTHER")
            )
        }
        // Tracks an ad opportunity only outside the guide flow and only when isConsentBlocked
        // holds. The placement name follows ruleMark.
        if (!shouldShowAd()) {
            if (AdManager.isConsentBlocked(applicationContext)) {
                AdManager.trackAdShouldShow(if (ruleMark) "Remove_Open" else "ADS_open")
            }
        }

        // The view model is bound before the intro starts, because the end of the intro animation
        // calls into it.
        viewModel.bind(this)
        animateViewsIn(false)

        // Bound to this activity's lifecycle: once the splash is gone, a later ad event no longer
        // reaches it (and so can't open the main screen a second time).
        LiveEventBus.get<Any>(AdLoadedEvent::class.java.name).observe(this) { tryShowAd() }
        // A closed ad and a failed ad both lead to proceedAfterAd(false), which defers opening the
        // next screen through runWhenResumed.
        LiveEventBus.get<Any>(AdClosedEvent::class.java.name).observe(this) { proceedAfterAd(false) }
        LiveEventBus.get<Any>(AdFailedEvent::class.java.name).observe(this) { proceedAfterAd(false) }

        MainScope().launch { }
    }

    /**
     * Every state change in the view model retries tryShowAd. Its adShowing and launchInProgress
     * checks turn repeat calls into no-ops that return false.
     */
    final override fun onViewReady() {
        viewModel.stateLiveData()
            .observe(this) { tryShowAd() }
    }

    /**
     * Handles a new intent for an already-running splash. The order is: "type" codes first, then
     * notification flags, then VIEW deep links.
     */
    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reset so a deep link from an earlier intent no longer makes onResume return early.
        intentUrl = null
        intent_ = intent
        intent.getStringExtra("type")?.let { type ->
            val id = intent.getStringExtra("news_id")
            val link = intent.getStringExtra("link_url")
            val redirect = intent.getStringExtra("redirect_url")
            // Same branching as in onCreated, but "100" is checked first; both branches finish the
            // splash in the same cases.
            when (type) {
                "100" -> {
                    if (!link.isNullOrEmpty()) {
                        // 外跳处理
                        WebActivity.hasExternal = true
                        val intent = Intent(
                            this@StartActivity,
                            WebActivity::class.java,
                        ).apply {
                            putExtra("kQFScjjLwp", link)
                            putExtra("GyNFeQMJIX", true)
                        }
                        startActivity(intent)
                    }

                    finish()
                    return
                }

                "8" -> {
                    if (!redirect.isNullOrEmpty()) {
                        try {
                            // 打开浏览器或应用商店
                            val intent =
                                Intent(Intent.ACTION_VIEW, redirect.toUri()).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                            BaseApplication.current().startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        finish()
                        return
                    }
                    MmkvStore.remove("nxkDlgJrdxT")
                }
            }

        }
        // Recomputed from the new intent, so the notify value from an earlier launch is not
        // reused.
        notify =
            intent.getIntExtra(
                "KEY_NOTIFY_TYPE",
                DEFAULT_INT
            ) > 0 || !intent.getStringExtra("qHpmaFMwiq").isNullOrEmpty()
        if (notify) {
            val notifyId = intent.getIntExtra("KEY_NOTIFY_ID", DEFAULT_INT)
            if (notifyId > DEFAULT_INT) {
                NotificationManagerCompat.from(this).cancel(notifyId)
            }
            // Makes the next onResume restart the intro instead of continuing an older ad or
            // launch state.
            hasPendingNotification = true
        }
        val notifyType = intent.getIntExtra("KEY_NOTIFY_TYPE", DEFAULT_INT)
        if (NotificationHelper.NOTIFY_REMOVE_MACHINE == notifyType) {
            ruleMark = true
        }
        NotificationHelper.reportNotifyClick(
            notifyType,
            intent.getIntExtra("KEY_NOTIFY_FROM", DEFAULT_INT),
            intent.getStringExtra("KEY_NOTIFY_OTHER")
        )
        // 处理PENDING_INTENT外链
        if (intent.action == Intent.ACTION_VIEW) {
            // Unlike onCreate, this path runs whether or not this is a first launch.
            val resolveInfos =
                packageManager.queryIntentActivities(intent, 0)
            if (resolveInfos.any { it.activityInfo.packageName == packageName }) {
                if (BaseApplication.isReady) {
                    openWebDirectly = true
                }
                // 解析自定义 URL 参数
                intent.data?.toString().parserNotificationUrl().also {
                    intentUrl = it
                }
                val url = intentUrl
                if (url.isNullOrEmpty()) {
                    return
                }
                // 直接打开 WebActivity
                if (openWebDirectly) {
                    WebActivity.hasExternal = true
                    val intent = Intent(
                        this,
                        WebActivity::class.java,
                    ).apply {
                        putExtra("kQFScjjLwp", url)
                        putExtra("GyNFeQMJIX", true)
                    }
                    startActivity(intent)

                    finish() // 打开网页后结束当前 StartActivity
                } else {
                    // 打开 MainActivity 并传递 URL
                    openMainActivity(false)
                }
            }

        }
    }

    final override fun onResume() {
        // Any throwable in resume handling restarts this activity with its current intent and a
        // fade transition.
        try {
            super.onResume()
            viewModel.isPendingAd()
            // While a deep link is handled, no ad or launch logic runs on resume.
            if (!intentUrl.isNullOrEmpty()) {
                return
            }
            // Repeats most of resetLoading, but without ad tracking and with
            // animateViewsIn(false). The next permission step therefore calls viewModel.proceed
            // instead of marking the ad as ready.
            if (hasPendingNotification) {
                adShowing = false
                pendingActions.clear()
                binding.progressbar.visibility = View.GONE
                loadingJob?.cancel()
                progressAnimator?.let { AppUtils.releaseObjectAnimatorBeforeRegister(it) }
                progressAnimator = null
                binding.progressbar.progress = 0
                AdManager.preloadOpenAd()
                AdManager.preloadInsert(AdLoadMode.PRELOAD)
                permissionRequested = false
                animateViewsIn(false)
                hasPendingNotification = false
            } else {
                // On a first launch with the stored flag "ERdUKGRD" set, the ad step is skipped
                // and the next screen opens at once.
                if (isFirstLaunch && MmkvStore.getBoolean("ERdUKGRD", false)) {
                    proceedAfterAd(true)
                    return
                }
                // A pending ad step from the view model takes priority. Otherwise a true adShowing
                // means the user returned from the open ad, so the app moves on.
                if (viewModel.isPendingAd()) {
                    viewModel.proceed(this) { tryShowAd() }
                } else if (adShowing) {
                    proceedAfterAd(true)
                }
            }
        } catch (e: Throwable) {
            val intentStart = intent
            finish()
            startActivity(intentStart)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    final override fun onDestroy() {
        // 释放资源
        loadingJob?.cancel()
        // Other coroutines run in lifecycleScope and end with it; loadingJob is cancelled here
        // explicitly.
        super.onDestroy()
    }

    /**
     * Handles the notification request made in requestPermissionsAndStart; other request codes
     * only reach the base class.
     */
    final override fun onPermissionResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onPermissionResult(requestCode, permissions, grantResults)
        when(requestCode) {
            REQUEST_CODE_NOTIFICATION -> {
                // An empty grantResults, as when the request is interrupted, counts as denied.
                // Only the first entry is checked.
                val hasPermission =
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                if (hasPermission) {
                // 用户授权了
                    EventReporter.logValueEvent("ZB_Perm_notice_enable", "system")
                    AppScope.launch { FirebaseCMService.warmup() }
                }
                // Whether granted or denied, a pending view-model step continues, so the splash
                // does not stall on the dialog.
                if (viewModel.isPendingAd()) {
                    viewModel.proceed(this) { tryShowAd() }
                }
            }
        }

    }

    /**
     * 动画显示页面元素
     */
    fun animateViewsIn(showAd: Boolean) {
        // Both flags are reset so this round can reach requestPermissionsAndStart again. showAd is
        // only passed through to it.
        isLoading = false
        permissionRequested = false
        binding.progressbar.visibility = View.VISIBLE
        // This local job hides the adJob field. It only waits 2000 ms and is cancelled if the
        // progress-bar animation is cancelled.
        val adJob = lifecycleScope.launch {
            delay(2000)
        }

        // 初始状态：设为透明并偏移50像素
        binding.logoView.alpha = 0f
        binding.titleView.alpha = 0f
        binding.subtitleView.alpha = 0f
        binding.progressbar.alpha = 0f

        // The logo and title start 50 px above their place and the subtitle and progress bar 50 px
        // below; all slide to 0 while fading in.
        binding.logoView.translationY = -50f
        binding.titleView.translationY = -50f
        binding.subtitleView.translationY = 50f
        binding.progressbar.translationY = 50f


        // Staggered timeline: logo 100–800 ms, title 500–1200 ms, subtitle 1000–1500 ms, progress
        // bar 1400–2100 ms. Only the progress bar's listener drives the flow.
        binding.logoView.animate().setStartDelay(100).setDuration(700).alpha(1f)
            .translationY(0f)
            .start()
        binding.titleView.animate().setStartDelay(500).setDuration(700).alpha(1f)
            .translationY(0f)
            .start()
        binding.subtitleView.animate().setStartDelay(1000).setDuration(500).alpha(1f)
            .translationY(0f)
            .start()
        binding.progressbar.animate().setStartDelay(1400).setDuration(700).alpha(1f)
            .translationY(0f).setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                // About 2.1 s after the intro starts, its end moves on to the permission and
                // loading step.
                override fun onAnimationEnd(p0: Animator) {
                    requestPermissionsAndStart(showAd)
                }

                override fun onAnimationCancel(p0: Animator) {
                    adJob.cancel()
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            }).start()
    }

    /**
     * 判断是否为首次启动且需要进入 StartNextActivity
     */
    fun shouldShowAd(): Boolean {
        // Besides choosing StartNextActivity, a true result gives startLoadingFlow its short
        // 3-second bar and suppresses trackAdShouldShow in onCreated and resetLoading.
        return isFirstLaunch && !LaunchFlags.isGuideShown()

    }

    /**
     * 请求权限
     */
    private fun requestPermissionsAndStart(showAd: Boolean) {
        // Guards against a second call in the same round, such as from the companion bridge.
        if (!permissionRequested) {
            permissionRequested = true
            // The flag is written before the request, so the one-time prompt is not shown again
            // even if the user leaves during the dialog.
            if (!MmkvStore.getBoolean("hnpudsOXzgmD", false)) {
                MmkvStore.put(true, "hnpudsOXzgmD")
                // 获取通知权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    // Only API 33+ needs a runtime notification permission.
                    // setNotificationPending(true) leaves the next step to onPermissionResult.
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        REQUEST_CODE_NOTIFICATION
                    )
                    EventReporter.logValueEvent("ZB_Perm_notice_show", "system")
                    viewModel.setNotificationPending(true)
                } else {
                    // The permission is already granted or not needed, so the flow continues at
                    // once.
                    viewModel.proceed(this) { tryShowAd() }
                }
                // Loading starts in both branches, so the progress bar runs while the permission
                // dialog is open.
                startLoadingFlow()
            } else {
                // Later rounds: false continues through proceed. True, which comes from
                // resetLoading, marks the ad as ready and clears the pending and show-ad state
                // without calling proceed.
                if (!showAd) {
                    viewModel.proceed(this) { tryShowAd() }
                } else {
                    viewModel.setAdReady(true)
                    viewModel.setNotificationPending(false)
                    viewModel.setShowAd(false)
                }
                startLoadingFlow()
            }
        }
    }

    fun proceedAfterAd(delay: Boolean) {
        // The post-ad timer is no longer needed once the app moves on.
        adJob?.cancel()
        LaunchFlags.enabled = true
        // True is passed from onResume, where the activity is already resumed, so the screen opens
        // directly. False comes from ad callbacks that may arrive in the background, so the open
        // waits until resumed.
        if (delay) {
            openMainActivity(false)
        } else {
            runWhenResumed { openMainActivity(false) }
        }

    }

    fun openMainActivity(intentOpen: Boolean) {
        // Any exception inside is caught by runCatching and discarded, so a failed launch leaves
        // the splash in place.
        runCatching {
            // Unless called for a deep link, the launch waits until the view model reports the ad
            // as ready and records that it is waiting. This early return also skips the 3-second
            // finish check below.
            if (!intentOpen && !viewModel.isAdReady()) {
                viewModel.setWaitingForAd(true)
                return@runCatching
            }
            val shouldStartNext =
                MainActivity.isFirstRun

            // If MainActivity already exists, nothing is started, but launchInProgress is set so
            // ads and later launches are blocked.
            if (shouldStartNext && BaseApplication.findActivity(MainActivity::class.java)) {
                launchInProgress = true
                return@runCatching
            }

            // Marked before anything starts, so a second call arriving from an ad event or resume
            // does not start the target again.
            if (!launchInProgress) {
                launchInProgress = true // ✅ 立即标记

                if (isFirstLaunch && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    FirebaseCMService.warmup()
                }
                // Every other activity except this class is finished before the target starts.
                BaseApplication.finishOthers(javaClass)
                // ruleMark sends the user to RemoveActivity and skips forwarding of extras.
                if (!ruleMark) {
                    val target = if (shouldShowAd()) {
                        StartNextActivity::class.java
                    } else {
                        MainActivity::class.java
                    }
                    // Notification launch: type, news_id and link_url are copied only when type is
                    // non-empty.
                    if (notify) {
                        // 有通知
                        val actionIntent = Intent(this@StartActivity, target).apply {
                            putExtra("TVDdMYnRhj", true)
                            intent_?.let { source ->
                                val lotteryDataSet = source.getStringExtra("type")
                                val dlt = source.getStringExtra("news_id")
                                val ssq = source.getStringExtra("link_url")
                                if (!lotteryDataSet.isNullOrEmpty()) {
                                    putExtra("type", lotteryDataSet)
                                    putExtra("news_id", dlt)
                                    putExtra("link_url", ssq)
                                }
                                NotificationHelper.putIntentExtras(
                                    source.getIntExtra("KEY_NOTIFY_TYPE", 0),
                                    source.getIntExtra("KEY_NOTIFY_FROM", 0),
                                    source.getStringExtra("KEY_NOTIFY_OTHER"),
                                    this
                                )
                            }
                            if (!intentUrl.isNullOrEmpty()) {
                                putExtra("KEY_INTENT_URL", intentUrl)
                            }
                            // Written after intentUrl, so a non-empty "qHpmaFMwiq" extra wins.
                            // Example: intentUrl "a" and extra "b" gives KEY_INTENT_URL "b".
                            intent_?.let { source ->
                                val url = source.getStringExtra("qHpmaFMwiq")
                                if (!url.isNullOrEmpty()) {
                                    putExtra("KEY_INTENT_URL", url)
                                }
                            }
                        }
                        startActivity(actionIntent)
                    } else {
                        // 无通知
                        val actionIntent = Intent(this@StartActivity, target).apply {
                            putExtra("TVDdMYnRhj", true)
                            intent_?.let { source ->
                                val lotteryDataSet = source.getStringExtra("type")
                                val dlt = source.getStringExtra("news_id")
                                val ssq = source.getStringExtra("link_url")
                                // Unlike the notification branch, an empty type string is still
                                // forwarded here; only null is skipped.
                                if (lotteryDataSet != null) {
                                    putExtra("type", lotteryDataSet)
                                    putExtra("news_id", dlt)
                                    putExtra("link_url", ssq)
                                }
                            }
                            if (!intentUrl.isNullOrEmpty()) {
                                putExtra("KEY_INTENT_URL", intentUrl)
                            }
                        }
                        startActivity(actionIntent)
                    }
                } else startActivity(Intent(this@StartActivity, RemoveActivity::class.java)) // 跳转到新页面
            }
            // After 3 s, the splash finishes only if it has lost window focus, which is normal
            // once the target covers it. If it still has focus, it stays.
            lifecycleScope.launch {
                delay(3000)
                if (hasWindowFocus()) {
                    return@launch
                }
                finish()
            }
        }
    }

    /**
     * 开始动画loading
     */
    fun startLoadingAnimation() {
        // Back is blocked until animateViewsIn runs again.
        isLoading = true
        // Shows a non-cancelable retry dialog after 12 s; both buttons restart the intro. The
        // progress animator's end callback cancels this job, so the dialog appears only if that
        // end has not fired within 12 s.
        val tipJob = lifecycleScope.launch {
            delay(12000)
            // 创建 Dialog 实例
            val dialog1 = MaterialAlertDialogBuilder(this@StartActivity)
                // 去掉标题，添加消息内容
                .setMessage(R.string.alert_title)
                // 禁用点击外部取消
                .setCancelable(false)
                // 取消按钮
                .setNegativeButton(R.string.cancel) { _, _ ->
                    binding.progressbar.visibility = View.VISIBLE
                    loadingJob?.cancel()
                    progressAnimator?.let { AppUtils.releaseObjectAnimatorBeforeRegister(it) }
                    animateViewsIn(ruleMark)
                }
                // 重试按钮
                .setPositiveButton(getString(R.string.alert_retry)) { _, _ ->
                    binding.progressbar.visibility = View.VISIBLE
                    loadingJob?.cancel()
                    progressAnimator?.let { AppUtils.releaseObjectAnimatorBeforeRegister(it) }
                    animateViewsIn(ruleMark)
                }

                .create()

            dialog1.show()

            // 提示
            delay(20000)
            // If still showing 20 s later, 32 s after start, the dialog is dismissed and replaced
            // by a toast.
            if (!dialog1.isShowing) {
                return@launch
            }
            dialog1.dismiss()
            ToastHelper.showToast(this@StartActivity, R.string.loading_tip)

        }
        // Animates the bar from its current value to 100 over 10 s and mirrors the value as a
        // percentage. Its end finishes loading.
        progressAnimator = ObjectAnimator.ofInt(binding.progressbar, "progress", 100).apply {
            duration = 10000L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                binding.subtitleView.text = "${it.animatedValue}%"
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    tipJob.cancel()
                    showLoadingFinished("showLoading_onAnimation")
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })
            AppUtils.bindAnimatorToLifecycle(this, lifecycle) // 绑定生命周期
        }
        progressAnimator?.start()

        // Fallback timeout: 5000 ms when the stored flag is set, otherwise 30000 ms. With 5 s,
        // loading finishes before the 10-second animator would, for example at 50%.
        val ruleOpenMark = MmkvStore.getBoolean("RJGAzhFvwJ", false)
        loadingJob = lifecycleScope.launch {
            delay(if (ruleOpenMark) 5000 else 30000)
            showLoadingFinished("ruleOpenMark=$ruleOpenMark")
        }
    }

    fun showLoadingFinished(reason: String?) {
        // Can be reached from both the animator end and loadingJob. Releasing one and cancelling
        // the other keeps the second from firing again.
        progressAnimator?.let { AppUtils.releaseObjectAnimatorBeforeRegister(it) }
        loadingJob?.cancel()

        binding.subtitleView.text = "100%"
        binding.progressbar.setProgress(100, true)
        // The 1-second pause lets the jump to 100% show before resetLoading restarts the sequence.
        lifecycleScope.launch {
            delay(1000)
            resetLoading()
        }
    }

    fun resetLoading() {
        // Tracks an ad opportunity again for each finished load outside the guide flow.
        if (!shouldShowAd()) {
            AdManager.trackAdShouldShow(if (ruleMark) "Remove_Open" else "ADS_open")
        }
        // Clears ad and loading state so the new round starts clean, and preloads the open and
        // insert ads again.
        adShowing = false
        pendingActions.clear()
        binding.progressbar.visibility = View.GONE
        loadingJob?.cancel()
        progressAnimator?.let { AppUtils.releaseObjectAnimatorBeforeRegister(it) }
        progressAnimator = null
        binding.progressbar.progress = 0 // ✅ 重置进度条进度
        AdManager.preloadOpenAd()
        AdManager.preloadInsert(AdLoadMode.PRELOAD)
        // Passing true to animateViewsIn makes the next permission step mark the ad as ready in
        // the view model.
        permissionRequested = false // ✅ 再次允许触发 requestPermissionsAndStart()
        animateViewsIn(true)
        hasPendingNotification = false
    }

    fun startLoadingFlow() {
        // Outside the guide flow a ready reward ad finishes loading at once, and otherwise the
        // 10-second loading animation runs; the notify and non-notify branches act the same.
        if (!shouldShowAd()) {
            if (notify) {
                if (AdManager.isRewardReady()) {
                    showLoadingFinished("showLoading isNotification")
                } else {
                    startLoadingAnimation()
                }
            } else {
                if (AdManager.isRewardReady()) {
                    showLoadingFinished("!isNotification")
                    return
                }
                startLoadingAnimation()
            }
        } else {
            // Guide flow: AdPolicy is set and back is blocked. The bar has no completion action
            // and no timeout, so this branch shows progress only.
            AdPolicy.set(true)
            isLoading = true
            val tipJob = lifecycleScope.launch {
                delay(8000)
            }
            // A 3-second bar to 100% that only updates the subtitle text. The local tipJob waits 8
            // s and is cancelled when the bar ends.
            progressAnimator =
                ObjectAnimator.ofInt(binding.progressbar, "progress", 100).apply {
                    duration = 3000L
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener {
                        val value = it.animatedValue as Int
                        binding.subtitleView.text = "$value%"
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                        }

                        override fun onAnimationEnd(p0: Animator) {
                            tipJob.cancel()
                        }

                        override fun onAnimationCancel(p0: Animator) {
                        }

                        override fun onAnimationRepeat(p0: Animator) {
                        }
                    })
                    AppUtils.bindAnimatorToLifecycle(this, lifecycle) // 绑定生命周期
                }
            progressAnimator?.start()
        }
    }

    fun tryShowAd(): Boolean {
        // Reset on every attempt, whether or not an ad ends up shown.
        AdManager.notifyFlag = false
        viewModel.isAdReady()
        // 🔐 全局保护：如果已经显示广告，则不再重复展示
            if (adShowing) {
                return false
            }

            // ✅ 2. 防止在启动流程中再次触发广告
            if (launchInProgress) {
                return false
            }

            // 🔒 广告未准备好时标记待展示
            if (!viewModel.isAdReady()) {
                // Records the wish to show an ad, so a later ready state in the view model can
                // call back into tryShowAd.
                viewModel.setShowAd(true)
                return false
            }
        // The placement name follows ruleMark. The callback passed to showOpenAd leads to
        // proceedAfterAd(false).
        adShowing = AdManager.showOpenAd(
            this,
            if (ruleMark) "Remove_Open" else "ADS_open"
        ) { proceedAfterAd(false) }
                // AdPolicy is set whether or not showOpenAd succeeded.
                AdPolicy.set(true)
            if (adShowing) {
                adJob = lifecycleScope.launch { delay(5000) } // 广告正式展示后再启动
            }
        return adShowing
    }

    /**
     * Static bridge so Java code can start the permission and loading step on a given
     * StartActivity.
     */
    companion object {
        /** The permission request and start, called from the Java toggle action. */
        @JvmStatic
        fun requestPermissionsAndStart(activity: StartActivity, showAd: Boolean) = activity.requestPermissionsAndStart(showAd)

        /**
         * Default for absent int extras. A notify type or id must be greater than it to count.
         */
        const val DEFAULT_INT = 0
        /**
         * Matched in onPermissionResult to continue after the notification prompt.
         */
        private const val REQUEST_CODE_NOTIFICATION = 1525
    }
}
