package com.web.devbroodyy.max.browser.ui.start

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModel
import app.ui.base.BaseActivity
import com.web.devbroodyy.max.browser.databinding.ActivityWebBinding

/**
 * A plain in-app page: links opened from outside (VIEW links, type-100 pushes) and the privacy and
 * terms pages. Extras: [EXTRA_URL] the page, [EXTRA_EXTERNAL] true when the link came from outside
 * the app (the title then follows the page).
 */
class WebActivity : BaseActivity<ActivityWebBinding, WebActivity.WebActivityVM>() {
    class WebActivityVM : ViewModel()

    /** Show the page's title in the title bar (ProgressChromeClient mode 0 reads it). */
    @JvmField
    var showPageTitle: Boolean = true

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreated(savedInstanceState: Bundle?) {
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        val external = intent.getBooleanExtra(EXTRA_EXTERNAL, false)
        showPageTitle = true
        if (!external) {
            // privacy/terms pages: the caller's title stays until the page names itself
            intent.getStringExtra(EXTRA_TITLE)?.let { binding.titleText.text = it }
        }
        binding.backButton.setOnClickListener { app.startup2.ActionDispatcher(this, 1).invoke(it) }
        val web = binding.webView
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        // A page's download asks for storage access, then starts (startup2.DownloadStartListener).
        web.setDownloadListener(app.startup2.DownloadStartListener(this))
        web.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val scheme = request.url.scheme?.lowercase()
                return scheme != "http" && scheme != "https"
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                binding.loadingProgressBar.visibility = View.VISIBLE
            }
        }
        web.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (isFinishing) return
                val bar = binding.loadingProgressBar
                if (newProgress >= 100) bar.visibility = View.GONE
                else {
                    bar.progress = newProgress
                    bar.visibility = View.VISIBLE
                }
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                if (!isFinishing && showPageTitle && !title.isNullOrEmpty() && !title.startsWith("data:text/html")) {
                    binding.titleText.text = title
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (web.canGoBack()) web.goBack() else finish()
            }
        })
        if (url.isNotEmpty()) web.loadUrl(url)
    }

    override fun onDestroy() {
        runCatching {
            binding.webView.stopLoading()
            binding.webView.destroy()
        }
        super.onDestroy()
    }

    companion object {
        const val EXTRA_URL = "kQFScjjLwp"
        const val EXTRA_EXTERNAL = "GyNFeQMJIX"
        const val EXTRA_TITLE = "KEY_WEB_TITLE"

        /** Set by whoever opens the page right before starting it (StartActivity, links in dialogs). */
        @JvmField var hasExternal: Boolean = false
        @JvmField var launched: Boolean = false
        @JvmField var openedFromApp: Boolean = false
    }
}
