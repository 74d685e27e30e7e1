package dramalist

import android.app.Activity
import androidx.lifecycle.LiveData

/** A drama card: its [entity] and the list screen ([host]) that shows it. */
open class DramaCardHolder(val host: Host, val entity: Any?) {
    /** The drama list screen: its current tab and its activity. */
    interface Host {
        fun getStateLiveData(): LiveData<*>

        fun getActivityOrNull(): Activity?
    }
}
