/*
 * Builds a debug screen whose buttons read and flip flags stored in MmkvStore, show the user id
 * and ad-config values, and pass other clicks to TestActivityClickListener or
 * TestActivityDebugClickListener along with a number. Each toggle button's label is set once in
 * onCreated from the stored value. After each click, toggleFlag rewrites that label so it shows
 * the value it just saved. The edit field saves every change straight back to storage.
 * TestLottieActivity and NotiTestActivity are opened from here.
 */
package com.web.devbroodyy.max.browser.ui.mine

import startup.AppInitializer
import app.util2.AdConfigManager
import app.util2.MmkvStore
import app.ui.base.BaseActivity
import app.view.onClick
import app.clean.TestActivityClickListener
import app.clean.TestActivityDebugClickListener
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.web.devbroodyy.max.browser.databinding.ActivityTestBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel

/**
 * 测试入口 Activity
 * 功能：展示各种开关状态，点击切换
 */
class TestActivity : BaseActivity<ActivityTestBinding, SimpleViewModel>() {

    private val simpleViewModel by lazy { ViewModelProvider(this)[SimpleViewModel::class.java] }

    /**
     * Each toggle passes the same default to its first label read and to toggleFlag, so the label
     * and the first flip agree on the starting value. The news-start flag is the only one whose
     * default is true.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        binding.tvUserId.text = "userid:" + AppInitializer.getUserId()
        binding.ivTitleBack.onClick { finish() }

        binding.btnNoShowFront.text = "not show front:" + MmkvStore.getBoolean("FNqlQigraV", false)
        binding.btnNoShowFront.onClick {
            toggleFlag(binding.btnNoShowFront, "not show front:", "FNqlQigraV", false)
        }

        binding.btnDramaSwitch.text = "API drama switch:" + MmkvStore.getBoolean("DRAMA_SWITCH", false)
        binding.btnDramaSwitch.onClick {
            toggleFlag(binding.btnDramaSwitch, "API drama switch:", "DRAMA_SWITCH", false)
        }

        // This label is read from AdConfigManager once, when the screen is created, and its click
        // goes to a listener rather than to toggleFlag.
        binding.btnShortsAdOn.text = "shorts ad on Test：" + AdConfigManager.isShortsAdEnabled
        // The listener gets this activity and the number, and the listener decides what that
        // number does.
        binding.btnShortsAdOn.onClick(TestActivityClickListener(this, 21))

        binding.btnXhr.text = "XMLHttpRequest: " + MmkvStore.getBoolean("PnSxHmZdHb", false)
        binding.btnXhr.onClick {
            toggleFlag(binding.btnXhr, "XMLHttpRequest: ", "PnSxHmZdHb", false)
        }

        binding.btnVConsole.text = "vConsole: " + MmkvStore.getBoolean("MvAetjZJCl", false)
        binding.btnVConsole.onClick {
            toggleFlag(binding.btnVConsole, "vConsole: ", "MvAetjZJCl", false)
        }

        binding.btnResetGdpr.onClick(TestActivityClickListener(this, 24))
        binding.btnShowOpenNative.onClick(TestActivityClickListener(this, 25))

        // The field starts from the stored string, or from a fixed fallback when nothing is saved.
        // doAfterTextChanged then saves every edit under the same key, so the value lasts across
        // visits.
        binding.etValue.setText(MmkvStore.getString("RuqkLIMBvF", "iFgizRElQy"))
        binding.etValue.doAfterTextChanged { MmkvStore.put(it.toString(), "RuqkLIMBvF") }

        binding.btnDramaOn.text = "firebase Drama on Test：" + AdConfigManager.isDramaEnabled
        binding.btnDramaOn.onClick(TestActivityClickListener(this, 26))

        binding.btnJustShowPrivacy.text = "The GDPR box is displayed each time:" + MmkvStore.getBoolean("zbVbeChjRO", false)
        binding.btnJustShowPrivacy.onClick {
            toggleFlag(binding.btnJustShowPrivacy, "The GDPR box is displayed each time:", "zbVbeChjRO", false)
        }
        binding.btnJustShowPrivacy.text = "The GDPR box is displayed each time:" + MmkvStore.getBoolean("zbVbeChjRO", false)
        binding.btnJustShowPrivacy.onClick {
            toggleFlag(binding.btnJustShowPrivacy, "The GDPR box is displayed each time:", "zbVbeChjRO", false)
        }

        binding.btnJustNative.text = "just native:" + MmkvStore.getBoolean("LkNEcXEPYN", false)
        binding.btnJustNative.onClick {
            toggleFlag(binding.btnJustNative, "just native:", "LkNEcXEPYN", false)
        }

        binding.btnJustOpen.text = "just open:" + MmkvStore.getBoolean("RJGAzhFvwJ", false)
        binding.btnJustOpen.onClick {
            toggleFlag(binding.btnJustOpen, "just open:", "RJGAzhFvwJ", false)
        }

        binding.btnPreloadInsert.text = "preload insert:" + MmkvStore.getBoolean("elouVwUdOt", false)
        binding.btnPreloadInsert.onClick {
            toggleFlag(binding.btnPreloadInsert, "preload insert:", "elouVwUdOt", false)
        }

        binding.btnTestTopon.onClick(TestActivityClickListener(this, 19))

        binding.btnDelayInsert.text = "delay insert:" + MmkvStore.getBoolean("ykPRcuOWYJ", false)
        binding.btnDelayInsert.onClick {
            toggleFlag(binding.btnDelayInsert, "delay insert:", "ykPRcuOWYJ", false)
        }

        binding.btnNewsStart.text = "news start show:" + MmkvStore.getBoolean("BqHbOTpcqc", true)
        binding.btnNewsStart.onClick {
            toggleFlag(binding.btnNewsStart, "news start show:", "BqHbOTpcqc", true)
        }

        binding.btnFocusUrl.onClick(TestActivityClickListener(this, 4))
        binding.btnFocusPhone.onClick(TestActivityClickListener(this, 3))
        // This button uses TestActivityDebugClickListener, so its 4 goes to a different class than
        // the 4 on the URL button.
        binding.btnFocusWifi.onClick(TestActivityDebugClickListener(this, 4))
        binding.btnFocusEmail.onClick(TestActivityClickListener(this, 1))
        binding.btnFocusText.onClick(TestActivityClickListener(this, 0))

        // The exception is not caught here, so a click lets it escape the click handler.
        binding.btnCrash.onClick { throw RuntimeException("Test crash") }

        binding.btnShowDefaultBrowserDialog.onClick(TestActivityClickListener(this, 18))
        binding.btnShowNotifyDialog.onClick(TestActivityClickListener(this, 5))
        binding.btnDplkNews.onClick(TestActivityClickListener(this, 7))
        binding.btnDplkClean.onClick(TestActivityClickListener(this, 8))
        binding.btnDplkTask.onClick(TestActivityClickListener(this, 10))
        binding.btnDplkDownload.onClick(TestActivityClickListener(this, 11))
        binding.btnDplkWeather.onClick(TestActivityClickListener(this, 12))
        binding.btnDplkVirus.onClick(TestActivityClickListener(this, 14))
        // This opens the empty Lottie test activity. The notification test button below opens its
        // screen the same way, by naming the class in an explicit Intent.
        binding.btnLottie.onClick { startActivity(Intent(this, TestLottieActivity::class.java)) }
        binding.btnAdweb.onClick(TestActivityClickListener(this, 16))

        binding.btnScore.text = "Show score every time:" + MmkvStore.getBoolean("CfclmcmDQU", false)
        binding.btnScore.onClick {
            toggleFlag(binding.btnScore, "Show score every time:", "CfclmcmDQU", false)
        }

        binding.btnShowScore.onClick(TestActivityClickListener(this, 6))
        binding.btnTestNoti.onClick { startActivity(Intent(this, com.web.devbroodyy.max.browser.notify.NotiTestActivity::class.java)) }
    }

    /** 取反开关值并刷新按钮文字 */
    private fun toggleFlag(button: Button, label: String, key: String, default: Boolean) {
        // The key is read with the caller's default before it is negated, so an unset key flips
        // from that default. For example, the news-start flag reads true when unset, so its first
        // click stores false.
        val value = !MmkvStore.getBoolean(key, default)
        MmkvStore.put(value, key)
        // The label is rebuilt from the value just saved, not re-read from storage.
        button.text = label + value
    }
}
