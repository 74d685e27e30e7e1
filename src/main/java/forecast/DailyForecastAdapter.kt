package forecast

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseNewsAdapter
import app.base.BindingViewHolder
import app.choice.WeatherHelper
import app.weather.DailyWeather
import com.web.devbroodyy.max.browser.databinding.ItemDailyWeatherBinding

/** The weather screen's days: date, condition icon, high and low, and the day's line. */
class DailyForecastAdapter : BaseNewsAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DayHolder(ItemDailyWeatherBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class DayHolder(val day: ItemDailyWeatherBinding) : BindingViewHolder(day) {
        override fun bind(item: Any) {
            val weather = item as DailyWeather
            val unit = WeatherHelper.getTemperatureUnitSymbol()
            day.dateText.text = WeatherHelper.createGmtDateFormat(weather.timeOffset / 3600, "MM/dd")
                .format((weather.time ?: 0L) * 1000)
            day.maxTempText.text = "${weather.temperature?.max?.toInt() ?: 0}$unit"
            day.minTempText.text = "${weather.temperature?.min?.toInt() ?: 0}$unit"
            weather.condition?.let { day.iconImage.setImageResource(it.getIconResId(!weather.isDay)) }
            day.lineChart.weather = weather
            day.lineChart.invalidate()
        }
    }
}
