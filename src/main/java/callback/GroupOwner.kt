package callback

import android.app.Activity

/** What a group row of the cleaner belongs to: the screen and the scan state it shows. */
interface GroupOwner {
    val activity: Activity
    val state: Any?
}
