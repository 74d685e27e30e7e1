package news.list

import android.widget.TextView
import com.web.devbroodyy.max.browser.databinding.ItemNewsListHeaderBinding

/** The news page header's "more" link (back to the top of the list), under the name the page uses. */
val ItemNewsListHeaderBinding.tvMore: TextView get() = firstText
