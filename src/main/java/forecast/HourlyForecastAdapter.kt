/*
 * Builds the hourly forecast rows, each an hourly weather layout wrapped in a
 * BrowserItemViewHolder of type 6.
 */
package forecast

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.handlers.BrowserItemViewHolder
import app.ui.handlers.HolderListAdapter
import com.web.devbroodyy.max.browser.databinding.ItemHourlyWeatherBinding

/** The weather screen's hours: time, condition icon and temperature (BrowserItemViewHolder type 6). */
class HourlyForecastAdapter : HolderListAdapter() {

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowserItemViewHolder =
        BrowserItemViewHolder(ItemHourlyWeatherBinding.inflate(LayoutInflater.from(parent.context), parent, false), 6)
}
