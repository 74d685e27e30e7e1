package forecast

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.handlers.BrowserItemViewHolder
import app.ui.handlers.HolderListAdapter
import com.web.devbroodyy.max.browser.databinding.ItemDailyWeatherBinding

/** The weather screen's days: date, condition icon, high and low, and the day's line (BrowserItemViewHolder type 5). */
class DailyForecastAdapter : HolderListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowserItemViewHolder =
        BrowserItemViewHolder(ItemDailyWeatherBinding.inflate(LayoutInflater.from(parent.context), parent, false), 5)
}
