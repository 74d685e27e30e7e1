package com.web.devbroodyy.max.browser.ui.mine.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.model.ApiClient
import com.jeremyliao.liveeventbus.LiveEventBus
import common.EventLogger
import common.LoginEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import params.ApiParams
import startup.AppInitializer
import app.cache.SyncManager as SyncCacheManager

class SyncVM : ViewModel() {

    fun syncAll(onComplete: () -> Unit) {
        // Runs the cloud sync now (past its 3-hour throttle) and calls onComplete on the main
        // scope once it has ended.
        viewModelScope.launch {
            SyncCacheManager.startSync(true)
            SyncCacheManager.syncJob?.join()
            onComplete.invoke()
        }
    }

    fun logout() {
        EventLogger.logEvent("ZB_Login_quit", null)

        // 如果有启动的定时任务则要结束定时任务
        val job = SyncCacheManager.syncJob
        job?.cancel()

        SyncManager.isSyncing.postValue(false)
        viewModelScope.launch {
            // The server ends the session (its sign-out call) while the request still carries the token.
            withContext(Dispatchers.IO) { runCatching { ApiClient.request(ApiParams.build()).execute() } }
            AppInitializer.resetUserInfo()
            LiveEventBus.get<Any>(LoginEvent::class.java.name).post(LoginEvent())
        }
    }

    /** The account row's action (SyncViewListener kind 4): signs out. */
    fun performAction() = logout()
}
