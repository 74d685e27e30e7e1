package com.web.devbroodyy.max.browser.ui.start

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the splash: whether the start may go on to the app-open ad ("ad ready": the splash has
 * done its waiting), whether the notification-permission answer is awaited, and whether an ad was
 * asked for before it was ready. Each change of the ad-ready state is posted on [stateLiveData],
 * which StartActivity observes to try the ad.
 */
class StartVM : ViewModel() {
    private val state = MutableLiveData<Boolean>()
    private var activity: StartActivity? = null

    private var adReady = false
    private var notificationPending = false
    private var pendingAd = false
    private var showAd = false
    private var waitingForAd = false
    private var showLoading = false

    fun bind(activity: StartActivity) {
        this.activity = activity
    }

    fun stateLiveData(): LiveData<Boolean> = state

    /** An ad (or the step after the permission prompt) is waiting to go on. */
    fun isPendingAd(): Boolean = pendingAd

    /**
     * Goes on from the splash (StartActivity calls it once the permission answer is in): the start
     * is ready for the ad and [onReady] runs (it tries the ad, whose skip or close opens the next screen).
     */
    fun proceed(activity: StartActivity, onReady: () -> Unit) {
        bind(activity)
        pendingAd = false
        notificationPending = false
        adReady = true
        onReady()
    }

    fun setNotificationPending(pending: Boolean) {
        notificationPending = pending
        if (pending) pendingAd = true
    }

    fun setAdReady(ready: Boolean) {
        adReady = ready
        if (ready) state.value = true
    }

    fun isAdReady(): Boolean = adReady

    fun setShowAd(show: Boolean) {
        showAd = show
    }

    fun setWaitingForAd(waiting: Boolean) {
        waitingForAd = waiting
    }

    fun isReady(): Boolean = adReady && !notificationPending

    fun isWaiting(): Boolean = waitingForAd

    fun setShowLoading(show: Boolean) {
        showLoading = show
    }

    fun setPending(pending: Boolean) {
        pendingAd = pending
    }

    override fun onCleared() {
        activity = null
    }
}
