package app.browser.actions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.api.model.RecordsResponse
import app.choice.WeatherHelper
import app.data.NewsListEntry
import app.choice.temperature
import app.util2.MmkvStore
import app.weather.DailyWeather
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.ui.web.widget.rlWeather
import app.data.NaviData
import app.settings.TabManager
import kotlinx.coroutines.launch

/**
 * WebFragment's click and data callbacks, one a kind: 0 the download button (the sheet of the
 * page's detected videos, or the no-video popup), 1 the home page's shortcut grid, 4 a news page (into the home feed),
 * 3 the short-video advice (the feed's short-video row), 5 the weather of the current place (the
 * home page's weather card).
 */
class AnalyzerBinding(private val fragment: WebFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            // The videos the button counts (found on the page of its last count) go to the
            // detected-videos sheet, after their download records are looked up.
            val activity = fragment.activity ?: return
            val videos = app.browser.VideoSniffer.findVideos(fragment.pageTitle)
            if (videos.isNotEmpty()) app.util2.AppScope.launch { queryEntries(videos, activity, fragment) }
            else {
                // None: the no-video popup, whose report tells the server (WebActionRunnable kind 2).
                val popup = com.web.devbroodyy.max.browser.databinding.DialogNoVideoBinding.inflate(activity.layoutInflater)
                val dialog = android.app.Dialog(activity)
                dialog.setContentView(popup.root)
                popup.messageText.setOnClickListener { dialog.dismiss(); WebActionRunnable(fragment, 2).invoke() }
                dialog.show()
            }
            return
        }
        val binding = fragment.viewBinding ?: return
        when (kind) {
            1 -> {
                val list = (value as? List<*>)?.filterIsInstance<NaviData>() ?: return
                binding.webHomeView.setNaviData(list)
            }
            4 -> {
                // A news page: its articles go under the head rows (the empty row makes way), the
                // first page with the in-feed ad slot; articles already shown are not repeated. A
                // first page that came with articles replaces those shown (a refresh).
                val page = value as? app.news.model.NewsPage ?: return
                val home = binding.webHomeView
                val adapter = home.binding.rvNews.adapter as? news.adapter.NewsFeedAdapter ?: return
                val replace = fragment.viewModel.firstPage && page.articles.isNotEmpty()
                fragment.viewModel.firstPage = false
                val rows = adapter.latestList.filter { it !== home.emptyEntity && !(replace && (it is app.data.NewsArticle || it is app.data.NewsAdEntry)) }
                    .filterIsInstance<app.data.ListItem>()
                val shown = rows.filterIsInstance<app.data.NewsArticle>()
                val fresh: List<app.data.ListItem> = page.articles.filter { a -> shown.none { it.id == a.id } }
                adapter.submitList(withShorts(rows + if (shown.isEmpty()) home.delta(fresh) else fresh, fragment.viewModel.advice.value))
                home.refreshAll()
            }
            3 -> {
                val adapter = binding.webHomeView.binding.rvNews.adapter as? news.adapter.NewsFeedAdapter ?: return
                adapter.submitList(withShorts(adapter.latestList.filterIsInstance<app.data.ListItem>(), value))
                binding.webHomeView.refreshAll()
            }
            5 -> {
                val weather = value as? DailyWeather ?: return
                val card = binding.webHomeView.headerBinding.rlWeather
                card.requireViewById<ImageView>(R.id.iv_home_weather).setImageResource(weather.iconRes())
                card.requireViewById<TextView>(R.id.tv_home_weather_temp).text = weather.temperature() + WeatherHelper.getTemperatureUnitSymbol()
                card.requireViewById<TextView>(R.id.tv_home_weather_city).text = MmkvStore.getString("KEY_LAST_LOC_CITY", null)
                binding.webHomeView.refreshAll()
            }
            else -> binding.webHomeView.refreshAll()
        }
    }

    /** [rows] with the short-video row of [advice] after the two head rows (none while it has no videos). */
    private fun withShorts(rows: List<app.data.ListItem>, advice: Any?): List<app.data.ListItem> {
        val list = rows.filter { it !is NewsListEntry }.toMutableList()
        val shorts = advice as? RecordsResponse
        if (!shorts?.records.isNullOrEmpty()) list.add(minOf(2, list.size), NewsListEntry(shorts))
        return list
    }
}
