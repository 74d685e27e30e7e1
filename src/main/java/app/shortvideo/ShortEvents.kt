package app.shortvideo

import androidx.lifecycle.MutableLiveData

/**
 * App-wide short-video events.
 */
object ShortEvents {
    /** (video id, liked): a like toggled on one copy of a video, for the other loaded copies. */
    @JvmField
    val itemState = MutableLiveData<Pair<String, Boolean>>()
}
