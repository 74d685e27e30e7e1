// Stand-in for an obfuscated class of the Facebook SDK (the SDK cannot be had here): a() is the
// SDK's application context.
package com.facebook;

import android.content.Context;

public final class s_2 {
    private s_2() {
    }

    public static Context a() {
        return FacebookSdk.getApplicationContext();
    }
}
