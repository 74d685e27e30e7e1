package forecast

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseNewsAdapter
import app.base.BindingViewHolder
import app.choice.WeatherHelper
import app.weather.DailyWeather
import com.web.devbroodyy.max.browser.databinding.ItemHourlyWeatherBinding

/** The weather screen's hours: time, condition icon and temperature. */
class HourlyForecastAdapter : BaseNewsAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        HourHolder(ItemHourlyWeatherBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class HourHolder(val hour: ItemHourlyWeatherBinding) : BindingViewHolder(hour) {
        override fun bind(item: Any) {
            val weather = item as DailyWeather
            hour.time.text = WeatherHelper.formatTime(weather.timeOffset / 3600, (weather.time ?: 0L) * 1000)
            hour.temperature.text = "${weather.temperature?.max?.toInt() ?: 0}${WeatherHelper.getTemperatureUnitSymbol()}"
            weather.condition?.let { hour.icon.setImageResource(it.getIconResId(!weather.isDay)) }
        }
    }
}
