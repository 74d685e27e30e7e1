// Stand-in for the AppLovin SDK (it cannot be had here): own code written from the app's calls, no
// network. Reports an ad error to a handler.
package com.applovin.impl;

public class i_2 {
    /** Hears an ad's error. */
    public interface b_2 {
        void onError(String ad, String message);
    }

    public static void a(i_2 wrapper, b_2 handler, String ad, String message) {
        if (handler != null) {
            handler.onError(ad, message);
        }
    }
}
