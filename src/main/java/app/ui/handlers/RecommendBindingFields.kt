package app.ui.handlers

import androidx.recyclerview.widget.RecyclerView
import com.web.devbroodyy.max.browser.databinding.ActivityRecommendWebsitesBinding

/*
 * The recommended-sites screen's two lists under the names the category click reads them by:
 * the category column (first) and the sites list (second).
 */

val ActivityRecommendWebsitesBinding.firstRecyclerView: RecyclerView get() = recommendRecyclerView

val ActivityRecommendWebsitesBinding.secondRecyclerView: RecyclerView get() = recommendRecyclerView1
