package com.web.devbroodyy.max.browser.ui.recommend

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.clean.DeeplinkCallback
import app.task.FunctionObserver
import app.ui.base.BaseActivity
import com.web.devbroodyy.max.browser.databinding.ActivityRecommendWebsitesBinding
import web.recommend.adapter.CategoryAdapter
import web.recommend.adapter.DetailAdapter
import web.recommend.adapter.RecommendCallback

/**
 * Recommended websites: a column of categories and a grid of sites, two to a row, under group
 * headings. A tap on a category scrolls the grid to its group; a site opens in a new tab.
 */
class RecommendWebsitesActivity : BaseActivity<ActivityRecommendWebsitesBinding, WebSiteVM>() {

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.recommendRecyclerView.layoutManager = SnappingLinearLayoutManager(this)
        binding.recommendRecyclerView.adapter = DeeplinkCallback(this, 9).invoke() as CategoryAdapter
        val detailAdapter = DetailAdapter(this)
        binding.recommendRecyclerView1.layoutManager = GridLayoutManager(this, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Headings and the bottom spacer take the whole row.
                override fun getSpanSize(position: Int): Int =
                    if (detailAdapter.getItemViewType(position) == 0) 1 else 2
            }
        }
        binding.recommendRecyclerView1.adapter = detailAdapter
        binding.recommendRefreshLayout.setOnRefreshListener { refreshList() }
    }

    override fun onViewReady() {
        viewModel.siteIcons().observe(this, FunctionObserver(7, RecommendCallback(this, 1)))
        viewModel.siteNames().observe(this, FunctionObserver(7, RecommendCallback(this, 2)))
        refreshList()
    }

    /** Loads the sites again. */
    fun refreshList() {
        binding.recommendRefreshLayout.isRefreshing = true
        viewModel.load()
    }

    /** The empty state's button: try again. */
    fun onViewClicked() {
        refreshList()
    }

    companion object {
        /** The category column's adapter of [activity]. */
        @JvmStatic
        fun createAdapter(activity: RecommendWebsitesActivity): CategoryAdapter = CategoryAdapter(activity)
    }
}
