// Stand-in for the TradPlus ADX SDK, which can't be had here: only what the app calls.
package com.tp.adx.sdk.common

import android.app.Activity
import java.lang.ref.WeakReference

/** The SDK's global state: the activity in front, as the app reports it. */
class GlobalInner private constructor() {
    private var activityRef: WeakReference<Activity>? = null

    fun getActivity(): Activity? = activityRef?.get()

    fun setActivity(activity: Activity?) {
        activityRef = activity?.let { WeakReference(it) }
    }

    companion object {
        private val instance = GlobalInner()

        @JvmStatic
        fun getInstance(): GlobalInner = instance
    }
}
