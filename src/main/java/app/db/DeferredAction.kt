/*
 * When invoked, runs one of two actions chosen by kind. Kind 0 builds a timeout message for a
 * reader or writer connection, adds the state of both pools, and passes it to
 * ViewUtils.throwSqlException. Any other kind calls AdManager.showInsertAd on a live
 * NewsMidActivity. It then either finishes that activity or, when flag is set, closes the tracked
 * activities that come after MainActivity.
 */
package app.db

import ads.AdManager
import android.app.Activity
import android.database.SQLException
import app.util.ViewUtils
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import com.web.devbroodyy.max.browser.ui.news.NewsMidActivity
import java.util.ArrayList

class DeferredAction(
	private val kind: Int,
	private val target: Any?,
	private val flag: Boolean,
) : () -> Unit {
	override fun invoke() {
		// Every kind other than 0 falls to the activity branch, so target must then be a
		// NewsMidActivity or the cast throws.
		when (kind) {
			0 -> {
				val h = target as ActionClickListener
				val s = if (flag) {
					"reader"
				} else {
					"writer"
				}
				val cause = buildString {
					append("Timed out attempting to acquire a $s connection.")
					append("\n\nWriter pool:\n")
					h.writerPool.dumpState(this)
					append("Reader pool:\n")
					h.readerPool.dumpState(this)
				}
				try {
					ViewUtils.throwSqlException(5, cause)
					// Only reached if the call above returns normally
					throw NullPointerException()
				} catch (e: SQLException) {
					throw e
				}
			}
			else -> {
				val activity = target as NewsMidActivity
				// Nothing happens, not even the ad, once the activity is destroyed or finishing.
				if (!activity.isDestroyed && !activity.isFinishing) {
					AdManager.showInsertAd(activity, "ADS_News_preview_back_home_insert", false)
					if (flag) {
						val activity1 =
							BaseApplication.Companion.activities.firstOrNull { it.javaClass == MainActivity::class.java }
						if (activity1 != null) {
							fun closeActivities(currentActivity: Activity?) {
								// The loop works on a copy because it removes entries from the
								// shared list. Walking from the end finishes the newest entries
								// first and stops at currentActivity, so that activity and every
								// earlier one stay open.
								val list = ArrayList(BaseApplication.Companion.activities)
								for (i in list.indices.reversed()) {
									val activity2 = list[i]
									if (activity2 == currentActivity) {
										return
									} else {
										activity2.finish()
										BaseApplication.Companion.activities.remove(activity2)
									}
								}
							}
							closeActivities(activity1)
						}
					} else {
						activity.finish()
					}
				}
			}
		}
	}
}
