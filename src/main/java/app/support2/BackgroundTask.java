/*
 * Runs one of several unrelated jobs, chosen by kind, using three untyped argument slots that
 * run() casts to the types that kind expects. The jobs include stepping an app-bar fling, starting
 * or reporting download tasks, applying WorkManager constraint-proxy flags, delivering download
 * callbacks, throttled retry sends, fetching a device OAID through a vendor-specific path, posting
 * a computed result to a handler, starting an animation, and building exception reports from stack
 * frames. Callers must pair each kind with objects of the right types in the right slots, because
 * a mismatch fails with ClassCastException when run() executes. Kind 1 reposts itself for each
 * animation frame until its fling ends.
 */
package app.support2;

import app.oaid.OppoIdSource;
import app.data.BidQueue;
import app.monitor.MonitorRegistry;

import app.download.internal.DownloadTaskHandler;

import app.connection.ConnectionCallback;

import app.download.DownloadManager;
import app.download.DownloadTask;
import app.download.TaskListener;
import app.download.TaskResultHolder;

import app.listener.ActionClickListener;
import app.listener.DownloadResult;

import app.oaid.DispatcherQueue;
import app.oaid.ProviderTask;

import app.action.AdAction;

import app.queue.TaskQueue;
import app.concurrent.BaseRunnable;
import app.runner.TaskRunnable;
import app.scheduler.RetryScheduler;
import app.request.RetryRequest;
import app.runnable.DispatchRunnable;
import app.session.UserSession;
import app.stack.StackFormatter;
import app.crash.CrashReport;
import app.monitor.AppContextHolder;
import app.monitor.MonitorRegistry;
import app.monitor.ReportType;
import app.reporting.ReportHandler;
import app.cache.ReportCache;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.work.impl.background.systemalarm.ConstraintProxies;
import androidx.work.Logger;
import app.oaid.OaidCallback;
import safety.SafeRunner;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.report.ReportLogger;

import app.view.Bookmark;
import app.view.ViewHelper;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run(). Kinds 0 to 11 have their own cases, and any other value reaches
     * the stack-frame report branch.
     */
    public final int kind;
    /**
     * The meaning and type of each slot depend on kind. The kind-only constructor leaves all three
     * null.
     */
    public Object firstArg;
    public Object secondArg;
    public Object thirdArg;

    /**
     * Mind the order: the first parameter goes to thirdArg and the next two go to firstArg and
     * secondArg, so callers must pass arguments in this rotated order.
     */
    public BackgroundTask(Object thirdArg, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Leaves every slot null, so run() sees null arguments unless the public fields are set before
     * it runs.
     */
    public BackgroundTask(int kind) {
        this.kind = kind;
    }

    /**
     * Stores the arguments in field order, unlike the first constructor.
     */
    public BackgroundTask(Object firstArg, Object secondArg, Object thirdArg, boolean flag, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Fixes kind to 10. run() then attaches bidQueue to the view and starts the animator.
     */
    public BackgroundTask(View view, Bookmark bookmark, BidQueue bidQueue, ValueAnimator animator) {
        this.kind = 10;
        this.firstArg = view;
        this.secondArg = bidQueue;
        this.thirdArg = animator;
    }

    @Override
    public final void run() {
        // Starts at 3, the code that the vendor switch in kind 8 keeps for the one name that
        // assigns nothing. That code selects the service-binding path.
        int brandCode = 3;
        // Index of the first stack frame used by the default branch.
        int start = 5;
        String oaid = null;
        // Holds a value read in kind 8 or the provider result in kind 9. It stays null when
        // nothing is produced.
        Object result = null;
        switch (this.kind) {
            // Subscribes the observer in secondArg for the owner in firstArg on the publisher held
            // in thirdArg.
            case 0:
                ((EventPublisher) this.thirdArg).observe((LifecycleOwner) this.firstArg, (Observer) this.secondArg);
                break;
            case 1:
                View view = (View) this.secondArg;
                // Without a view or a scroller there is nothing to animate, and the task ends.
                if (view != null) {
                    I5.d_2 appBarLayoutBaseBehavior = (I5.d_2) this.thirdArg;
                    OverScroller overScroller = appBarLayoutBaseBehavior.d;
                    if (overScroller != null) {
                        // While the scroller is still moving, its current Y goes to the behavior's
                        // A method and the task reposts itself for the next animation frame. It
                        // therefore runs once per frame until the fling stops.
                        if (overScroller.computeScrollOffset()) {
                            appBarLayoutBaseBehavior.A((CoordinatorLayout) this.firstArg, view, appBarLayoutBaseBehavior.d.getCurrY());
                            view.postOnAnimation(this);
                        } else {
                            // Once the scroller finishes, the behavior's G method runs once. For a
                            // lift-on-scroll bar, the lifted state is then set from shouldLift.
                            I5.d_2 baseBehavior = appBarLayoutBaseBehavior;
                            AppBarLayout abl = (AppBarLayout) view;
                            baseBehavior.G((CoordinatorLayout) this.firstArg, abl);
                            if (abl.isLiftOnScroll()) {
                                abl.setLifted(I5.d_2.shouldLift(I5.d_2.D((CoordinatorLayout) this.firstArg)));
                            }
                        }
                        break;
                    }
                }
                break;
            case 2:
                // firstArg is the task list, secondArg the listener and thirdArg the holder. The
                // holder's startTasks flag picks which path each iteration takes.
                for (DownloadTask downloadTask : (ArrayList<DownloadTask>) this.firstArg) {
                    if (((TaskResultHolder) this.thirdArg).startTasks) {
                        downloadTask.listener = (TaskListener) this.secondArg;
                        TaskQueue taskQueue = DownloadManager.getInstance().taskQueue;
                        taskQueue.getClass();
                        Objects.toString(downloadTask);
                        BaseRunnable taskRunnable;
                        // The completion check, the conflict check and the add to runningTasks run
                        // together under the queue's lock. A task that either check reports is
                        // skipped with continue.
                        synchronized (taskQueue) {
                            if (taskQueue.checkCompleted(downloadTask, null)) {
                                continue;
                            }
                            if (taskQueue.checkConflict(downloadTask, null, null)) {
                                continue;
                            }
                            ActionClickListener actionClickListener = taskQueue.dispatchListener;
                            taskRunnable = new TaskRunnable(downloadTask, false, actionClickListener);
                            taskQueue.runningTasks.add(taskRunnable);
                        }
                        // The runnable executes on this thread after the lock is released, so the
                        // downloads run one after another inside this loop.
                        taskRunnable.run();
                    } else {
                        // In this path the breaks below leave the for loop. The holder's status is
                        // therefore delivered once, using the first task's callbackOnMainThread
                        // flag.
                        TaskResultHolder taskResultHolder = (TaskResultHolder) this.thirdArg;
                        boolean onMainThread = downloadTask.callbackOnMainThread;
                        DownloadTaskHandler downloadTaskHandler = taskResultHolder.handler;
                        if (downloadTaskHandler != null) {
                            if (!onMainThread) {
                                downloadTaskHandler.handleStatus(taskResultHolder);
                                break;
                            } else {
                                // The main-thread handler is created lazily and kept on the holder
                                // for later posts.
                                if (taskResultHolder.mainHandler == null) {
                                    taskResultHolder.mainHandler = new Handler(Looper.getMainLooper());
                                }
                                taskResultHolder.mainHandler.post(new app.retry.RetryRunnable(taskResultHolder, 18));
                            }
                        }
                        break;
                    }
                }
                break;
            case 3:
                // Here firstArg is the Intent, secondArg the Context and thirdArg the receiver's
                // pending result.
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.thirdArg;
                Context context = (Context) this.secondArg;
                Intent intent = (Intent) this.firstArg;
                try {
                    // A missing extra reads as false, which disables that proxy component.
                    boolean booleanExtra = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra2 = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean booleanExtra3 = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra4 = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    Logger instance = Logger.get();
                    String receiverTag = ConstraintProxies.UPDATE_RECEIVER_TAG;
                    instance.getClass();
                    // Each flag enables or disables the matching constraint proxy component.
                    AdAction.setComponentEnabled(context, ConstraintProxies.BATTERY_NOT_LOW, booleanExtra);
                    AdAction.setComponentEnabled(context, ConstraintProxies.BATTERY_CHARGING, booleanExtra2);
                    AdAction.setComponentEnabled(context, ConstraintProxies.STORAGE_NOT_LOW, booleanExtra3);
                    AdAction.setComponentEnabled(context, ConstraintProxies.NETWORK_STATE, booleanExtra4);
                } finally {
                    // Finishing in finally closes the async broadcast even when toggling a
                    // component throws.
                    pendingResult.finish();
                }
                break;
            case 4:
                ((DownloadTask) this.firstArg).listener.onError((DownloadTask) this.firstArg, (app.response.DownloadError) this.secondArg, (IOException) this.thirdArg);
                break;
            case 5:
                ((DownloadTask) this.firstArg).listener.onResult((DownloadTask) this.firstArg, (DownloadResult) this.secondArg, (app.response.ResponseInfo) this.thirdArg);
                break;
            case 6:
                Object[] formatArgs = new Object[1];
                RetryScheduler scheduler = (RetryScheduler) this.thirdArg;
                RetryRequest request = (RetryRequest) this.firstArg;
                // Sends first, then resets the shared counter to zero before the pause is
                // computed.
                scheduler.send(request, (TaskCompletionSource) this.secondArg);
                ((AtomicInteger) scheduler.state.counter).set(0);
                // Wait before the next send, capped at one hour.
                double interval = 60000.0 / scheduler.rate;
                double step = scheduler.step();
                // The delay is base raised to step, times 60000 / rate ms. For example, rate 2,
                // base 2 and step 3 give 30000 × 8 = 240000 ms, which is four minutes. Larger
                // products are held at 3,600,000 ms.
                double delay = Math.min(3.6E06, Math.pow(scheduler.base, step) * interval);
                formatArgs[0] = delay / 1000.0;
                String.format(Locale.US, "%.2f", formatArgs);
                String requestId = request.id;
                Log.isLoggable("FirebaseCrashlytics", 3);
                // The fractional part of the delay is dropped for the sleep.
                long sleepMillis = (long) delay;
                try {
                    // Blocks the running thread for the whole delay. An interrupt cuts the wait
                    // short.
                    Thread.sleep(sleepMillis);
                } catch (InterruptedException ignored) {
                }
                break;
            case 7:
                // When SafeRunner reports this task disabled, the call is skipped. Any Throwable
                // from the call goes to SafeRunner.handle instead of propagating.
                if (!SafeRunner.isDisabled(this)) {
                    try {
                        com.facebook.applinks.b_2.w((Context) this.firstArg, (String) this.secondArg, (L6.b_2) this.thirdArg);
                    } catch (Throwable th) {
                        SafeRunner.handle(this, th);
                    }
                }
                break;
            case 8:
                // Fetches the device OAID through the vendor-specific source.
                ReportLogger reportLogger = (ReportLogger) this.firstArg;
                // One callback instance, built around this task, receives the outcome of whichever
                // vendor path runs.
                OaidCallback webHomeCallback = new OaidCallback(this);
                try {
                    String str = (String) this.secondArg;
                    // A null vendor string throws inside this try, gets reported, and ends kind 8
                    // without a lookup. Unknown names map to -1, and the one case with no
                    // assignment keeps the initial 3.
                    switch (str) {
                        case "LENOVO":
                            brandCode = 5;
                            break;
                        case "SAMSUNG":
                            brandCode = 4;
                            break;
                        case "ONEPLUS":
                            brandCode = 2;
                            break;
                        case "ASUS":
                            brandCode = 0;
                            break;
                        case "OPPO":
                            brandCode = 1;
                            break;
                        case "MEIZU":
                            brandCode = 7;
                            break;
                        case "MOTOLORA":
                            brandCode = 6;
                            break;
                        case "HUAWEI":
                            break;
                        default:
                            brandCode = -1;
                            break;
                    }
                } catch (Throwable th) {
                    reportLogger.report(th.getMessage());
                    break;
                }
                Context context2 = (Context) this.thirdArg;
                // Codes 1 and 2 share one source, as do codes 5 and 6. Each path reports its own
                // Throwable through reportLogger rather than letting it escape run().
                switch (brandCode) {
                    case 0:
                        try {
                            new com.facebook.applinks.b_2(context2, 21).o(webHomeCallback);
                            break;
                        } catch (Throwable error) {
                            reportLogger.report(error.getMessage());
                            break;
                        }
                    case 1:
                    case 2:
                        try {
                            new OppoIdSource(context2).fetchId(webHomeCallback);
                            break;
                        } catch (Throwable error) {
                            reportLogger.report(error.getMessage());
                            break;
                        }
                    case 3:
                        try {
                            DispatcherQueue dispatcherQueue = new DispatcherQueue();
                            dispatcherQueue.context = context2;
                            dispatcherQueue.callback = webHomeCallback;
                            if (context2 != null) {
                                // Binds to a service by action and package with flag 1
                                // (BIND_AUTO_CREATE). The connection callback receives the result,
                                // not this method. With a null context nothing is bound and the
                                // callback is never called.
                                dispatcherQueue.connection = new ConnectionCallback(dispatcherQueue, 5);
                                Intent intent2 = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
                                intent2.setPackage("com.huawei.hwid");
                                ((Context) dispatcherQueue.context).bindService(intent2, (ConnectionCallback) dispatcherQueue.connection, 1);
                                break;
                            }
                        } catch (Throwable error) {
                            reportLogger.report(error.getMessage());
                            break;
                        }
                        break;
                    case 4:
                        try {
                            new ProviderTask(context2, 22).fetchId(webHomeCallback);
                            break;
                        } catch (Throwable error) {
                            reportLogger.report(error.getMessage());
                            break;
                        }
                    case 5:
                    case 6:
                        try {
                            new ProviderTask(context2, 21).fetchId(webHomeCallback);
                            break;
                        } catch (Throwable error) {
                            reportLogger.report(error.getMessage());
                            break;
                        }
                    case 7:
                        try {
                            // A failed package lookup only prints its stack trace. The content
                            // query below is attempted either way.
                            context2.getPackageManager().getPackageInfo("com.meizu.flyme.openidsdk", 0);
                        } catch (Throwable th2) {
                            try {
                                th2.printStackTrace();
                            } catch (Throwable th3) {
                                reportLogger.report(th3.getMessage());
                                break;
                            }
                        }
                        try {
                            Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
                            ContentResolver contentResolver = context2.getContentResolver();
                            String str2 = "Empty";
                            try {
                                // Queries the provider with "oaid" as the selection argument and
                                // reads the "value" column of the first row.
                                Cursor cursorQuery = contentResolver.query(uri, null, null, new String[]{"oaid"}, null);
                                if (cursorQuery != null && !cursorQuery.isClosed()) {
                                    cursorQuery.moveToFirst();
                                    int columnIndex = cursorQuery.getColumnIndex("value");
                                    if (columnIndex > 0) {
                                        oaid = cursorQuery.getString(columnIndex);
                                        result = oaid;
                                    }
                                }
                                // When the query completes, onResult gets whatever was read, which
                                // can be null.
                                webHomeCallback.onResult(false, oaid);
                                if (cursorQuery != null) {
                                    cursorQuery.close();
                                }
                            } catch (Throwable th3) {
                                str2 = th3.getMessage();
                            }
                            // An empty or null oaid also triggers onFailure. Its message is
                            // "Empty", or the query's exception message if the query threw.
                            if (TextUtils.isEmpty(oaid)) {
                                webHomeCallback.onFailure(str2);
                            }
                            break;
                        } catch (Throwable error) {
                            reportLogger.report(error.getMessage());
                            break;
                        }
                    // Code -1, from an unknown vendor name, only reports a fixed failure message;
                    // the callback receives nothing.
                    default:
                        try {
                            reportLogger.report("TradPlus get oaid failded");
                            break;
                        } catch (Throwable error) {
                            reportLogger.report(error.getMessage());
                            break;
                        }
                }
                break;
            case 9:
                try {
                    // Any Exception from the provider is dropped, and result stays null.
                    result = ((app.result.ResultProvider) this.firstArg).call();
                } catch (Exception ignored) {
                }
                // The result, which may be null, reaches the dispatcher on the handler's thread
                // through post, not on this thread.
                DispatchRunnable task = new DispatchRunnable(21, (app.bridge.CallbackDispatcher) this.secondArg, result);
                ((Handler) this.thirdArg).post(task);
                break;
            case 10:
                BidQueue bidQueue = (BidQueue) this.secondArg;
                // The queue is attached to the view before the animator starts.
                ViewHelper.attach((View) this.firstArg, bidQueue);
                ((ValueAnimator) this.thirdArg).start();
                break;
            case 11:
                // Logs the Throwable in firstArg, with secondArg and thirdArg as text, under the
                // EnsureNotReachHere label.
                UserSession.logException(null, (Throwable) this.firstArg, (String) this.secondArg, "EnsureNotReachHere", (String) this.thirdArg);
                break;
            default:
                String str3 = (String) this.secondArg;
                String str4 = (String) this.thirdArg;
                StackTraceElement[] stackTraceElementArr = (StackTraceElement[]) this.firstArg;
                // firstArg is a frame array, secondArg a message and thirdArg extra text. A report
                // needs more than six frames with frame 5 present; a shorter array is ignored.
                if (stackTraceElementArr != null) {
                    // Any Throwable raised while building or delivering the report is caught
                    // below, so run() returns normally.
                    try {
                        if (stackTraceElementArr.length > 6 && (stackTraceElementArr[5]) != null) {
                            String stackTrace;
                            if (stackTraceElementArr.length <= 0) {
                                stackTrace = null;
                            } else {
                                // Frames from index 5 on make up the reported trace.
                                StringBuilder sb = new StringBuilder();
                                // For a 10-frame array, frames 5 through 9 are appended, five
                                // frames in all.
                                for (; start < stackTraceElementArr.length; start++) {
                                    StackFormatter.append(stackTraceElementArr[start], sb);
                                }
                                stackTrace = sb.toString();
                            }
                            // An empty formatted trace produces no report.
                            if (!TextUtils.isEmpty(stackTrace)) {
                                // Frame 5 becomes the report's location, and the current thread
                                // name is recorded with it.
                                CrashReport report = CrashReport.create(stackTraceElementArr[5], stackTrace, str3, Thread.currentThread().getName(), str4, "core_exception_monitor");
                                UserSession.record(report);
                                // The report is recorded in the session, passed to the ENSURE
                                // handler only if one is registered, and then stored in
                                // ReportCache.
                                ReportHandler reportHandler = MonitorRegistry.getInstance().getHandler(ReportType.ENSURE);
                                if (reportHandler != null) {
                                    reportHandler.handle(report, null, false);
                                }
                                ConcurrentHashMap cachedEntries = ReportCache.entries;
                                ConcurrentHashMap monitorEntries = MonitorRegistry.entries;
                                ReportCache.store(null, report);
                                "[report] ".concat(String.valueOf(str3));
                                Context appContext = AppContextHolder.context;
                            }
                        }
                    } catch (Throwable ignored) {
                        Context appContext = AppContextHolder.context;
                    }
                }
                break;
        }
    }

}
