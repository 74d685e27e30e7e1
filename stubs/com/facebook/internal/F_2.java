// Stand-in for an obfuscated utility class of the Facebook SDK (the SDK cannot be had here):
// m() names the app, by its package name.
package com.facebook.internal;

import android.content.Context;

public final class F_2 {
    private F_2() {
    }

    public static String m(Context context) {
        return context == null ? "" : context.getPackageName();
    }
}
