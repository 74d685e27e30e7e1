// Stand-in for ML Kit's vision-common internals (ML Kit is not served here): only what the app's
// frame analysis calls. ML Kit sends input-image statistics to its telemetry; the stand-in sends
// nothing (no network).
package com.google.android.gms.internal.mlkit_vision_common;

public final class zzmu {
    private zzmu() {
    }

    /** Records one input image (format, input kind, start time, size, byte count, rotation). */
    public static void zza(zzms logger, int format, int inputType, long startMillis, int height, int width,
            int byteCount, int rotation) {
    }
}
