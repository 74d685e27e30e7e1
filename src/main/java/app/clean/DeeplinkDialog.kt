/*
 * Shows a one-time promotional dialog whose content depends on a type number saved in MmkvStore.
 * Types 1, 3, 4, 5 and 6 are news, clean, process, download and weather. `bindViews` and
 * `initData` read the type through lazy delegates. `initData` inflates the matching stub layout,
 * logs a show event, and then deletes the stored entries. Because the delegates cache their first
 * read, `onActionClick` still sees the original type after that deletion. Every dismissal started
 * inside the class clears `dismissAction` first, so `onDismiss` runs that callback only for
 * dismissals started elsewhere.
 */
package app.clean

import app.analytics3.EventReporter
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.anim.SwipeRefreshListener
import app.data.NewsArticle
import app.ui.base.BaseDialogFragment
import app.callback.CallbackDispatcher
import app.banner.PageClickListener
import app.listing.BannerClickHandler
import cleaner.CleanLauncher
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.DialogDplkBinding
import com.web.devbroodyy.max.browser.databinding.LayoutDplkDownloadBinding
import com.web.devbroodyy.max.browser.databinding.LayoutDplkGarbageBinding
import com.web.devbroodyy.max.browser.databinding.LayoutDplkNewsBinding
import com.web.devbroodyy.max.browser.databinding.LayoutDplkTaskBinding
import com.web.devbroodyy.max.browser.databinding.LayoutDplkWeatherBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel
import com.web.devbroodyy.max.browser.ui.news.NewsListActivity
import com.web.devbroodyy.max.browser.ui.task.TaskActivity
import com.web.devbroodyy.max.browser.weather.WeatherActivity
import com.zhpan.bannerview.BannerViewPager
import flow.EndFlowSource
import app.image.CoverTransformation
import json.JsonType
import kotlinx.coroutines.launch
import layout.ImageSizeAdjuster
import navigation.DownloadNavigator
import news.list.Formats
import repository.HistoryRepository
import app.util2.AdLoader
import app.util2.AppUtils
import app.util2.MmkvStore
import util.SimpleDialog
import app.view.onClick as onSingleClick

class DeeplinkDialog : BaseDialogFragment<DialogDplkBinding, SimpleViewModel>() {

    /**
     * Each value is read at most once per dialog instance. -1 means nothing was stored. The cached
     * value survives the removal of the key in `initData`.
     */
    val typeDelegate = lazy {
        MmkvStore.getInt("lkisdi1liljdfgssdf", -1)
    }
    val durationDelegate = lazy {
        // For news this holds the article id. It forms the key "news_<id>", for example "news_42"
        // for id 42.
        MmkvStore.getLong("lkisdfsd1ililjdfgssdf", -1L)
    }

    fun getType(): Int = typeDelegate.value
    fun getDuration(): Long = durationDelegate.value

    /**
     * Invoked from `onDismiss`. It is set to null before every internal dismissal, so it fires
     * only when the dialog is closed some other way.
     */
    var dismissAction: (() -> Unit)? = null

    override fun bindViews() {
        // This covers the -1 default, so the dialog closes at once when no type was stored. Types
        // above 0 that `initData` does not handle are dismissed in its else branch.
        if (getType() <= 0) {
            dismissAction = null
            dismissAllowingStateLoss()
            return
        }
        // A tap on the root area closes the dialog without performing the action.
        binding!!.clDplk.onSingleClick {
            dismissAction = null
            dismissAllowingStateLoss()
        }
        binding!!.btnConfirm.onSingleClick {
            onActionClick()
        }
    }

    override fun initData() {
        // Each handled type inflates exactly one ViewStub: 1 uses stubThree, 3 stubTwo, 4
        // stubFour, 5 stubOne and 6 stubFive. A ViewStub can be inflated only once.
        when (getType()) {
            3 -> {
                EventReporter.logEventWithArg("ZB_Dlink_show", "clean")
                if (context == null) {
                    dismissAction = null
                    dismissAllowingStateLoss()
                } else {
                    val cleanLayout = LayoutDplkGarbageBinding.bind(binding!!.stubTwo.inflate())
                    lifecycleScope.launch {
                        // Runs in the dialog's lifecycleScope, so the loader is cancelled when the
                        // dialog is destroyed.
                        GarbageStatsLoader(cleanLayout, this@DeeplinkDialog).run(this)
                    }
                    cleanLayout.clDplkGarbage.onSingleClick {
                        onActionClick()
                    }
                }
            }
            1 -> {
                EventReporter.logEventWithArg("ZB_Dlink_show", "news")
                val context = context
                // Both a stored article id and a context are required. Without either, the else
                // branch dismisses.
                if (getDuration() != -1L && context != null) {
                    val value = MmkvStore.getString("news_" + getDuration(), null)
                    val article: NewsArticle? = value?.let {
                        // A missing string, or JSON that fails to parse, leaves `article` null,
                        // and the dialog then dismisses.
                        try {
                            HistoryRepository.getInstance().fromJson(it, JsonType(NewsArticle::class.java))
                        } catch (ignored: Throwable) {
                            null
                        }
                    }
                    if (article == null) {
                        dismissAction = null
                        dismissAllowingStateLoss()
                    } else {
                        val newsLayout = LayoutDplkNewsBinding.bind(binding!!.stubThree.inflate())
                        // `random()` on 1..10 includes both ends, so the label is "HOT1" through
                        // "HOT10".
                        newsLayout.summaryText.text = "HOT" + (1..10).random()
                        // Despite its name, `sourceTextView` shows the article title, and
                        // `titleText` shows the source name.
                        val sourceTextView = newsLayout.sourceText
                        sourceTextView.setMaxLines(3)
                        sourceTextView.text = article.title
                        val title = article.sourceName
                        newsLayout.titleText.text = title
                        // A middle dot with spaces separates the formatted publish time from the
                        // source name.
                        val dateText = " \u00b7 " + Formats.formatTime(article.publishTime, context)
                        newsLayout.dateText.text = dateText
                        // Read articles switch to the darker colour set. The title uses
                        // `news_subtitle_dark` instead of `news_subtitle`, and the source and date
                        // use `news_title_dark` instead of `news_subtitle_dark`.
                        sourceTextView.setTextColor(
                            ContextCompat.getColor(context, if (article.isRead) R.color.news_subtitle_dark else R.color.news_subtitle)
                        )
                        newsLayout.titleText.setTextColor(
                            ContextCompat.getColor(context, if (article.isRead) R.color.news_title_dark else R.color.news_subtitle_dark)
                        )
                        newsLayout.dateText.setTextColor(
                            ContextCompat.getColor(context, if (article.isRead) R.color.news_title_dark else R.color.news_subtitle_dark)
                        )

                        val actionIconRes = article.type
                        val actionIconView = newsLayout.ivType
                        // Only article types 3 and 4 show an icon (close or add). Every other type
                        // hides it.
                        when (actionIconRes) {
                            3 -> { actionIconView.setImageResource(R.drawable.ic_news_close); actionIconView.setVisibility(View.VISIBLE) }
                            4 -> { actionIconView.setImageResource(R.drawable.ic_news_add); actionIconView.setVisibility(View.VISIBLE) }
                            else -> actionIconView.setVisibility(View.GONE)
                        }

                        val coverUrl = article.imageUrl
                        val badgeView = newsLayout.ivImageWh
                        val coverView = newsLayout.ivPic
                        if (coverUrl.isNotEmpty()) {
                            coverView.setVisibility(View.VISIBLE)
                            val adWidth = article.imageRatio
                            // A ratio of 1.0 or less takes this path; for example, 0.75 shows the
                            // badge and uses CoverTransformation. A null ratio or one above 1,
                            // such as 1.5, takes the centre-crop path instead.
                            if (adWidth != null && !(adWidth > 1.0f)) {
                                badgeView.setVisibility(View.VISIBLE)
                                badgeView.setImageDrawable(null)
                                com.bumptech.glide.Glide
                                    .with(context)
                                    .load(coverUrl)
                                    .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.error_bg)))
                                    .error(ColorDrawable(ContextCompat.getColor(context, R.color.error_bg)))
                                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(CoverTransformation()))
                                    .into(coverView)
                                // OneShotPreDrawListener runs its action once, just before the
                                // badge's next draw, when its size is known, and then removes
                                // itself.
                                androidx.core.view.OneShotPreDrawListener.add(
                                    badgeView,
                                    ImageSizeAdjuster(badgeView, newsLayout, adWidth, context, article, 2)
                                )
                            } else {
                                badgeView.setVisibility(View.GONE)
                                com.bumptech.glide.Glide
                                    .with(context)
                                    .load(coverUrl)
                                    .centerCrop()
                                    .placeholder(R.drawable.ic_error)
                                    .error(R.drawable.ic_error)
                                    .into(coverView)
                            }
                        } else {
                            // With no cover URL, types 3 and 4 still keep the cover view visible.
                            // Other types hide it and cut the title to 2 lines instead of 3.
                            if (3 == article.type || article.type == 4) {
                                coverView.setVisibility(View.VISIBLE)
                            } else {
                                coverView.setVisibility(View.GONE)
                                sourceTextView.setMaxLines(2)
                            }
                            badgeView.setVisibility(View.GONE)
                        }
                        newsLayout.clDplkNews.onSingleClick {
                            onActionClick()
                        }
                    }
                } else {
                    dismissAction = null
                    dismissAllowingStateLoss()
                }
            }
            5 -> {
                EventReporter.logEventWithArg("ZB_Dlink_show", "download")
                if (context == null) {
                    dismissAction = null
                    dismissAllowingStateLoss()
                } else {
                    // The confirm button's text is changed to match the download content.
                    binding!!.btnConfirm.setText(R.string.dplk_file_click_button)
                    val downloadLayout = LayoutDplkDownloadBinding.bind(binding!!.stubOne.inflate())
                    downloadLayout.clDplkDownload.onSingleClick {
                        onActionClick()
                    }
                    // A tap on the inner content closes the dialog without acting, while
                    // `clDplkDownload` performs the action.
                    downloadLayout.clContent.onSingleClick {
                        dismissAction = null
                        dismissAllowingStateLoss()
                    }
                }
            }
            4 -> {
                EventReporter.logEventWithArg("ZB_Dlink_show", "process")
                val context = context
                if (context == null) {
                    dismissAction = null
                    dismissAllowingStateLoss()
                } else {
                    binding!!.btnConfirm.setText(R.string.dplk_process_click_button)
                    val taskLayout = LayoutDplkTaskBinding.bind(binding!!.stubFour.inflate())
                    AppUtils.playLottie(taskLayout.lottieApp, getContext(), lifecycle)
                    // As in the download layout, the `vClick` area performs the action and the
                    // task container only dismisses.
                    taskLayout.vClick.onSingleClick {
                        onActionClick()
                    }
                    taskLayout.clDplkTask.onSingleClick {
                        dismissAction = null
                        dismissAllowingStateLoss()
                    }
                    // With no root view the banner setup is skipped, and TaskBannerLoader below still
                    // runs with a null banner.
                    val bannerViewPager: BannerViewPager?
                    val view = view
                    bannerViewPager = if (view != null) {
                        (view.findViewById<BannerViewPager?>(R.id.banner))
                    } else {
                        null
                    }

                    if (bannerViewPager != null) {
                        try {
                            val taskAdapter = TaskBannerAdapter()
                            // A page tap reaches onBannerClick (ActionClickListener kind 2).
                            taskAdapter.clickListener = PageClickListener(BannerClickHandler(this))
                            bannerViewPager.setAdapter(taskAdapter)
                            val ownerLifecycle = lifecycle
                            // The banner follows the dialog's lifecycle (it pauses its scrolling
                            // while the dialog is stopped).
                            bannerViewPager.setLifecycleRegistry(ownerLifecycle)
                            bannerViewPager.setIndicatorVisibility(View.GONE)
                            bannerViewPager.setInterval(2000)
                            // The page margin comes from AdLoader, so the banner's spacing matches
                            // whatever value it holds.
                            val pageTransformerPX = AdLoader.pageMargin
                            bannerViewPager.setPageMargin(pageTransformerPX)
                            bannerViewPager.setScrollDuration(300)
                            var marginPX = 86
                            var pagePadding =
                                (AdLoader.displayMetrics().widthPixels - AdLoader.dpToPx(marginPX)) / 2
                            bannerViewPager.setRevealWidth(pagePadding, pagePadding)
                            // Page style 8 (the library's MULTI_PAGE_SCALE): side pages at 75 %.
                            bannerViewPager.setPageStyle(8, 0.75f)
                            // Called last, after every banner setting above.
                            bannerViewPager.create()
                        } catch (ignored: Throwable) {
                            // Any failure while setting up the banner closes the dialog. The inner
                            // try also swallows a failure of that dismissal itself.
                            try {
                                dismissAction = null
                                dismissAllowingStateLoss()
                            } catch (ignored2: Throwable) {
                            }
                        }
                    }

                    lifecycleScope.launch {
                        // Launched after the banner setup, in the dialog's lifecycleScope, so it
                        // stops when the dialog is destroyed.
                        TaskBannerLoader(context, this@DeeplinkDialog, taskLayout, bannerViewPager).run()
                    }
                }
            }
            6 -> {
                EventReporter.logEventWithArg("ZB_Dlink_show", "weather")
                if (context == null) {
                    dismissAction = null
                    dismissAllowingStateLoss()
                } else {
                    binding!!.btnConfirm.setText(R.string.dplk_weather_click_button)
                    val weatherBinding = LayoutDplkWeatherBinding.bind(binding!!.stubFive.inflate())
                    weatherBinding.clDplkWeather.onSingleClick {
                        onActionClick()
                    }
                    weatherBinding.weatherIcon.setOnTouchListener(DplkTouchListener(this, 2))
                }
            }
            else -> {
                // The early return skips the `lockBack` reset and the removal of stored entries,
                // so those happen only for types 1, 3, 4, 5 and 6.
                dismissAction = null
                dismissAllowingStateLoss()
                return
            }
        }
        // This is reached for every handled type, including cases that have already called dismiss
        // because the context was null.
        SimpleDialog.lockBack = false
        // The stored deeplink entries are consumed once the dialog has been shown
        runCatching {
            MmkvStore.remove("lkisdi1liljdfgssdf")
            MmkvStore.remove("news_" + MmkvStore.getLong("lkisdfsd1ililjdfgssdf", -1L))
            MmkvStore.remove("lkisdfsd1ililjdfgssdf")
        }

        lifecycleScope.launch {
            // Started last, after the stored entries are cleared, and tied to the dialog's
            // lifecycle.
            EnableConfirmDelay(this@DeeplinkDialog).run()
        }
    }

    /**
     * Works from the cached type, so it still acts correctly after `initData` has deleted the
     * stored entries. A type with no branch, such as 2, just closes the dialog.
     */
    fun onActionClick() {
        when (getType()) {
            1 -> {
                val id = getDuration()
                EventReporter.logEventWithArg("ZB_Dlink_click", "news")
                // The same cached id is marked as opened and passed to NewsListActivity as an
                // extra.
                Formats.markOpened(id)
                val intent = Intent(getContext(), NewsListActivity::class.java)
                intent.putExtra("CHnPgtxJPy", getDuration())
                startActivity(intent)
            }
            5 -> {
                EventReporter.logEventWithArg("ZB_Dlink_click", "download")
                DownloadNavigator.openDownloadHelp(requireActivity())
            }
            4 -> {
                EventReporter.logEventWithArg("ZB_Dlink_click", "process")
                val activity = requireActivity()
                val intentTask = Intent(activity, TaskActivity::class.java)
                intentTask.putExtra("MQOPjGlNOj", false)
                activity.startActivity(intentTask)
            }
            3 -> {
                EventReporter.logEventWithArg("ZB_Dlink_click", "clean")
                // This cast throws if the host activity is not an AppCompatActivity.
                val activity = requireActivity() as AppCompatActivity
                CleanLauncher.launch(activity, EndFlowSource.DEEPLINK)
            }
            6 -> {
                EventReporter.logEventWithArg("ZB_Dlink_click", "weather")
                val activity = requireActivity()
                activity.startActivity(Intent(activity, WeatherActivity::class.java))
            }
        }
        // `dismissAction` is cleared after the target screen is started, so `onDismiss` does not
        // also run it.
        dismissAction = null
        dismissAllowingStateLoss()
    }

    /** A tap on a page of the task banner: the same as the confirm button. */
    fun onBannerClick() {
        onActionClick()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base class's handling. It is null for every dismissal started by this
        // class.
        dismissAction?.invoke()
    }
}
