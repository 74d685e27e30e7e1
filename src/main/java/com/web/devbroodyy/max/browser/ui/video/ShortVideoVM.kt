package com.web.devbroodyy.max.browser.ui.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.api.model.WebsiteInfo
import app.common.AppScope
import app.common.ObserverRemover
import app.shortvideo.ShortEvents
import app.shortvideo.ShortItem
import app.shortvideo.ShortListItem
import app.shortvideo.ShortVideoItem
import com.bumptech.glide.StringCache
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShortVideoVM : ViewModel() {

    companion object {
        private const val TAG = "ShortVideoVM"
    }


    var startPosition: Int? = null
    var mediaId: Long? = null

    private var isActive: Boolean = false


    /**
     * Starts as an empty list, never null, so observers get a value on their first observe.
     */
    val videosLiveData = MutableLiveData<List<ShortListItem>>(emptyList())

    fun isActive() = isActive

    fun setActive(active: Boolean) {
        isActive = active
    }

    fun setMediaParams(
        isActive: Boolean,
        mediaId: Long,
        startPosition: Int?
    ) {
        this.isActive = isActive
        this.mediaId = mediaId
        this.startPosition = startPosition
    }

    fun loadVideos() {
        // Swallows every failure, so a failed load cannot crash the app.
        val handler = CoroutineExceptionHandler { _, _ -> }
        AppScope.scope.launch(Dispatchers.IO + handler) {
        }
    }


    private var nextPageToken: String? = null

    fun reload(init: Boolean = false) {
        // Clearing the token makes the next load start from the first page.
        nextPageToken = null
        if (init) {
            // postValue is used because reload may be called off the main thread. The empty list
            // arrives asynchronously.
            videosLiveData.postValue(emptyList())
        }
        loadVideos()
    }

    private var currentVideo: WebsiteInfo? = null
    private var currentIndex = 0
    private val videoList = ArrayList<ShortListItem>()
    fun saveStateToCache(currentIndex: Int) {
        StringCache.index = currentIndex
        StringCache.token = nextPageToken
        StringCache.video = currentVideo
        StringCache.list = videoList
    }

    var statusLiveData = MutableLiveData(false)
    var messageLiveData = MutableLiveData<String>()

    val loadingFlag = MutableLiveData(false)

    var selectedItem: ShortItem? = null
    val updateLiveData = MutableLiveData<Boolean>()
    val pageLiveData = MutableLiveData<String>()
    var scrollPosition: Int? = null
    var isPendingLoad = false

    init {
        // Push state changes broadcast by key to the matching loaded items
        val itemObserver = Observer<Pair<String, Boolean>> { (key, state) ->
            val items = videosLiveData.value
            // Null list means there is nothing to update.
            if (items != null) {
                for (item in items) {
                    // Every item with a matching id is updated, duplicates included.
                    if (item is ShortVideoItem && item.video.id == key) {
                        item.updateState(state)
                    }
                }
            }
        }
        // The observer is removed when this ViewModel is cleared, so it does not outlive the
        // screen.
        addCloseable(ObserverRemover(ShortEvents.itemState, itemObserver))
    }
}
