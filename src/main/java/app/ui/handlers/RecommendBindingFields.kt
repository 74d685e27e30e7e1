package app.ui.handlers

import androidx.recyclerview.widget.RecyclerView
import com.web.devbroodyy.max.browser.databinding.ActivityRecommendWebsitesBinding

/** The recommended-sites screen's sites list, as the category click reads it (firstRecyclerView, the category column, is in HolderBindingNames.kt). */
val ActivityRecommendWebsitesBinding.secondRecyclerView: RecyclerView get() = recommendRecyclerView1
