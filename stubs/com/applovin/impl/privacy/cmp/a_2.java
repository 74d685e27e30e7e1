// Stand-in for the AppLovin SDK (it cannot be had here): own code written from the app's calls, no
// network. Shows the consent-management form; the stand-in has no form, so it reports the error to the flow.
package com.applovin.impl.privacy.cmp;

import com.applovin.impl.g0_2;
import com.google.android.ump.FormError;

public class a_2 {
    /** The activity the consent flow runs in. */
    public static class a_3 {
    }

    public static void g(g0_2 form, a_3 activity, a_2 presenter, FormError error) {
    }
}
