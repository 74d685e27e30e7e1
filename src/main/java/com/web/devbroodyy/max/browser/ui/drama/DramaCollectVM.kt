/*
 * Holds the collected dramas for the collection screen and runs the helpers that load and save
 * collections on the IO dispatcher. Because they run in viewModelScope, they are cancelled when
 * the ViewModel is cleared.
 */
package com.web.devbroodyy.max.browser.ui.drama

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.DramaPlaying
import app.drama.loadCollections
import app.drama.saveDramaCollect
import app.ui.base.MutableState
import com.bytedance.sdk.shortplay.api.ShortPlay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DramaCollectVM : ViewModel() {

    /**
     * Starts as an empty list, so the first value the screen observes shows its empty view.
     */
    val dramaList = MutableState<List<ShortPlay>>(emptyList())

    init {
        viewModelScope.launch(Dispatchers.IO) {
            loadCollections()
        }
    }

    fun collectDrama(item: DramaPlaying, favorite: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            saveDramaCollect(item, favorite)
        }
    }
}
