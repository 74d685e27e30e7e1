/*
 * Runs one rewarded-ad load for AdMobRewardAd as a coroutine body. It builds the request from the
 * ad's armValue, then starts the SDK's asynchronous load with a RewardedLoadCallback bound to the
 * ad and unit id. It returns at once, and results arrive through that callback.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RewardedLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String adUnitId;
    public final AdMobRewardAd listener;
    public final Context context;

    public RewardedLoadCoroutine(String str, AdMobRewardAd ad, Context context, Continuation continuation) {
        super(2, continuation);
        this.adUnitId = str;
        this.listener = ad;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RewardedLoadCoroutine(this.adUnitId, this.listener, this.context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdMobRewardAd ad = this.listener;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any load starts.
        ResultKt.throwOnFailure(obj);
        try {
            AdRequest adRequest = AdLoadState.buildRequest(ad.armValue);
            Context context = this.context;
            String str = this.adUnitId;
            RewardedAd.load(context, str, adRequest, new RewardedLoadCallback(ad, str));
        } catch (Throwable unused) {
            ad.onLoadFailed(-10007, "ERROR_LOAD_EXCEPTION");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a fresh copy bound to the continuation and runs its body with Unit as the resume
        // value.
        return ((RewardedLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
