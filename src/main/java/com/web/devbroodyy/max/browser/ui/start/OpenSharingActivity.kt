package com.web.devbroodyy.max.browser.ui.start

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import androidx.lifecycle.ViewModel
import app.ui.base.BaseActivity
import com.web.devbroodyy.max.browser.databinding.ActivityOpenSharingBinding
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import utils.SearchUrlBuilder

/**
 * Receives text shared from another app (ACTION_SEND, text/plain): the first link in the text is
 * opened in the browser (MainActivity with KEY_INTENT_URL); text without a link is searched.
 */
class OpenSharingActivity : BaseActivity<ActivityOpenSharingBinding, OpenSharingActivity.OpenSharingVM>() {
    class OpenSharingVM : ViewModel()

    override fun onCreated(savedInstanceState: Bundle?) {
        val text = if (intent?.action == Intent.ACTION_SEND) intent.getStringExtra(Intent.EXTRA_TEXT) else null
        val url = firstUrl(text) ?: text?.takeIf { it.isNotBlank() }?.let { SearchUrlBuilder.build(it) }
        if (url != null) {
            sharedUrl = url
            openShared(this)
        }
        finish()
    }

    companion object {
        /** The link taken from the last shared text (or the search for a text without one). */
        @JvmStatic var sharedUrl: String? = null

        /** The first http(s) link in [text], or null. */
        @JvmStatic
        fun firstUrl(text: String?): String? {
            if (text.isNullOrBlank()) return null
            val m = Patterns.WEB_URL.matcher(text)
            while (m.find()) {
                val found = m.group()
                if (found.startsWith("http://", true) || found.startsWith("https://", true)) return found
                if (found.contains('.')) return "https://$found"
            }
            return null
        }

        /** Opens the shared link in the browser's main screen. */
        @JvmStatic
        fun openShared(activity: Activity) {
            val url = sharedUrl ?: return
            activity.startActivity(
                Intent(activity, MainActivity::class.java)
                    .putExtra("KEY_INTENT_URL", url)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }
    }
}
