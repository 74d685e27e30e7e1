/*
 * Runs the search screen. It reads the starting query and the caller's source code from the
 * launching intent, sets up the history tags, recommendation and suggestion lists and the input
 * bar, and observes the SearchVM's suggestion, history, ad and layout data. Typed or spoken words
 * end in submitResult, which either opens a web tab or hands a URL back to the caller.
 * submitResult then calls closeSearch, which can save the query to history before finishing.
 * fromSource, set in setupViews, picks the route submitResult takes, and a native ad is shown in
 * flAd while allowed and destroyed in onDestroy.
 */
package com.web.devbroodyy.max.browser.ui.search

import kotlin.jvm.internal.Ref
import launch.CoroutineLauncher
import views.ViewUtils
import display.DateUtils
import app.ads.NativeAd2
import events.DownloadItem
import app.analytics3.EventReporter
import listeners.KeyboardStateListener
import listeners.TagClickListener
import app.browser.actions.WebFragment
import app.data.FileDataEntity
import app.settings.TabManager
import base.BaseBindingActivity
import clickhandlers.ClickHandler
import adcallbacks.NativeAdCallback
import app.util2.AppUtils
import utils.DisplayInfo
import utils.SearchUrlBuilder
import utils.UrlHelper
import com.web.devbroodyy.max.browser.ui.search.SearchItemClick as l_2
import com.web.devbroodyy.max.browser.ui.search.SearchRunnable as s_2
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivitySearchBinding
import com.web.devbroodyy.max.browser.ui.search.vm.SearchVM
import com.web.devbroodyy.max.browser.ui.dialog.SpeakVM
import ads.AdManager
import providers.LazyProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import observers.ObserverBridge
import searchui.HistoryLoadJob
import searchui.SearchInputCallback
import searchui.SearchRecommendAdapter
import searchui.SearchViewActions
import searchui.SuggestionAdapter
import searchui.SuggestionLoadJob
import searchui.TagAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

class SearchActivity : BaseBindingActivity<ActivitySearchBinding, SearchVM>() {

    /**
     * The ad currently placed in flAd. loadAd keeps the previous one when a new request returns
     * null, and onDestroy destroys it.
     */
    var nativeAd: NativeAd2? = null
    /**
     * Read from KEY_FROM. 0 opens the raw value in a tab, 3 or 4 open a URL or a built search URL
     * in a tab, and any other value returns the URL through setResult. A value of 2 also posts a
     * DownloadItem event on entry.
     */
    var fromSource = 0
    /**
     * Holds flDelete after setupViews has detached it from its parent.
     */
    lateinit var deleteContainer: FrameLayout
    val defaultQuery = ""
    /**
     * closeSearch saves this to history only when asked to save, private mode is off and the
     * string is not empty.
     */
    var lastQuery = ""
    val mainHandler = Handler(Looper.getMainLooper())
    var suggestions: List<String> = emptyList()
    /**
     * Its value is cast to SuggestionAdapter when suggestionList is set up, so the provider must
     * produce that type or the cast throws.
     */
    val lazyAdapter: Lazy<Any?> = lazy(LazyProvider(19))
    val animationSet = AnimationSet(false)
    val pendingRunnable = s_2(this, 15)

    companion object {
        // Submitted as the tag items of the horizontal historyList.
        @JvmField
        val domainPrefixes = arrayListOf("www.", "m.", "wap.", ".", "/")

        @JvmField
        val domainSuffixes = arrayListOf(".", "/", ".com", ".net", ".org")

        @JvmField
        val localeDomains =
            mapOf(
                "zh_CN" to ".cn",
                "en" to ".us",
                "ru" to ".ru",
                "pt_br" to ".br",
                "es" to ".mx",
                "id" to ".id",
                "arb" to ".sa",
                "th" to ".th",
                "vn" to ".vn",
            )
    }

    /**
     * With no KEY_URL the input bar gets action 0 and history is loaded. Otherwise the word is put
     * into the bar and suggestions are loaded. Private mode shows the header and hides the tag
     * flow; normal mode hides the delete button instead.
     */
    override fun loadData() {
        val currentSearch = intent.getStringExtra("KEY_URL").orEmpty()
        if (currentSearch.isEmpty()) {
            binding().searchInputBar.setAction(0)
        }
        binding().header.root.visibility = if (TabManager.privateMode) View.VISIBLE else View.GONE
        binding().resultList.visibility = View.GONE
        binding().tagFlowLayout.visibility = if (TabManager.privateMode) View.GONE else View.VISIBLE
        if (!TabManager.privateMode) {
            binding().flDelete.visibility = View.GONE
            binding().tagFlowLayout.removeAllViews()
        }
        // Clears the tag flow in both modes so tags from an earlier load don't stay above the new
        // history.
        binding().tagFlowLayout.removeAllViews()
        viewModel().loadHistory()
        if (currentSearch.isEmpty()) {
            CoroutineLauncher.scope().launch(block = HistoryLoadJob(this, null))
        } else {
            binding().searchInputBar.setSelectWord(currentSearch)
            CoroutineLauncher.scope().launch(block = SuggestionLoadJob(this, null))
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        fromSource = intent.getIntExtra("KEY_FROM", 0)
        if (fromSource == 2) {
            LiveEventBus.get<Any>(DownloadItem::class.java.name).post(DownloadItem())
        }
        EventReporter.logEvent2("ZB_Brow_address_enter", null)
        EventReporter.logEvent2("ZB_Search_page_view", null)
        AppUtils.addKeyboardListener(window, KeyboardStateListener(this, 14))
        DateUtils.setStatusBarColor(this, getColor(R.color.FBFBFB))
        deleteContainer = binding().flDelete
        (deleteContainer.parent as? ViewGroup)?.removeView(deleteContainer)
        binding().topView.setOnClickListener(ClickHandler(4))
        binding().historyList.let { view ->
            val historyAdapter = TagAdapter().apply { this.itemBackgroundRes = R.drawable.search_history_tag_bg }
            view.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            view.adapter = historyAdapter
            // Each adapter's click handler gets the activity and its own adapter, so clicks
            // resolve against that list's items.
            historyAdapter.submitList(domainPrefixes)
            historyAdapter.onItemClick = l_2(13, this, historyAdapter)
        }
        ViewUtils.setOnClick(binding().tvExpend, SearchViewActions(this, 2))
        binding().resultList.let { view ->
            val adapter = SearchRecommendAdapter(this)
            view.layoutManager = LinearLayoutManager(this)
            view.adapter = adapter
            adapter.onItemClick = l_2(14, this, adapter)
        }
        binding().suggestionList.let { view ->
            view.itemAnimator = null
            view.layoutManager = LinearLayoutManager(this)
            // The item animator is off, so list updates are not animated.
            view.adapter = lazyAdapter.value as SuggestionAdapter
        }
        binding().searchInputBar.binding.ivFocus.visibility = View.GONE
        binding().searchInputBar.setSearchCallback(SearchInputCallback(this))
        // Each LiveData feeds its own SearchViewActions handler. They are bound to this activity's
        // lifecycle, so updates stop once it is destroyed.
        viewModel().getSuggestionData().observe(this, ObserverBridge(25, SearchViewActions(this, 3)))
        viewModel().getHistoryData().observe(this, ObserverBridge(25, SearchViewActions(this, 4)))
        viewModel().getAdData().observe(this, ObserverBridge(25, SearchViewActions(this, 5)))
        viewModel().getLayoutData().observe(this, ObserverBridge(25, SearchViewActions(this, 6)))
        // The words the speak dialog heard are searched as typed words are.
        ViewModelProvider(this)[SpeakVM::class.java].resultText.observe(this) { setSearchText(it) }
        ViewUtils.setOnClick(binding().rlBg, SearchViewActions(this, 0))
        ViewUtils.setOnClick(binding().flDelete, SearchViewActions(this, 1))
    }

    /**
     * The first back press hides an open keyboard and a later one closes the screen. Example:
     * decor bottom 2400 and visible frame bottom 2400 give a height of 0, which is within the
     * bars, so the screen closes. With a frame bottom of 1500 the height is 900; if that exceeds
     * the bar heights and the stored baseline is 0, viewBottom is 900 and only the keyboard is
     * hidden.
     */
    override fun onBackPressed() {
        val decorView = binding().searchInputBar.context as Activity
        val rect = Rect().apply {
            decorView.window.decorView.getWindowVisibleDisplayFrame(this)
        }
        // Part of the window hidden below the visible frame; larger than the system bars means the keyboard is open
        val height = decorView.window.decorView.bottom - rect.bottom
        val viewBottom = if (height <= DateUtils.statusBarHeight() + DateUtils.navigationBarHeight()) {
            // Stores the gap covered by the bars alone as a baseline, so later readings count only
            // the keyboard.
            AppUtils.lastKeyboardHeight = height
            0
        } else {
            height - AppUtils.lastKeyboardHeight
        }
        if (viewBottom > 0) {
            binding().searchInputBar.hideKeyboard()
        } else {
            closeSearch(false, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this call comes before
        // super.onCreate.
        this.window.requestFeature(13)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (nativeAd != null) {
            nativeAd?.destroy()
            nativeAd = null
        }
        // The layout listener stored under this tag on the content view is removed, so the view
        // tree stops calling into a destroyed activity.
        val rootView = this.window.findViewById<FrameLayout>(android.R.id.content)!!
        val tag = rootView.getTag(-8) as? ViewTreeObserver.OnGlobalLayoutListener
        if (tag != null) {
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(tag)
        }
    }

    /**
     * Fills the bar, sets action 2 and starts the search at once. The speak dialog's result
     * arrives here.
     */
    override fun setSearchText(text: String) {
        binding().searchInputBar.setInputText(text)
        binding().searchInputBar.setAction(2)
        binding().searchInputBar.startSearch()
    }

    /**
     * Builds one tag view for a word that fades and slides in over 700 ms. The tag's animation is
     * added to the caller's shared set so all tags can start together. A width of 0 leaves the
     * text unbounded; otherwise it is capped and ends with an ellipsis. The word sits in an
     * ObjectRef so the click listener and the label share one element.
     */
    fun initView(
        word: String,
        animationSet: AnimationSet,
        width: Int,
    ): View {
        val holder = Ref.ObjectRef<Any?>()
        holder.element = word
        val goBackView = LayoutInflater.from(this).inflate(R.layout.view_search_history, null)
        val text = goBackView.findViewById<TextView>(R.id.text_btn)!!
        text.setBackgroundResource(R.drawable.search_history_action_bg)
        if (width != 0) {
            text.setMaxWidth(width)
            text.ellipsize = TextUtils.TruncateAt.END
        }
        goBackView.setOnClickListener(TagClickListener(this, holder, width))
        text.text = holder.element as CharSequence?
        val animationSet2 = AnimationSet(true)
        val createScaleAnimation = AlphaAnimation(0f, 1f)
        // Starts at slideDistance pixels on x and moves to the view's own position, while y stays
        // at 0, so the tag slides in sideways.
        val createRotateAnimation = TranslateAnimation(
            Animation.ABSOLUTE,
            DisplayInfo.slideDistance,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
        )
        animationSet2.addAnimation(createScaleAnimation)
        animationSet2.addAnimation(createRotateAnimation)
        animationSet2.setDuration(700L)
        animationSet2.setInterpolator(AccelerateDecelerateInterpolator())
        goBackView.setAnimation(animationSet2)
        animationSet.addAnimation(animationSet2)
        return goBackView
    }

    /**
     * Resets the input bar before leaving. With a transition it calls finishAfterTransition;
     * otherwise it finishes with overridePendingTransition(0, 0), so no exit animation plays.
     */
    fun closeSearch(save: Boolean, withTransition: Boolean) {
        if (save && !TabManager.privateMode && this.lastQuery.isNotEmpty()) {
            viewModel().saveHistory(this.lastQuery)
        }
        binding().topView.visibility = View.VISIBLE
        val searchInputBar = binding().searchInputBar
        searchInputBar.binding.inputEdit.setSelection(0)
        searchInputBar.binding.clearIcon.visibility = View.GONE
        searchInputBar.binding.hintView.visibility = View.GONE
        if (withTransition) {
            this.finishAfterTransition()
        } else {
            this.finish()
            this.overridePendingTransition(0, 0)
        }
    }

    /**
     * Example: fromSource 3 with "cats", which is not a URL, opens SearchUrlBuilder.build("cats")
     * in a tab. fromSource 0 passes "cats" unchanged to selectOrAddTab.
     */
    fun submitResult(value: String, save: Boolean) {
        when (fromSource) {
            0 -> {
                TabManager.selectOrAddTab(WebFragment::class.java, value)
                closeSearch(save, false)
            }
            3, 4 -> {
                val formatted = if (!UrlHelper.isUrl(value)) SearchUrlBuilder.build(value) else value
                TabManager.selectOrAddTab(WebFragment::class.java, formatted)
                closeSearch(save, false)
            }
            else -> {
                val intent = Intent()
                intent.putExtra(
                    "KEY_RESULT_SEARCH_URL",
                    if (!UrlHelper.isUrl(value)) SearchUrlBuilder.build(value) else value,
                )
                // The caller reads the URL from KEY_RESULT_SEARCH_URL under result code 1331. This
                // route closes with a transition, unlike the two tab routes.
                this.setResult(1331, intent)
                closeSearch(save, true)
            }
        }
    }

    /**
     * Each of the three guards skips the request and only syncs flAd's visibility with whatever ad
     * is already held.
     */
    fun loadAd(reload: Boolean) {
        if (!BaseApplication.canUpdate) {
            binding().flAd.visibility = if (this.nativeAd != null) View.VISIBLE else View.GONE
            return
        }
        if (!BaseApplication.isInForeground) {
            binding().flAd.visibility = if (this.nativeAd != null) View.VISIBLE else View.GONE
            return
        }
        if (AdManager.rewardShown) {
            binding().flAd.visibility = if (this.nativeAd != null) View.VISIBLE else View.GONE
            return
        }
        val container: FrameLayout = binding().flAd
        // The fallback keeps the previous ad when showNativeAd returns null, so a failed reload
        // does not blank an ad already on screen.
        nativeAd = AdManager.showNativeAd(
            this,
            container,
            "Search_native",
            R.layout.native_zen_search,
            reload,
            NativeAdCallback(this),
            false,
        ) ?: nativeAd
        // The container is visible only while an ad object is held.
        binding().flAd.visibility = if (this.nativeAd != null) View.VISIBLE else View.GONE
    }
}
