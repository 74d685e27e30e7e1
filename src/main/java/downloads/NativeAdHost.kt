package downloads

import android.view.ViewGroup

/** A dialog that can show a native ad: the container the ad view goes into. */
interface NativeAdHost {
    val adContainer: ViewGroup?
}
