package Z8

import com.liulishuo.okdownload.core.listener.assist.Listener4Assist

/** Creates the listener model of the download task with id [l]'s argument. */
interface d_2 {
    fun l(burst: Int): Listener4Assist.Listener4Model
}
