// Stand-in for ML Kit's vision-common internals (ML Kit is not served here): only what the app's
// frame analysis calls. The logger of one ML Kit library, by name.
package com.google.android.gms.internal.mlkit_vision_common;

public final class zzms {
    private final String name;

    private zzms(String name) {
        this.name = name;
    }

    /** The logger of the library [name]. */
    public static zzms zzb(String name) {
        return new zzms(name);
    }

    public String getName() {
        return name;
    }
}
