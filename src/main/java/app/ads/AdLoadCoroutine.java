/*
 * Runs one ad creation as a coroutine body. invoke builds a fresh copy through create and runs
 * invokeSuspend once. That body creates the ad from context and kind, hands the ad or null to
 * callback, and on success reports the load with the unit id, slot index, price and cache flag.
 * Nothing suspends, so the body finishes in one call and returns Unit.
 */
package app.ads;

import app.ads.MediationReport;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class AdLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final Object context;
    public final AdKind kind;
    public final Function1 callback;
    public final String adUnitId;
    public final int index;
    public final double price;
    public final boolean cacheEnabled;

    public AdLoadCoroutine(Object context, AdKind kind, Function1 callback, String adUnitId,
                           int index, double price, boolean cacheEnabled, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.kind = kind;
        this.callback = callback;
        this.adUnitId = adUnitId;
        this.index = index;
        this.price = price;
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        double price = this.price;
        boolean cacheEnabled = this.cacheEnabled;
        AdLoadCoroutine copy = new AdLoadCoroutine(context, kind, callback, adUnitId,
                index, price, cacheEnabled, completion);
        copy.scope = scope;
        return copy;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AdLoadCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before any ad work starts.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        ItemRecord ad = ResultChecker.createAd(context, AdType.PLATFORM_TOPON, kind);
        if (ad != null) {
            // The callback sees the ad before the load is reported; when the ad is null the
            // callback gets null and nothing is reported.
            callback.invoke(ad);
            Integer num = new Integer(index);
            double price = this.price;
            boolean cacheEnabled = this.cacheEnabled;
            MediationReport.reportLoad(ad, adUnitId, kind.type, 26, num, price, cacheEnabled);
        } else {
            callback.invoke(null);
        }
        return Unit.INSTANCE;
    }

}
