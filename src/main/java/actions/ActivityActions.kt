package actions

import android.app.Activity
import app.clean.DeeplinkCallback

/** The screen's launch-intent switch of [DeeplinkCallback] kind [kind] (6: hide the Home button, extra "kxtpXatFAX"). */
fun ActivityActions(activity: Activity, kind: Int): () -> Boolean = { DeeplinkCallback(activity, kind).invoke() as Boolean }
