package app.ui.handlers

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.choice.WeatherHelper
import com.web.devbroodyy.max.browser.databinding.ActivityRecommendWebsitesBinding
import com.web.devbroodyy.max.browser.databinding.ViewRecentItemBinding
import java.text.SimpleDateFormat

// Row views and helpers under the names BrowserItemViewHolder and ActionFunction use (the other
// row views have fields of these names in their bindings).

/** A recent file row's more button. */
val ViewRecentItemBinding.ivMore: ImageView
    get() = ivIcon

/** The recommended sites' category column. */
val ActivityRecommendWebsitesBinding.firstRecyclerView: RecyclerView
    get() = recommendRecyclerView

/** A date format for the zone [offset] whole hours from GMT (the daily weather's weekday). */
fun WeatherHelper.getDateFormat(offset: Int, pattern: String): SimpleDateFormat =
    createGmtDateFormat(offset, pattern)
