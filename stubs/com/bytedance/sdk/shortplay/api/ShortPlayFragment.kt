// Stand-in for the ByteDance ShortPlay SDK's player fragment, which can't be had: an empty page
// that keeps the play/pause state the app drives. Written from the app's callers.
package com.bytedance.sdk.shortplay.api

import androidx.fragment.app.Fragment

open class ShortPlayFragment : Fragment() {

    var isPlaying = false
        private set

    fun startPlay() {
        isPlaying = true
    }

    fun pausePlay() {
        isPlaying = false
    }
}
