package com.web.devbroodyy.max.browser.zenad

import ads.AdManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.analytics3.AnalyticsEvent
import app.ads.NativeAd2
import app.startup2.ActionDispatcher
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityStartOpenAdBinding
import eventbus.EventBus

/**
 * The native app-open ad: AdManager.showOpenAd starts it when a native ad wins. The "next" button
 * finishes it; closing marks [adFinished], which lets the launch flow go on to the main screen,
 * and posts an [AnalyticsEvent] for the open-ad position.
 */
class StartOpenAdActivity : AppCompatActivity() {

    private var nativeAd: NativeAd2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adFinished = false
        val binding = ActivityStartOpenAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.findViewById<android.view.View>(R.id.imageNext)
            ?.setOnClickListener { ActionDispatcher(this, 21).invoke(it) }

        nativeAd = AdManager.showNativeAd(
            this, binding.adContainer, AdManager.openAdPositionId, R.layout.native_zen_splash,
            true, null, false
        )
        // Without an ad there is nothing to show: the launch goes on at once.
        if (nativeAd == null) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        nativeAd?.destroy()
        nativeAd = null
        showRequested = false
        adFinished = true
        AdManager.lastOpenAdShowTime = android.os.SystemClock.elapsedRealtime()
        EventBus.get(AnalyticsEvent::class.java.name).post(AnalyticsEvent(AdManager.openAdPositionId))
    }

    companion object {
        /** Set by AdManager when it starts this screen. */
        @JvmField
        var showRequested = false

        /** True once the screen has closed (or was never shown). */
        @JvmField
        var adFinished = true
    }
}
