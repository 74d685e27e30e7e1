// Stand-in for the AppLovin SDK (it cannot be had here): own code written from the app's calls, no
// network. Caches ad resources in a folder; the stand-in downloads nothing.
package com.applovin.impl.sdk;

import java.io.File;

public class c_2 {
    /** The queue of resources to cache. */
    public static class c_3 {
    }

    /** Hears that caching finished. */
    public interface a_2 {
        void onCached(File folder);
    }

    public static void b(c_2 manager, File folder, c_3 queue, a_2 callback) {
        if (callback != null) {
            callback.onCached(folder);
        }
    }
}
