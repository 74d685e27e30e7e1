package activityresult

import android.content.Intent

/** The result of an activity started for a result: its [resultCode] (-1 = OK) and [data]. */
class ResultData(@JvmField val resultCode: Int, @JvmField val data: Intent?)
