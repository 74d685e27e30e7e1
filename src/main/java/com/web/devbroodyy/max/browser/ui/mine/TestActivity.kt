package com.web.devbroodyy.max.browser.ui.mine

import startup.AppInitializer
import app.util2.AdConfigManager
import app.util2.MmkvStore
import app.ui.base.BaseActivity
import app.view.onClick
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

    override fun onCreated(savedInstanceState: Bundle?) {
        // Each label is built from the stored value read with the same default as its toggleFlag
        // call, so the text matches what the first tap negates.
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

        // Read once when the screen is created; the tap handler does nothing, so the label does
        // not change.
        binding.btnShortsAdOn.text = "shorts ad on Test：" + AdConfigManager.isShortsAdEnabled
        binding.btnShortsAdOn.onClick { }

        binding.btnXhr.text = "XMLHttpRequest: " + MmkvStore.getBoolean("PnSxHmZdHb", false)
        binding.btnXhr.onClick {
            toggleFlag(binding.btnXhr, "XMLHttpRequest: ", "PnSxHmZdHb", false)
        }

        binding.btnVConsole.text = "vConsole: " + MmkvStore.getBoolean("MvAetjZJCl", false)
        binding.btnVConsole.onClick {
            toggleFlag(binding.btnVConsole, "vConsole: ", "MvAetjZJCl", false)
        }

        binding.btnResetGdpr.onClick { }
        binding.btnShowOpenNative.onClick { }

        binding.etValue.setText(MmkvStore.getString("RuqkLIMBvF", "iFgizRElQy"))
        // Added after setText, so the initial fill does not write back; every later edit is saved.
        binding.etValue.doAfterTextChanged { MmkvStore.put(it.toString(), "RuqkLIMBvF") }

        binding.btnDramaOn.text = "firebase Drama on Test：" + AdConfigManager.isDramaEnabled
        binding.btnDramaOn.onClick { }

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

        binding.btnTestTopon.onClick { }

        binding.btnDelayInsert.text = "delay insert:" + MmkvStore.getBoolean("ykPRcuOWYJ", false)
        binding.btnDelayInsert.onClick {
            toggleFlag(binding.btnDelayInsert, "delay insert:", "ykPRcuOWYJ", false)
        }

        // This flag defaults to true, unlike the others, and toggleFlag gets the same true
        // default.
        binding.btnNewsStart.text = "news start show:" + MmkvStore.getBoolean("BqHbOTpcqc", true)
        binding.btnNewsStart.onClick {
            toggleFlag(binding.btnNewsStart, "news start show:", "BqHbOTpcqc", true)
        }

        binding.btnFocusUrl.onClick { }
        binding.btnFocusPhone.onClick { }
        binding.btnFocusWifi.onClick { }
        binding.btnFocusEmail.onClick { }
        binding.btnFocusText.onClick { }

        // Throws from the click handler to crash the app on purpose.
        binding.btnCrash.onClick { throw RuntimeException("Test crash") }

        binding.btnShowDefaultBrowserDialog.onClick { }
        binding.btnShowNotifyDialog.onClick { }
        binding.btnDplkNews.onClick { }
        binding.btnDplkClean.onClick { }
        binding.btnDplkTask.onClick { }
        binding.btnDplkDownload.onClick { }
        binding.btnDplkWeather.onClick { }
        binding.btnDplkVirus.onClick { }
        binding.btnLottie.onClick { startActivity(Intent(this, TestLottieActivity::class.java)) }
        binding.btnAdweb.onClick { }

        binding.btnScore.text = "Show score every time:" + MmkvStore.getBoolean("CfclmcmDQU", false)
        binding.btnScore.onClick {
            toggleFlag(binding.btnScore, "Show score every time:", "CfclmcmDQU", false)
        }

        binding.btnShowScore.onClick { }
        binding.btnTestNoti.onClick { startActivity(Intent(this, com.web.devbroodyy.max.browser.notify.NotiTestActivity::class.java)) }
    }

    /** 取反开关值并刷新按钮文字 */
    private fun toggleFlag(button: Button, label: String, key: String, default: Boolean) {
        // Negates the stored value with the caller's default, saves it, then shows the label with
        // the new value.
        val value = !MmkvStore.getBoolean(key, default)
        MmkvStore.put(value, key)
        button.text = label + value
    }
}
