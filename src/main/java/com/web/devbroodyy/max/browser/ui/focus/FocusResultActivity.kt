/*
 * Shows the outcome of a scan: an icon, a title and optional detail and extra lines filled by
 * FocusResultVM, the local time the screen opened, and a four-column grid of actions picked by the
 * integer type extra. onCreated registers observers on the view model's LiveData and calls
 * populateFromIntent. It then reads the same intent extras again to build the option list and its
 * click listener, and it finishes the activity when the text for that type is missing or empty. A
 * native ad is requested on every onResume into two containers whose visibility follows whether an
 * ad is held, and that ad is destroyed in onDestroy. openMainWithQuery and openMainWithUrl select
 * or add a WebFragment tab and then start MainActivity.
 */
package com.web.devbroodyy.max.browser.ui.focus

import action.ExtraInfoClickListener
import app.analytics3.EventReporter
import app.util2.AppUtils
import app.util2.DeepLinkParser
import util.UrlHelper
import app.ui.base.BaseActivity
import views.ViewUtils
import ads.AdManager
import app.ads.NativeAd2
import app.data.DelegatingHandler
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityFocusResultBinding
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import result.OptionAdapter
import result.OptionClickListener
import result.OptionItem
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import app.settings.TabManager
import app.browser.actions.WebFragment

class FocusResultActivity : BaseActivity<ActivityFocusResultBinding, FocusResultVM>() {
    /**
     * Last non-null ad returned by AdManager.showNativeAd. Whether it is set decides the
     * visibility of both ad containers, and onDestroy destroys and clears it.
     */
    var nativeAd: NativeAd2? = null
    override fun onViewReady() {
        ViewUtils.setClickListener(binding.ivTitleBack) { finish() }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        EventReporter.logEventBlocked("ZB_qrcode_scan_result", null)

        // Minute precision in the device locale and time zone, with no seconds shown, so the text
        // is the local wall-clock time at which onCreated ran.
        val formatter =
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).apply {
                timeZone = TimeZone.getDefault()
            }
        val currentTimeText = formatter.format(System.currentTimeMillis())
        binding.scoreText.text = currentTimeText

        val optionList = mutableListOf<OptionItem>()
        // With four columns, the five options of type 0 wrap onto a second row, while the three-
        // and four-option lists fit on one row.
        binding.resultList.layoutManager = GridLayoutManager(this, 4)

        val intent = getIntent()
        // Result type passed by the scanner; 1 when missing
        val typeValue =
            intent.getIntExtra("nPvwdfohDb", 1)
        // The observers only write into views. LiveData keeps the last posted value, so values
        // posted by populateFromIntent reach these observers even though it is called after they
        // are registered.
        viewModel.icon.observe(this) { binding.iconImage.setImageResource(it) }
        viewModel.content.observe(this) { binding.titleText.text = it }
        viewModel.detail.observe(
            this,
        ) { resolvedText ->
            binding.detailText.text = resolvedText
            // A null or empty detail hides the row so no blank line is left. populateFromIntent
            // posts "" here for every type except email with a subject.
            binding.detailText.visibility = if (resolvedText.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.extra.observe(
            this,
        ) { resolvedText ->
            binding.extraText.text = resolvedText
            binding.extraText.visibility = if (resolvedText.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // The view model reads the same extras and returns without posting anything when the text
        // is missing. In that case the matching branch below finishes the activity.
        viewModel.populateFromIntent(typeValue, intent)
        // Type 3 reads the same extra key as type 4 and passes mode 0 to OptionClickListener, with
        // four options.
        if (typeValue == 3) {
            val wifiText = intent.getStringExtra("sGLXIszjPH")
            if (wifiText == null || wifiText.isEmpty()) {
                finish()
                return
            }
            optionList.add(OptionItem(R.string.result_option_wifi, R.drawable.ic_qr_config_wifi_static))
            optionList.add(
                OptionItem(
                    R.string.result_option_copy,
                    R.drawable.ic_ic_copy,
                )
            )
            optionList.add(
                OptionItem(
                    R.string.result_option_search,
                    R.drawable.ic_header_search,
                )
            )
            optionList.add(OptionItem(R.string.result_option_share, R.drawable.ic_share))

            // The listener is set before the list is submitted, so every bound option already has
            // a click handler.
            val adapter = OptionAdapter()
            adapter.setOnItemClick(
                OptionClickListener(this, wifiText, 0),
            )
            adapter.submitList(optionList)
            binding.resultList.adapter = adapter
        } else if (typeValue == 0) {
            val resultText = intent.getStringExtra("wgrmYlpban")
            if (resultText == null || resultText.isEmpty()) {
                finish()
                return
            }
            optionList.add(
                OptionItem(
                    R.string.result_option_search_by_google,
                    R.drawable.ic_search_web_form_data,
                )
            )
            optionList.add(
                OptionItem(
                    R.string.result_option_promotion,
                    R.drawable.ic_download_active,
                )
            )
            optionList.add(
                OptionItem(
                    R.string.result_option_copy,
                    R.drawable.ic_ic_copy,
                )
            )
            optionList.add(
                OptionItem(
                    R.string.result_option_search,
                    R.drawable.ic_header_search,
                )
            )
            optionList.add(OptionItem(R.string.result_option_share, R.drawable.ic_share))
            val adapter = OptionAdapter()
            adapter.setOnItemClick(
                OptionClickListener(resultText,
                    this),
            )
            adapter.submitList(optionList)
            binding.resultList.adapter = adapter
        } else if (typeValue == 2) {
            val emailValue = intent.getStringExtra("ljchsuQIpb")
            val subjectValue = intent.getStringExtra("LOycZzMwtK")
            intent.getIntExtra("LiMagVwLAh", -1)
            if (emailValue == null || emailValue.isEmpty()) {
                finish()
                return
            }
            // These rebuild the labelled strings that the view model posts to content and detail,
            // for ExtraInfoClickListener. For subject "Hi", subjectBodyText becomes "<subject
            // label>: Hi"; with no subject it stays "".
            val toLabel = getString(R.string.focus_email_to_label) + ": "
            val toText = toLabel + emailValue

            var subjectBodyText = ""
            if (!(subjectValue.isNullOrEmpty())) {
                subjectBodyText = getString(R.string.focus_email_subject_label) + ": " + subjectValue
            }

            optionList.add(OptionItem(R.string.result_option_email, R.drawable.ic_setting_anti_spam))
            optionList.add(
                OptionItem(
                    R.string.result_option_copy_to,
                    R.drawable.ic_ic_copy,
                )
            )
            optionList.add(
                OptionItem(
                    R.string.result_option_copy_subject,
                    R.drawable.ic_ic_copy,
                )
            )
            optionList.add(
                OptionItem(
                    R.string.result_option_search,
                    R.drawable.ic_header_search,
                )
            )
            optionList.add(OptionItem(R.string.result_option_share, R.drawable.ic_share))
            val adapter = OptionAdapter()
            adapter.setOnItemClick(
                ExtraInfoClickListener(
                    this,
                    emailValue,
                    subjectValue,
                    toText,
                    subjectBodyText,
                ),
            )
            adapter.submitList(optionList)
            binding.resultList.adapter = adapter
        } else {
            // Type 4 sits inside the else branch and must return on its own to keep out of the
            // fallback branch that follows.
            if (typeValue == 4) {
                val phoneValue = intent.getStringExtra("sGLXIszjPH")
                if (phoneValue == null || phoneValue.isEmpty()) {
                    finish()
                    return
                }
                optionList.add(
                    OptionItem(
                        R.string.result_option_dial_call,
                        R.drawable.ic_contact_icon,
                    )
                )
                optionList.add(
                    OptionItem(
                        R.string.result_option_copy,
                        R.drawable.ic_ic_copy,
                    )
                )
                optionList.add(
                    OptionItem(
                        R.string.result_option_search,
                        R.drawable.ic_header_search,
                    )
                )
                optionList.add(OptionItem(R.string.result_option_share, R.drawable.ic_share))
                val adapter = OptionAdapter()
                adapter.setOnItemClick(
                    OptionClickListener(this, phoneValue, 2),
                )
                adapter.submitList(optionList)
                binding.resultList.adapter = adapter
                // Without this return, execution would continue into the fallback branch below.
                // That branch reads a different extra and finishes the activity when it is absent.
                return
            }
            // Fallback for every type other than 0, 2, 3 and 4, including the default 1 used when
            // the extra is missing. It uses mode 3 and offers three options.
            val scannedText = intent.getStringExtra("MOrQVOtOse")
            if (scannedText == null || scannedText.isEmpty()) {
                finish()
                return
            }
            // Lets a long scanned text scroll inside the title view.
            binding.titleText.movementMethod = ScrollingMovementMethod()

            optionList.add(
                OptionItem(
                    R.string.result_option_copy,
                    R.drawable.ic_ic_copy,
                )
            )
            optionList.add(
                OptionItem(
                    R.string.result_option_search,
                    R.drawable.ic_header_search,
                )
            )
            optionList.add(OptionItem(R.string.result_option_share, R.drawable.ic_share))
            val adapter = OptionAdapter()
            adapter.setOnItemClick(
                OptionClickListener(
                    this,
                    scannedText,
                    3,
                ),
            )
            adapter.submitList(optionList)
            binding.resultList.adapter = adapter
        }
    }

    override fun onDestroy() {
        // The held ad is released before the activity is torn down, so the destroyed ad is never
        // referenced again.
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Not forced: each resume asks again, and loadNativeAd's guards decide whether a request
        // is made.
        loadNativeAd(false)
    }

    fun openMainWithQuery(query: String?) {
        // A deep link is handed to the tab unchanged. Any other text goes through UrlHelper.toUrl
        // first.
        if (DeepLinkParser.isDeepLink(query)) {
            TabManager.selectOrAddTab(WebFragment::class.java, query)
        } else {
            TabManager.selectOrAddTab(WebFragment::class.java, UrlHelper.toUrl(query))
        }
        // The tab is selected or added before MainActivity is started.
        val openMainIntent =
            Intent(this, MainActivity::class.java)
        startActivity(openMainIntent)
    }

    fun openMainWithUrl(url: String?) {
        // Unlike openMainWithQuery, there is no deep-link check here: the input always goes
        // through UrlHelper.toUrl.
        TabManager.selectOrAddTab(WebFragment::class.java, UrlHelper.toUrl(url))
        val openMainIntent =
            Intent(this, MainActivity::class.java)
        startActivity(openMainIntent)
    }

    /**
     * Same as loadNativeAd, with the caller choosing whether the load is forced.
     */
    fun reloadNativeAd(forceLoad: Boolean) = loadNativeAd(forceLoad)

    fun loadNativeAd(forceLoad: Boolean) {
        // Four guards follow: app not ready, a dialog showing, app not in the foreground, and a
        // reward ad showing. Each guard only matches container visibility to the held ad and
        // returns without a new request.
        if (!BaseApplication.isReady) {
            binding.rlNative.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
            binding.vNative.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
            return
        }
        if (AppUtils.isAnyDialogShown()) {
            binding.rlNative.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
            binding.vNative.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
            return
        }
        if (!BaseApplication.isInForeground) {
            binding.rlNative.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
            binding.vNative.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
            return
        }
        if (AdManager.rewardShown) {
            binding.rlNative.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
            binding.vNative.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
            return
        }
        // Both containers are made visible before the request, so AdManager receives rlNative as a
        // shown parent.
        binding.rlNative.visibility = View.VISIBLE
        binding.vNative.visibility = View.VISIBLE
        val loadedAd = AdManager.showNativeAd(
            this@FocusResultActivity,
            binding.rlNative,
            "ADS_Qr_Result_Native",
            R.layout.ad_native_full_qr,
            forceLoad,
            // Stores a delivered ad, reloads when one is ready and matches the containers on close.
            DelegatingHandler(this, 24),
            false,
        )
        // The ad arrives by return value, here or in the reload that the listener starts once an
        // ad is ready. Only a non-null ad is stored, so the last one received is kept.
        if (loadedAd != null) {
            nativeAd = loadedAd
        }
        // If no ad came back and none was held, both containers are hidden again. Otherwise they
        // stay visible.
        binding.rlNative.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
        binding.vNative.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
    }
}
