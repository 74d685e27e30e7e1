package app.ads;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util2.AppScope;
import kotlinx.coroutines.Job;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Shared adapter entry point; createAd reports every failure as null rather than throwing.
 */
public final class AdManager implements AdAdapter {
    public static Context appContext;

    public static final AdManager instance = new AdManager();

    // The load-manager side, as the mediation's load steps read it: the ad cache and the
    // placement it loads for, and the items in each stage of loading.

    /** The shared ad cache the loaded sessions go to. */
    public final AdCacheStore cache = AdCacheStore.instance;
    public String placementId = "";
    public String adUnitId = "";
    public String cacheKey = "";
    /** Items to load, in config order, and the ones to load first / again. */
    public final ArrayList<AdItem> items = new ArrayList<>();
    public final ArrayList<AdItem> candidates = new ArrayList<>();
    public final ArrayList<AdItem> retryCandidates = new ArrayList<>();
    /** Items whose load is pending, waiting, or failed. */
    public final ArrayList<AdItem> pending = new ArrayList<>();
    public final ArrayList<AdItem> waiting = new ArrayList<>();
    public final ArrayList<AdItem> failed = new ArrayList<>();
    /** The queues the pending check reads (modes 0, 1 and other). */
    public final ArrayList<AdItem> queue = new ArrayList<>();
    public final ArrayList<AdItem> retryQueue = new ArrayList<>();
    public final ArrayList<AdItem> waitQueue = new ArrayList<>();
    public boolean extraWait;
    public boolean delayEnabled;

    /** Asks the cache for a load of [item]'s placement; the item waits until one arrives. */
    public Object requestAd(AdItem item) {
        synchronized (pending) {
            if (!pending.contains(item)) {
                pending.add(item);
            }
        }
        cache.requestFill(item.placementId, item);
        return Unit.INSTANCE;
    }

    public void loadAdUnit(AdItem item) {
        requestAd(item);
    }

    public void fill(AdItem item) {
        requestAd(item);
    }

    /** Loads every item of this manager. */
    public void loadAds(Context context) {
        for (AdItem item : new ArrayList<>(items)) {
            requestAd(item);
        }
    }

    /** Requests [list] again for [manager] (the items with no ready ad). */
    public static void refill(AdManager manager, Context context, List<AdItem> list) {
        for (AdItem item : list) {
            manager.requestAd(item);
        }
    }

    /** Requests the waiting and failed items of [list] again. */
    public static void refillMissing(AdManager manager, Context context, List<AdItem> list) {
        for (AdItem item : list) {
            manager.failed.remove(item);
            manager.requestAd(item);
        }
    }

    @Override
    public final void setDebugMode(boolean z) {
    }

    @Override
    public final ItemRecord createAd(Object obj, AdType type, AdKind kind) {
        // Needs both initialize and a loaded config; before then every request yields null.
        Context context = appContext;
        if (context == null) {
            return null;
        }
        if (RemoteConfigManager.config == null) {
            return null;
        }
        try {
            // Dispatches to the factory for the requested ad type
            switch (AdTypeSwitchMap.$SwitchMap$app$ads$AdType[type.ordinal()]) {
                case 1:
                    return ItemRecords.create(obj, kind, type);
                case 2:
                    return ItemRecords.create(obj, kind, type);
                case 3:
                    return ItemRecords.create(obj, kind, type);
                case 4:
                    // Type 4 accepts only a String payload; anything else yields null.
                    return obj instanceof String ? ItemRecords.create(obj, kind, type) : null;
                default:
                    return null;
            }
        } catch (Throwable th) {
            // The failure is wrapped and dropped, so the caller only sees null.
            ResultKt.createFailure(th);
            return null;
        }
    }

    @Override
    public final void onEvent(String str) {
    }

    @Override
    public final void initialize(Context context) {
        appContext = context.getApplicationContext();
        Context ctx = appContext;
        if (ctx != null) {
            AtomicBoolean initialized = MmkvStore2.initStarted;
            // compareAndSet runs MMKV setup at most once; a failed setup clears the flag so a
            // later initialize retries.
            if (initialized.compareAndSet(false, true)) {
                try {
                    MMKV.initialize(ctx);
                } catch (Throwable th) {
                    initialized.set(false);
                }
            }
        }
        AdConfigStore store = AdConfigStore.instance;
        Context applicationContext = context.getApplicationContext();
        // Under the store lock, any earlier fetch job is cancelled before a new fetch launches,
        // while started is still false.
        synchronized (store) {
            if (!AdConfigStore.started.get()) {
                Job job = AdConfigStore.job;
                if (job != null) {
                    job.cancel(null);
                }
                BuildersKt.launch(AppScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfigFetchBlock(applicationContext, null));
            }
        }
    }
}
