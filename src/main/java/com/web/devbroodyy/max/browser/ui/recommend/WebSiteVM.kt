package com.web.devbroodyy.max.browser.ui.recommend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import web.recommend.adapter.loadWebSites

/** The recommended websites: the categories and the grid rows (headings, sites). */
class WebSiteVM : ViewModel() {

    private val names = MutableLiveData<Any?>()
    private val icons = MutableLiveData<Any?>()

    /** The categories (a list of WebsiteCategory). */
    fun siteNames(): MutableLiveData<Any?> = names

    /** The grid rows (WebsiteGroup headings and WebsiteDetail sites). */
    fun siteIcons(): MutableLiveData<Any?> = icons

    fun load() {
        viewModelScope.launch { loadWebSites(this@WebSiteVM) }
    }
}
