package com.web.devbroodyy.max.browser.ui.drama

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.drama.saveDramaWatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.room.util.performBlocking
import app.data.DatabaseQuery
import app.data.DramaPlaying
import com.web.devbroodyy.max.browser.db.BrowserDB
import app.data.DramaState
import app.data.EntityInsertAdapter
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay

/**
 * The drama player's state: the drama, its current episode, whether it is collected, its cover
 * and its watch state (the dramaplaying record: episode and played time).
 */
class DramaDetailVM : ViewModel() {

    private val play = MutableLiveData<ShortPlay>()
    private val episode = MutableLiveData(1)
    private val collect = MutableLiveData(false)
    private val cover = MutableLiveData<String?>()
    private val adConfig = MutableLiveData<DramaState?>()

    fun playData(): LiveData<ShortPlay> = play

    fun episodeData(): LiveData<Int> = episode

    fun collectData(): LiveData<Boolean> = collect

    fun coverData(): LiveData<String?> = cover

    fun adConfigData(): LiveData<DramaState?> = adConfig

    fun setPlay(shortPlay: ShortPlay) {
        play.value = shortPlay
        cover.value = shortPlay.coverImage
        val state = adConfig.value?.takeIf { it.dramaId == shortPlay.id } ?: DramaState().also {
            it.dramaId = shortPlay.id
        }
        state.updateTime = System.currentTimeMillis()
        adConfig.value = state
        episode.value = state.episode
        // The drama's stored rows: its watch states (dramastate) and its favourites and history
        // row (dramaplaying: whether it is liked, the episode last watched).
        viewModelScope.launch(Dispatchers.IO) {
            val db = BrowserDB.getInstance()
            val saved = (performBlocking(db, true, false, DatabaseQuery(shortPlay.id, 1)) as List<*>)
                .filterIsInstance<DramaState>().maxByOrNull { it.updateTime }
            val row = performBlocking(db, true, false, DatabaseQuery(shortPlay.id, 2)) as DramaPlaying?
            withContext(Dispatchers.Main) {
                setCollected(row?.collect == 1)
                (row?.playing?.takeIf { it > 0 } ?: saved?.episode)?.let { setEpisode(it) }
            }
        }
    }

    /** Fetches drama [id]; [callback] gets the drama, or null when it is unknown. */
    fun loadPlay(id: Long, callback: (Any?) -> Any?) {
        val shortPlay = PSSDK.findById(id)
        callback(shortPlay)
        if (shortPlay != null) setPlay(shortPlay)
    }

    fun setEpisode(index: Int) {
        val total = play.value?.total ?: index
        val value = index.coerceIn(1, maxOf(1, total))
        adConfig.value?.episode = value
        episode.value = value
    }

    fun setCollected(collected: Boolean) {
        collect.value = collected
    }

    fun toggleCollect() {
        collect.value = collect.value != true
    }

    /** Records when the page was left, with the episode being watched (its dramastate row, and the watch history). */
    fun onPagePause() {
        val state = adConfig.value?.also {
            it.episode = episode.value ?: it.episode
            it.updateTime = System.currentTimeMillis()
        }
        val watched = play.value ?: return
        val at = episode.value ?: 1
        viewModelScope.launch(Dispatchers.IO) {
            state?.let { s -> performBlocking(BrowserDB.getInstance(), false, true) { EntityInsertAdapter(1).insert(it, s) } }
            saveDramaWatch(watched, at)
        }
    }
}
