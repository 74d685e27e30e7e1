package com.web.devbroodyy.max.browser.ui.mine

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.clean.ClearCacheItem
import app.clean.ClearDataTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The clear-browsing-data dialog's model: clears the chosen kinds of data off the main thread. */
class ClearCacheVM(application: Application) : AndroidViewModel(application) {

    /** Clears the data of each of [items] (cookies, history, tabs, icons, web storage), then calls [onDone] on the main thread. */
    fun clearCache(items: List<ClearCacheItem>, onDone: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            ClearDataTask(items, getApplication(), onDone)()
        }
    }
}
