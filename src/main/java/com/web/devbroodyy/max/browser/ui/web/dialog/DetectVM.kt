package com.web.devbroodyy.max.browser.ui.web.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialog.refreshList
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The detected-videos sheet's state: the videos it lists ([items]) and the rows it shows
 * ([liveData], filled by [refreshList] from the stored download records).
 */
class DetectVM : ViewModel() {

    val items = mutableListOf<VideoInfo>()
    val liveData = MutableLiveData<List<Any>>()

    @Volatile
    private var loading = false
    private var refreshed = false

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Refreshes the rows now unless [enabled] is false or a refresh is running. The first
     * refresh also selects the default rows (finished ones and ones whose file is gone).
     */
    fun setRefreshEnabled(enabled: Boolean) {
        if (!enabled || loading) return
        val selectDefault = !refreshed
        refreshed = true
        loading = true
        viewModelScope.launch(Dispatchers.IO) { refreshList(selectDefault) }
    }
}
