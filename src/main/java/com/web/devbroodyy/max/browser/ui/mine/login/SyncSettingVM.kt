/*
 * Keeps the sync mask in AppInitializer.cacheVersion, stores it per user through MmkvStore and
 * publishes it to the settings screen.
 */
package com.web.devbroodyy.max.browser.ui.mine.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import startup.AppInitializer
import app.util2.MmkvStore

/**
 * 同步内容设置页面VM
 */
class SyncSettingVM : ViewModel() {
    val syncMask: MutableLiveData<Int?> = MutableLiveData(AppInitializer.cacheVersion)

    /**
     * Toggles one bit. add is the row's current selection, so true clears the flag and false sets
     * it. For example, mask 15 with add true for flag 1 gives 14.
     */
    fun setSyncFlag(flag: Int, add: Boolean) {
        if (add) {
            val old = AppInitializer.cacheVersion
            AppInitializer.cacheVersion = old!! and (flag.inv())
            MmkvStore.put(
                AppInitializer.cacheVersion,
                "mdDgWBXZJF" + AppInitializer.getUserId()
            )
        } else {
            val old = AppInitializer.cacheVersion
            AppInitializer.cacheVersion = old!! or flag
            MmkvStore.put(
                AppInitializer.cacheVersion,
                "mdDgWBXZJF" + AppInitializer.getUserId()
            )
        }
        syncMask.postValue(AppInitializer.cacheVersion)
    }

}
