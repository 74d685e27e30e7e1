// Stand-in for the AppLovin SDK (it cannot be had here): own code written from the app's calls, no
// network. The SDK's mediation service; its mediated loads run inside the real SDK only, so the
// stand-in starts none (no app code starts one either).
package com.applovin.impl.mediation;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import com.applovin.impl.mediation.ads.a_2;
import com.applovin.impl.q2_2;
import com.applovin.impl.t2_2;

public class MediationServiceImpl {

    /** Loads a full-screen ad through a mediated adapter; the stand-in has no network to ask. */
    public static void a(MediationServiceImpl service, h_2 adapter, String adUnitId,
            MaxAdapterParametersImpl parameters, q2_2 ad, Activity activity, a_2.a_3 listener) {
    }

    /** Loads a banner ad into [container] through a mediated adapter; the stand-in has no network to ask. */
    public static void h(MediationServiceImpl service, t2_2 ad, h_2 adapter, ViewGroup container,
            Lifecycle lifecycle, Activity activity, a_2.a_3 listener) {
    }
}
