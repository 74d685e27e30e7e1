/*
 * Runs one of 25 background tasks (modes 0 to 24), chosen by the mode fixed at construction; any
 * other mode does nothing. The tasks cover several areas: rule and model loading from stored or
 * fetched settings, purchase and subscription logging, restoring a saved session from default
 * preferences, event queue flushing and persistence, overlay and floating close-button setup on
 * the top activity, and launching coroutine jobs on AppScope.scope. Most tasks first ask
 * CrashGuard.isCrashing about a class and skip the work when it says yes. Throwables caught in
 * those tasks go to CrashGuard.handle for the same class. The instances share no state; each run
 * acts only on static or companion state elsewhere.
 */
package app.analytics

import android.app.Activity
import android.app.ActivityManager
import android.content.SharedPreferences
import android.graphics.drawable.GradientDrawable
import android.preference.PreferenceManager
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import appcore.AppScope
import appcore.Notifier
import app.util2.MmkvStore
import cleanup.CleanupJob
import com.applovin.impl.a7
import com.appsflyer.internal.AFj1zSDK
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AnalyticsUserIDStore
import com.facebook.appevents.AppEventCollection
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventStore
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.FlushReason
import com.facebook.internal.A_2
import com.facebook.internal.w_2
import com.facebook.internal.z
import com.facebook.s_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import crashguard.CrashGuard
import garbage.GarbageManager
import integrity.IntegrityChecker
import logging.EventLog
import models.ModelRegistry
import org.json.JSONException
import org.json.JSONObject
import overlay.ActivityRegistry
import overlay.ActivityTracker
import overlay.OverlayController
import overlayui.OverlayClickListener
import processes.ProcessStateChecker
import purchases.PurchaseEventManager
import purchases.PurchaseObserver
import purchases.PurchaseTracker
import rules.RuleRegistry
import rules.RulesIndexer
import rulesjson.RuleParser
import session.LaunchSource
import session.SessionInfo
import session.SessionTracker
import suggestions.EventSuggester
import sync.SyncJob
import sync.SyncState
import java.util.HashSet
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Each instance is one task, so a scheduler can hand out instances with different modes as plain
 * Runnables; the same instance can be run again and repeats its task.
 */
class BackgroundTaskRunner(val mode: Int) : Runnable {

    private fun idle() {}

    override fun run() {
        when (mode) {
            0 -> {
                AlarmManagerSchedulerBroadcastReceiver.a
            }
            1 -> {
                // The sync job is launched only while SyncState.enabled is true; otherwise this
                // run does nothing.
                if (SyncState.enabled) {
                    AppScope.scope.launch(block = SyncJob(2, null))
                }
            }
            2 -> {
                if (!CrashGuard.isCrashing(RulesIndexer::class.java)) {
                    try {
                        val context = s_2.a()
                        val identifiers = com.facebook.internal.g_2.b(context)
                        // Rules are reloaded only when the identifiers lookup returns null or its
                        // e field is false; when it is true, neither the rule load nor the enabled
                        // flag below happens.
                        if (identifiers == null || !identifiers.e) {
                            if (!CrashGuard.isCrashing(RulesIndexer)) {
                                try {
                                    val settings = w_2.k(s_2.b(), false)
                                    if (settings != null) {
                                        val rulesFromServer = settings.j
                                        if (rulesFromServer != null) {
                                            try {
                                                // The registry is cleared before parsing, so a
                                                // JSONException from malformed rules leaves the
                                                // registry empty rather than holding the previous
                                                // rules.
                                                RuleRegistry.registeredRules().clear()
                                                RuleParser.load(JSONObject(rulesFromServer))
                                            } catch (e: JSONException) {
                                            }
                                        }
                                    }
                                } catch (th: Throwable) {
                                    CrashGuard.handle(RulesIndexer, th)
                                }
                            }

                            // This is reached even when settings or rules are null or parsing
                            // failed, so indexing is enabled with whatever the registry holds,
                            // possibly nothing.
                            RulesIndexer.enabled = true
                        }
                    } catch (th2: Throwable) {
                        CrashGuard.handle(RulesIndexer::class.java, th2)
                    }
                }
            }
            3 -> {
                Notifier.show(2131952150)
            }
            4 -> {
                Notifier.show(2131952111)
            }
            5 -> {
                AppScope.scope.launch(block = CleanupJob(2, null))
            }
            6 -> {
                val context = s_2.a()
                // The first attempt lists current in-app purchases; purchase history is consulted
                // only when that list comes back empty.
                var list: ArrayList<String>? = PurchaseEventManager.getInAppPurchases(context, PurchaseTracker.billingService)
                if (list.isEmpty()) {
                    val billingService = PurchaseTracker.billingService
                    var history: ArrayList<String>? = null
                    // If the guard reports PurchaseEventManager as crashing, or a throwable is
                    // caught, history stays null and that null is what gets logged below.
                    if (!CrashGuard.isCrashing(PurchaseEventManager::class.java)) {
                        try {
                            val empty = ArrayList<String>()
                            if (billingService != null) {
                                // The history call is made only when the billing service class can
                                // be loaded and declares getPurchaseHistory; otherwise an empty
                                // list is used instead.
                                val serviceClass = PurchaseEventManager.loadClass(context, "com.android.vending.billing.IInAppBillingService")
                                history = if (serviceClass != null && PurchaseEventManager.findMethod(serviceClass, "getPurchaseHistory") != null) {
                                    PurchaseEventManager.filterPurchases(PurchaseEventManager.getPurchaseHistory(context, billingService))
                                } else {
                                    empty
                                }
                            } else {
                                history = empty
                            }
                        } catch (th: Throwable) {
                            CrashGuard.handle(PurchaseEventManager::class.java, th)
                        }
                    }
                    list = history
                }
                // The false argument is the same one used for in-app purchases in mode 7, while
                // subscriptions there pass true.
                PurchaseTracker.logPurchases(context, list, false)
            }
            7 -> {
                val context = s_2.a()
                // In-app purchases are logged first with false, then subscriptions are fetched
                // with the "subs" type and logged with true, so one run produces two logPurchases
                // calls.
                PurchaseTracker.logPurchases(context, PurchaseEventManager.getInAppPurchases(context, PurchaseTracker.billingService), false)
                val billingService = PurchaseTracker.billingService
                var subscriptions: ArrayList<String>? = null
                if (!CrashGuard.isCrashing(PurchaseEventManager::class.java)) {
                    try {
                        subscriptions = PurchaseEventManager.filterPurchases(PurchaseEventManager.getPurchases(context, billingService, "subs"))
                    } catch (th: Throwable) {
                        CrashGuard.handle(PurchaseEventManager::class.java, th)
                    }
                }
                PurchaseTracker.logPurchases(context, subscriptions, true)
            }
            8 -> {
                PurchaseObserver.start()
            }
            9 -> {
                // restore the last session from preferences if none is active
                if (SessionTracker.currentSession == null) {
                    var restored: SessionInfo? = null
                    val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(s_2.a())
                    val startTime = defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L)
                    val endTime = defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L)
                    val sessionId = defaultSharedPreferences.getString("com.facebook.appevents.SessionInfo.sessionId", null)
                    // All three values are needed: a zero start or end time or a missing id means
                    // nothing is restored and currentSession is set to null.
                    if (startTime != 0L && endTime != 0L && sessionId != null) {
                        val info = SessionInfo(startTime, endTime)
                        info.interruptionCount = defaultSharedPreferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)
                        val sourcePreferences = PreferenceManager.getDefaultSharedPreferences(s_2.a())
                        var source: LaunchSource? = null
                        // The launch source is read only when the calling package key exists;
                        // without it sourceApplicationInfo is null while the rest of the session
                        // is still restored.
                        if (sourcePreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            val callingPackage = sourcePreferences.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null)
                            val openedByAppLink = sourcePreferences.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false)
                            source = LaunchSource(callingPackage, openedByAppLink)
                        }
                        info.sourceApplicationInfo = source
                        // restoredAt is the wall-clock time of this restore, not the saved end
                        // time, so it marks when the session was brought back.
                        info.restoredAt = System.currentTimeMillis()
                        info.sessionId = UUID.fromString(sessionId)
                        restored = info
                    }
                    SessionTracker.currentSession = restored
                }
            }
            10 -> {
                if (!CrashGuard.isCrashing(ModelRegistry::class.java)) {
                    try {
                        val sharedPreferences: SharedPreferences =
                            s_2.a()
                                .getSharedPreferences("com.facebook.internal.MODEL_STORE", 0)
                        val string: String? = sharedPreferences.getString("models", null)
                        // A missing or empty stored string yields an empty JSONObject, which also
                        // forces a fresh fetch because the cache check needs at least one model.
                        var models = if (string != null && string.length != 0) {
                            JSONObject(string)
                        } else {
                            JSONObject()
                        }
                        val requestTimestamp = sharedPreferences.getLong("model_request_timestamp", 0L)
                        val enabled: Boolean = com.facebook.internal.q_2.b(com.facebook.internal.o_2.ModelRequest)
                        // stored models are reused for up to three days
                        var cached = false
                        // All four conditions must hold for the cache check to run. For example,
                        // with models present and a timestamp one day old, the age is 86400000 ms,
                        // below the limit, so cached is true and no request is made.
                        if (enabled && models.length() != 0 && !CrashGuard.isCrashing(ModelRegistry) && requestTimestamp != 0L) {
                            try {
                                cached = System.currentTimeMillis() - requestTimestamp < 259200000L
                            } catch (th: Throwable) {
                                CrashGuard.handle(ModelRegistry, th)
                            }
                        }
                        if (!cached) {
                            // A null fetch result returns from run at once, so nothing is stored
                            // and neither addModels nor enableFeatures is called.
                            models = ModelRegistry.fetchModels() ?: return
                            // The fetched models and the current time are saved together, so the
                            // next run measures the cache age from this fetch.
                            sharedPreferences.edit()
                                .putString("models", models.toString())
                                .putLong(
                                    "model_request_timestamp",
                                    System.currentTimeMillis()
                                )
                                .apply()
                        }
                        ModelRegistry.addModels(models)
                        ModelRegistry.enableFeatures()
                    } catch (e: Exception) {
                    } catch (th2: Throwable) {
                        CrashGuard.handle(ModelRegistry::class.java, th2)
                    }
                }
            }
            11 -> {
                if (!CrashGuard.isCrashing(ModelRegistry::class.java)) {
                    try {
                        EventSuggester.enable()
                    } catch (th: Throwable) {
                        CrashGuard.handle(ModelRegistry::class.java, th)
                    }
                }
            }
            12 -> {
                if (!CrashGuard.isCrashing(ModelRegistry::class.java)) {
                    try {
                        // Both the ModelRegistry and IntegrityChecker guards must pass; a
                        // throwable in the inner block is reported against IntegrityChecker, not
                        // ModelRegistry.
                        if (!CrashGuard.isCrashing(IntegrityChecker::class.java)) {
                            try {
                                IntegrityChecker.enabled = true
                                // The sample flag is read from the named feature switch with false
                                // as its default.
                                IntegrityChecker.sampleEnabled = com.facebook.internal.s_2.b(
                                    "FBSDKFeatureIntegritySample",
                                    s_2.b(),
                                    false
                                )
                            } catch (th: Throwable) {
                                CrashGuard.handle(IntegrityChecker::class.java, th)
                            }
                        }
                    } catch (th2: Throwable) {
                        CrashGuard.handle(ModelRegistry::class.java, th2)
                    }
                }
            }
            13 -> {
                if (!CrashGuard.isCrashing(EventSuggester::class.java)) {
                    try {
                        val started = EventSuggester.started
                        // The tracker is started only when the started flag is clear, and the flag
                        // is set before start is called; a later run with the flag still set skips
                        // the start.
                        if (!started.get()) {
                            started.set(true)
                            EventSuggester.tracker.start()
                        }
                    } catch (th: Throwable) {
                        CrashGuard.handle(EventSuggester::class.java, th)
                    }
                }
            }
            14 -> {
                OverlayController.active = true
                // The controller is marked active before refresh(3) runs, so the refresh sees the
                // active state.
                OverlayController.refresh(3)
            }
            15 -> {
                val activities = ActivityTracker.registry.activities
                var activity: Activity? = null
                try {
                    // The top of the activity stack is peeked without removing it; an empty stack
                    // or any throwable from peek or the cast leaves activity null, and nothing is
                    // added.
                    if (!activities.empty()) {
                        activity = activities.peek() as Activity
                    }
                } catch (e: Throwable) {
                }

                if (activity != null) {
                    // Activities for which shouldSkip is true get no button.
                    if (!ActivityRegistry.shouldSkip(activity)) {
                        val closeListener = OverlayClickListener(2)
                        try {
                            val floatButton: ImageView = ImageView(activity)
                            floatButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
                            // Sizes are dp values converted to pixels with rounding. For example,
                            // at density 2.0 the button is (int)(60.5) = 60 px square, the margins
                            // are 32 px and the padding is 10 px.
                            val size: Int = (activity.resources.displayMetrics.density * 30.0f + 0.5f).toInt()
                            val params: FrameLayout.LayoutParams =
                                FrameLayout.LayoutParams(size, size)
                            params.gravity = 8388661
                            params.setMarginEnd((activity.resources.displayMetrics.density * 16.0f + 0.5f).toInt())
                            params.topMargin = (activity.resources.displayMetrics.density * 16.0f + 0.5f).toInt()
                            val padding: Int =
                                (activity.resources.displayMetrics.density * 5.0f + 0.5f).toInt()
                            floatButton.setPadding(padding, padding, padding, padding)
                            val background: GradientDrawable = GradientDrawable()
                            background.setColor(-2004318072)
                            // A corner radius of half the side length turns the square background
                            // into a circle.
                            background.cornerRadius = size / 2.0f
                            floatButton.background = background
                            floatButton.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            floatButton.setOnClickListener(closeListener)
                            floatButton.isClickable = true
                            floatButton.isFocusable = true
                            val root: ViewGroup = activity.window.decorView as ViewGroup
                            // The button is added straight onto the window's decor view with these
                            // layout params. Any exception while building or adding it is
                            // swallowed, so the activity is left without the button.
                            root.addView(floatButton, params)
                        } catch (th: Exception) {
                        }
                    }
                }
            }
            16 -> {
                a7.c()
            }
            17 -> {
                AFj1zSDK.e()
            }
            18 -> {
                AnalyticsUserIDStore.a()
            }
            19 -> {
                if (!CrashGuard.isCrashing(AppEventQueue::class.java)) {
                    try {
                        // The field is cleared before the flush, and a flush with reason TIMER
                        // runs only when the logger's flush behavior is not EXPLICIT_ONLY.
                        AppEventQueue.e = null
                        if (AppEventsLoggerImpl.Companion.c() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY) {
                            AppEventQueue.d(FlushReason.TIMER)
                        }
                    } catch (th: Throwable) {
                        CrashGuard.handle(AppEventQueue::class.java, th)
                    }
                }
            }
            20 -> {
                if (!CrashGuard.isCrashing(AppEventQueue::class.java)) {
                    try {
                        // The current collection is handed to AppEventStore.b first, then replaced
                        // by a new empty collection, so later events go to an object separate from
                        // the one just handed off.
                        AppEventStore.b(AppEventQueue.c)
                        AppEventQueue.c = AppEventCollection()
                    } catch (th: Throwable) {
                        CrashGuard.handle(AppEventQueue::class.java, th)
                    }
                }
            }
            21 -> {
                val uniqueIds: HashSet<String> = HashSet()
                var keysToBeFlushed: Set<AccessTokenAppIdPair>? = null
                if (!CrashGuard.isCrashing(AppEventQueue::class.java)) {
                    try {
                        keysToBeFlushed = AppEventQueue.c.e()
                    } catch (th: Throwable) {
                        CrashGuard.handle(AppEventQueue::class.java, th)
                    }
                }
                // A null key set, from the guard or a caught throwable, becomes an empty loop, so
                // no calls are made below.
                for (accessTokenAppIdPair in keysToBeFlushed.orEmpty()) {
                    // Collecting into a HashSet means several pairs with the same n value lead to
                    // a single w_2.k call for that value.
                    uniqueIds.add(accessTokenAppIdPair.n)
                }
                for (str in uniqueIds) {
                    w_2.k(str, true)
                }
            }
            22 -> {
                val inProgress = A_2.c
                if (!CrashGuard.isCrashing(A_2::class.java)) {
                    try {
                        try {
                            // Each element is cast to z and called with true; a failed cast or
                            // call stops the loop, and the error reaches CrashGuard through the
                            // outer catch.
                            val iterator = A_2.b.iterator()
                            while (iterator.hasNext()) {
                                (iterator.next() as z).a(true)
                            }
                        } finally {
                            // The finally clears the in-progress flag even when the loop throws,
                            // so the flag is not left set after a failure.
                            inProgress.set(false)
                        }
                    } catch (th: Throwable) {
                        CrashGuard.handle(A_2::class.java, th)
                    }
                }
            }
            23 -> {
                if (!CrashGuard.isCrashing(ProcessStateChecker::class.java)) {
                    try {
                        // The system service returned for "activity" is cast to ActivityManager.
                        // Ordinary exceptions, including a failed cast, are swallowed silently;
                        // other throwables go to CrashGuard.
                        val systemService = s_2.a().getSystemService("activity")
                        ProcessStateChecker.inspect(systemService as ActivityManager)
                    } catch (exception: Exception) {
                    } catch (th: Throwable) {
                        CrashGuard.handle(ProcessStateChecker::class.java, th)
                    }
                }
            }
            24 -> {
                val delay = GarbageManager.delayUpdate()
                // The call is logged with true before the results are stored.
                EventLog.write("GarbageManager-delayUpdate", true)
                // The delay result and a true flag are stored under two keys, with the value
                // passed first and the key second.
                MmkvStore.put(delay, "gFcjZTtlrY")
                MmkvStore.put(true, "lSkVbWZSkV")
            }
            else -> {
            }
        }
    }
}
