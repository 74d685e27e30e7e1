package com.web.devbroodyy.max.browser.ui.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.api.model.ApiClient
import app.api.model.MediaSeekRequest
import app.api.model.TokenRequest
import app.api.model.WebsiteInfo
import app.util2.AppScope
import app.common.ObserverRemover
import app.startup2.ActionDispatcher
import app.startup2.FunctionObserver
import app.shortvideo.ShortEvents
import app.shortvideo.ShortListItem
import app.shortvideo.ShortVideoItem
import app.ui.base.MutableState
import app.shortvideo.ShortVideoHandoff
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ShortVideoVM : ViewModel() {

    companion object {
        private const val TAG = "ShortVideoVM"

        /**
         * Pushes a like state broadcast by video id to the matching loaded items.
         */
        @JvmStatic
        fun handlePair(vm: ShortVideoVM, pair: Pair<String, Any?>) {
            val (key, state) = pair
            val items = vm.videosLiveData.value
            // Null list means there is nothing to update.
            if (items != null) {
                for (item in items) {
                    // Every item with a matching id is updated, duplicates included.
                    if (item is ShortVideoItem && item.video.id == key) {
                        item.updateState(state == true)
                    }
                }
            }
        }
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
        // Opened from the feed grid: start from the list that the grid saved.
        if (startPosition != null && videoList.isEmpty() && ShortVideoHandoff.list.isNotEmpty()) {
            currentIndex = ShortVideoHandoff.index
            nextPageToken = ShortVideoHandoff.token
            currentVideo = ShortVideoHandoff.video
            videoList.addAll(ShortVideoHandoff.list)
            videosLiveData.value = ArrayList(videoList)
        }
    }

    /** False once the server has sent its last page. */
    @Volatile
    var canLoadMore = true

    @Volatile
    private var loading = false

    /** Bumped by reload so that a load started before it drops its result. */
    @Volatile
    private var generation = 0

    /**
     * Loads the next page (the creator's videos when active) and appends it to the list.
     */
    fun loadVideos() {
        // After the last page there is nothing more: a load would ask for the first page again.
        if (loading || !canLoadMore) return
        loading = true
        val first = videoList.isEmpty()
        val gen = generation
        // Swallows every failure, so a failed load cannot crash the app.
        val handler = CoroutineExceptionHandler { _, e ->
            if (gen != generation) return@CoroutineExceptionHandler
            loading = false
            loadingFlag.postValue(false)
            updateLiveData.postValue(false)
            messageLiveData.postValue(e.message ?: e.javaClass.simpleName)
        }
        loadingFlag.postValue(true)
        if (first) updateLiveData.postValue(true)
        AppScope.scope.launch(Dispatchers.IO + handler) {
            val token = nextPageToken
            val response = if (isActive) {
                ApiClient.service.seekShortVideoMedia(MediaSeekRequest(token, mediaId))
            } else {
                ApiClient.service.seekShortVideos(TokenRequest(token))
            }
            val data = response.getData()
            if (response.code != 0 || data == null) {
                throw IllegalStateException("code ${response.code}")
            }
            val records = data.records.orEmpty()
            // A list started from a feed row's videos may hold some of the page already.
            val shown = synchronized(videoList) { videoList.mapNotNull { (it as? ShortVideoItem)?.video?.id }.toSet() }
            val items = records.filter { it.newsId.toString() !in shown }.map { article ->
                ShortVideoItem(article).also {
                    it.viewModel = this@ShortVideoVM
                }
            }
            synchronized(videoList) {
                if (gen != generation) return@launch
                for (item in items) {
                    item.position = videoList.size
                    videoList.add(item)
                }
                nextPageToken = data.token
                canLoadMore = !data.token.isNullOrEmpty() && records.isNotEmpty()
            }
            if (data.mediaInfo != null) currentVideo = data.mediaInfo
            videosLiveData.postValue(ArrayList(videoList))
            loading = false
            loadingFlag.postValue(false)
            updateLiveData.postValue(false)
        }
    }

    /** The media info of the creator whose videos are loaded (active mode). */
    fun currentMedia(): WebsiteInfo? = currentVideo

    private val menuAction = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emits when an action of the item menu sheet is chosen. */
    fun menuActionEvent(): MutableSharedFlow<Unit> = menuAction


    private var nextPageToken: String? = null

    fun reload(init: Boolean = false) {
        // Clearing the token makes the next load start from the first page.
        synchronized(videoList) {
            generation++
            loading = false
            nextPageToken = null
            canLoadMore = true
            videoList.clear()
        }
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
        ShortVideoHandoff.index = currentIndex
        ShortVideoHandoff.token = nextPageToken
        ShortVideoHandoff.video = currentVideo
        ShortVideoHandoff.list = synchronized(videoList) { ArrayList(videoList) }
    }

    var statusLiveData = MutableLiveData(false)
    var messageLiveData = MutableLiveData<String>()

    val loadingFlag = MutableState(false)

    var selectedItem: ShortListItem? = null
    val updateLiveData = MutableState<Boolean>()
    val pageLiveData = MutableLiveData<String>()
    var scrollPosition: Int? = null
    var isPendingLoad = false

    init {
        // Push state changes broadcast by key to the matching loaded items
        val itemObserver = FunctionObserver(ActionDispatcher(this, 10))
        // The observer is removed when this ViewModel is cleared, so it does not outlive the
        // screen.
        addCloseable(ObserverRemover(ShortEvents.itemState, itemObserver))
    }
}
