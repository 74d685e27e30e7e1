/*
 * Lets one function-typed object stand in for several different callbacks: the constructor fixes a
 * target and a branch number, and each invoke casts both the target and the two arguments to the
 * types that branch expects, so a mismatched pairing fails with ClassCastException at call time.
 */
package app.browser.actions

import android.view.View
import app.analytics3.EventReporter
import app.choice.ChoiceCallback
import app.choice.LocationPermissionDialog
import app.choice.WeatherUpdateHandler
import app.location.LocationHelper
import app.params.KeyValueWriter
import com.google.gson.JsonObject
import com.web.devbroodyy.max.browser.databinding.ViewFloatVideoBinding
import com.web.devbroodyy.max.browser.notify.FloatingWindowService
import com.web.devbroodyy.max.browser.weather.WeatherActivity
import com.web.devbroodyy.max.browser.weather.weatherIconFive
import news.list.MenuPopup

// Dispatches a two-argument callback to the target selected by the branch index.
class CallbackSwitchAdapter(private val callback: Any, private val branch: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (branch) {
            // Arguments are passed on in reverse order here: p2 is the Long and p1 is the String.
            0 -> (callback as FragmentAdHandler).openUrlInTab(p2 as Long, p1 as String)
            1 -> (callback as JsonObject).addProperty(p1 as String?, p2 as String?)
            2 -> {
                val playbackPosition = p1 as Long
                val duration = p2 as Long
                // The position is stored globally before the bar is set to a percentage; for
                // example, 30000 of 120000 gives 25, and a zero duration throws on the Long
                // division.
                FloatingWindowService.playbackPosition = playbackPosition
                (callback as ViewFloatVideoBinding).progressBar.progress = ((playbackPosition * 100L) / duration).toInt()
            }
            3 -> (callback as KeyValueWriter).put(p1 as String, p2 as String)
            4 -> {
                val isGranted = p1 as Boolean
                val activity = callback as WeatherActivity
                // A denial resets the permission state and shows the dialog again, while a grant
                // requests a location fix and hides the prompt icon.
                if (!isGranted) {
                    activity.locationPermState = 0
                    LocationPermissionDialog().apply {
                        onConfirm = ChoiceCallback(activity, 1)
                    }.show(activity.supportFragmentManager)
                    EventReporter.logEvent2("ZB_Perm_gps_show", null)
                    activity.binding.weatherIconFive.visibility = View.VISIBLE
                } else {
                    LocationHelper.requestLocation(activity, WeatherUpdateHandler(activity, 15))
                    activity.binding.weatherIconFive.visibility = View.GONE
                }
            }
            else -> (p1 as View).let { view ->
                (callback as MenuPopup).listener?.invoke(view, p2 as Int)
            }
        }
    }
}
