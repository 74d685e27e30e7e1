package app.choice

import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import com.web.devbroodyy.max.browser.weather.WeatherActivity
import kotlinx.coroutines.launch

/**
 * Callbacks of the weather screen: 0 after the back interstitial (leave the screen), 1 "open" on
 * the location dialog (open the location settings and come back once location is on).
 */
class ChoiceCallback(val activity: WeatherActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.finish()
            else -> {
                try {
                    activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                activity.scope?.cancel(null)
                activity.scope = activity.lifecycleScope.launch { pollGpsPermission(activity) }
            }
        }
    }
}
