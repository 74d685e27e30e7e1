// Stand-in for the ByteDance ShortPlay SDK's player fragment, which can't be had: a page that
// shows the drama's title and episode and keeps the play/pause state the app drives. A locked
// episode (see PSSDK.isLocked) does not play: the app's listener is asked to unlock it first.
// Written from the app's callers.
package com.bytedance.sdk.shortplay.api

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

open class ShortPlayFragment : Fragment() {

    var shortPlay: ShortPlay? = null
        internal set
    internal var listener: PSSDK.ShortPlayDetailPageListener? = null

    /** The episode shown, from 1. */
    var episode = 1
        private set

    var isPlaying = false
        private set

    /** The app has been asked to unlock [episode] and has not answered yet. */
    private var asked = false

    private var titleView: TextView? = null

    fun startPlay() {
        val play = shortPlay
        if (play != null && PSSDK.isLocked(play, episode)) {
            isPlaying = false
            if (!asked) {
                asked = true
                listener?.showAdIfNeed(play, episode, PSSDK.BlockResult(play, episode))
            }
        } else {
            asked = false
            isPlaying = true
        }
        showTitle()
    }

    /** Moves to episode [index] (as a swipe in the player does) and plays it. */
    fun startPlayIndex(index: Int) {
        if (index != episode) asked = false
        episode = index
        startPlay()
    }

    fun pausePlay() {
        isPlaying = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).also {
            titleView = it
            showTitle()
        }

    override fun onDestroyView() {
        titleView = null
        super.onDestroyView()
    }

    private fun showTitle() {
        titleView?.text = shortPlay?.let { "${it.title} - Episode $episode" } ?: ""
    }
}
