/*
 * Holds four LiveData slots for the video screen and starts the loading of the video list and of
 * the video details on coroutines, each call returning its Job.
 */
package com.web.devbroodyy.max.browser.file

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VideoOpenVM : ViewModel() {

    val firstData = MutableLiveData<Any?>()
    val secondData = MutableLiveData<Any?>()
    val thirdData = MutableLiveData<Any?>()
    val fourthData = MutableLiveData<Any?>()

    // True once a value has been set, even if that value is null
    fun hasFirst(): Boolean = firstData.isInitialized
    fun hasThird(): Boolean = thirdData.isInitialized
    fun hasFourth(): Boolean = fourthData.isInitialized

    /**
     * Runs on the IO dispatcher inside viewModelScope, so the load is cancelled when the ViewModel
     * is cleared.
     */
    fun loadVideoList(videoPath: String?, onComplete: (() -> Unit)? = null): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            fetchVideoList(videoPath, onComplete)
        }
    }

    /**
     * Uses AppScope, so unlike loadVideoList this keeps running after the ViewModel is cleared.
     */
    fun loadVideoDetails(videoPath: String, oraYear: Long?, oraLanguage: Long?): Job {
        return AppScope.scope.launch { fetchVideoDetails(videoPath, oraYear, oraLanguage) }
    }
}
