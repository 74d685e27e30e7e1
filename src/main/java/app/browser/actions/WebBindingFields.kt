package app.browser.actions

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.web.devbroodyy.max.browser.databinding.FragmentWebBinding
import com.web.devbroodyy.max.browser.databinding.LayoutPageSearchBarBinding
import com.web.devbroodyy.max.browser.ui.web.widget.BottomNaviBar
import com.web.devbroodyy.max.browser.ui.web.widget.PageSearchBar
import com.web.devbroodyy.max.browser.ui.web.widget.TopNaviBar

// The web tab's views under the names WebFragment, DownloadEventHandler and FragmentAdHandler
// read. The binding keeps the layout's names; the ids sort alike (ll_download, iv_download ...).

val FragmentWebBinding.bottomBar: BottomNaviBar
    get() = bottomNaviBar

val FragmentWebBinding.webBottomBar: BottomNaviBar
    get() = bottomNaviBar

val FragmentWebBinding.topBar: TopNaviBar
    get() = topNaviBar

val FragmentWebBinding.webTopBar: TopNaviBar
    get() = topNaviBar

/** The find-in-page bar: hidden (GONE) until find in page opens it. */
val FragmentWebBinding.searchPanel: PageSearchBar
    get() = pageSearchBar

/** The page's container (the web view goes in here). */
val FragmentWebBinding.flWeb: FrameLayout
    get() = errorContainer

/** Where a page's full-screen video is shown. */
val FragmentWebBinding.flFullScreen: FrameLayout
    get() = overlayContainer

/** The content under the bars, whose margins follow the bars. */
val FragmentWebBinding.clWebContent: FrameLayout
    get() = webContainer

/** The pull-to-refresh around the page. */
val FragmentWebBinding.svWeb: SwipeRefreshLayout
    get() = refreshLayout

/** The download (sniffed videos) button. */
val FragmentWebBinding.llDownload: FrameLayout
    get() = videoContainer

val FragmentWebBinding.ivDownload: AppCompatImageView
    get() = loadingIcon

val FragmentWebBinding.ivDownloadIcon: AppCompatImageView
    get() = loadingIcon

val FragmentWebBinding.ivDownloadAnim: LottieAnimationView
    get() = loadingAnimation

/** The "searching for videos" animation on the download button. */
val FragmentWebBinding.lottieSearching: LottieAnimationView
    get() = loadingAnimation

/** The number of videos found, on the download button. */
val FragmentWebBinding.tvDownloadCount: TextView
    get() = titleText

val FragmentWebBinding.tvVideoCount: TextView
    get() = titleText

/** The dot on the download button when videos were found. */
val FragmentWebBinding.viewDownloadBadge: View
    get() = divider

/** The extra entries row beside the download button. */
val FragmentWebBinding.llExtraEntry: LinearLayout
    get() = infoLayout

/** The site's tag over the page. */
val FragmentWebBinding.tvSiteTag: TextView
    get() = titleText

/** The page's loading progress. */
val FragmentWebBinding.llWeb: ProgressBar
    get() = progressBar

/** The floating action button over the page. */
val FragmentWebBinding.actionButton: View
    get() = rightPanel

/** The dim layer over the page while a panel is open. */
val FragmentWebBinding.overlayView: View
    get() = leftPanel

/** The find-in-page input. */
val LayoutPageSearchBarBinding.edtContent: EditText
    get() = searchInput

val LayoutPageSearchBarBinding.etSearch: EditText
    get() = searchInput

/** The home page's news list (the page's scrolling content). */
val com.web.devbroodyy.max.browser.databinding.ViewWebHomeBinding.rvContent: androidx.recyclerview.widget.RecyclerView
    get() = rvNews

/** The home page's top bar (the sticky search bar), padded below the status bar. */
val com.web.devbroodyy.max.browser.databinding.ViewWebHomeBinding.clTop: View
    get() = searchBar

/** The home header's top spacer, sized to the status bar. */
val com.web.devbroodyy.max.browser.databinding.ViewWebHomeHeaderBinding.vStatusBar: View
    get() = divider
