/*
 * Lazily opens one shared MMKV store under double-checked locking on the volatile instance, first
 * initializing the library when the app context is available.
 */
package app.ads;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MmkvStore2 {

    public static volatile MMKV instance;
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);

    public static MMKV getInstance() {
        if (instance == null) {
            synchronized (MmkvStore2.class) {
                if (instance == null) {
                    if (!initStarted.get()) {
                        Context context = AdManager.appContext;
                        // compareAndSet lets only one caller start initialization; a failure
                        // resets the flag so a later call can try again, and a null context skips
                        // initialization.
                        if (context != null && initStarted.compareAndSet(false, true)) {
                            try {
                                MMKV.initialize(context);
                            } catch (Throwable e) {
                                initStarted.set(false);
                            }
                        }
                    }
                    instance = MMKV.mmkvWithID("9CnHI9oXPB2TI5LpnRnq");
                }
            }
        }
        return instance;
    }
}
