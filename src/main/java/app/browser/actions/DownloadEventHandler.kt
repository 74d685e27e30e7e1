/*
 * Observes events for the browser fragment and picks its reaction by kind, casting each event to
 * the one type that kind expects. Kinds 0 and 1 reopen the pending dialog once the
 * "ADS_Download_Insert" interstitial reports back. Kind 2 shows the sniffed video count on the
 * download button. Kind 9 shows that interstitial before a download. The final branch starts a
 * searching animation on page load. The kinds work through shared fragment fields: pendingRefresh
 * links kinds 0, 1 and 6, while tabIndex, lastQuery and the handler's webCallback link kind 2 with
 * the final branch.
 */
package app.browser.actions

import ads.AdManager
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.analytics3.AnalyticsEvent
import app.analytics3.BookmarkType
import app.analytics3.DownloadDialogEvent
import app.analytics3.DownloadFile
import app.analytics3.EventReporter
import app.analytics3.IconEvent
import app.analytics3.LoadTask
import app.analytics3.RefreshBarsEvent
import app.analytics3.ReloadRequestEvent
import app.analytics3.TabCountChangedEvent
import app.analytics3.TabModeChanged
import app.analytics3.ZbEventTracker
import app.browser.AppState
import app.browser.VideoSniffer
import app.download.DownloadActionLambda
import kotlin.jvm.internal.Ref
import app.guide.GuideManager
import app.handlers.AdClickHandler
import app.listeners.GuideTargetListener
import app.observers.GuideLifecycleObserver
import app.settings.TabManager
import app.ui.base.BaseActivity
import app.ui.base.LoadingDialog
import app.util2.DeepLinkParser
import app.util2.LoaderCoroutine
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.download.DownloadService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DownloadEventHandler(private val fragment: WebFragment, private val kind: Int) : Observer<Any> {
  public override fun onChanged(event: Any) {
    when (kind) {
      0 -> {
        // A wrong event type for this kind throws ClassCastException, and that throw happens
        // outside the try below.
        val e = event as ZbEventTracker
        if ("ADS_Download_Insert" == e.adKey) {
          try {
            // The flag is cleared before the dialog is shown, so a second matching ad event cannot
            // open it again.
            if (fragment.pendingRefresh) {
              fragment.pendingRefresh = false
              fragment.showNamedDialog(fragment.searchText)
            }
          } catch (ignored: Throwable) {
          }
        }
      }
      // Same reaction as kind 0 for a different event type, but any exception from showNamedDialog
      // propagates here.
      1 -> {
        event as AnalyticsEvent
        if ("ADS_Download_Insert" == event.adKey && fragment.pendingRefresh) {
          fragment.pendingRefresh = false
          fragment.showNamedDialog(fragment.searchText)
        }
      }
      2 -> {
        val e = event as IconEvent
        // While detection is off, the icon event is dropped entirely and pageTitle stays
        // unchanged.
        if (AppState.detectionEnabled) {
          fragment.pageTitle = e.pageKey
          val eventHost = DeepLinkParser.getHost(e.url)
          val currentHost = DeepLinkParser.getHost(TabManager.currentTab?.webView?.url)
          // Results are applied only when the event's host matches the host of the current tab's
          // URL, so a finished scan of another page cannot overwrite the button.
          if (eventHost == currentHost) {
            val videoCount = VideoSniffer.findVideos(e.pageKey).size
            // The count is stored even while the search panel is visible; the final branch only
            // starts a new search when it is 0.
            fragment.tabIndex = videoCount
            // The icon is refreshed only while the search
            // panel is hidden; otherwise just the count is hidden.
            if (fragment.binding!!.searchPanel.getVisibility() == View.GONE) {
              fragment.binding!!.ivDownloadIcon.setVisibility(View.VISIBLE)
              fragment.binding!!.lottieSearching.setVisibility(View.GONE)
              // Cancels the pending timeout from the final branch, so it cannot reset the button
              // after a result has arrived.
              fragment.handler.removeCallbacks(fragment.webCallback)
              if (videoCount == 0) {
                fragment.binding!!.llDownload.setBackgroundResource(2131231527)
                fragment.binding!!.tvDownloadCount.setVisibility(View.GONE)
                fragment.binding!!.tvDownloadCount.setText("0")
              } else {
                EventReporter.logEvent("ZB_Browser_download_found", null)
                fragment.binding!!.llDownload.setBackgroundResource(2131231526)
                fragment.binding!!.tvDownloadCount.setVisibility(View.VISIBLE)
                fragment.binding!!.tvDownloadCount.setText(videoCount.toString())
                fragment.binding!!.viewDownloadBadge.setVisibility(View.VISIBLE)
                // The download guide is shown only once
                if (MmkvStore.getBoolean("uynRNHKLXY", true)) {
                  fragment.activity?.let { activity ->
                    MmkvStore.put(false, "uynRNHKLXY")
                    val downloadContainer = fragment.binding!!.llDownload
                    val dismissCallback = AdClickHandler(fragment, 5)
                    runCatching {
                      val guideText = activity.getString(2131952245)
                      val guideBtn = activity.getString(2131951845)
                      val builder = k5.g_2(guideText, downloadContainer, guideBtn)
                      builder.g = 2131099789
                      builder.c = 1f
                      builder.l = true
                      builder.m = false
                      builder.i = 2131099759
                      builder.h = 2131100752
                      builder.j = 2131100752
                      builder.k = 2131100752
                      builder.d = 37
                      // The ref exists before the observer is built, so the observer and
                      // GuideTargetListener share the same ref and can reach the observer through
                      // ref.element.
                      val ref = Ref.ObjectRef<Any?>()
                      ref.element = GuideLifecycleObserver(0, activity, ref)
                      val guideView = GuideTargetListener(dismissCallback, activity, ref, 7)
                      val decorView = activity.window.decorView as ViewGroup
                      val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                      val overlay = decorView.findViewById<ViewGroup>(android.R.id.content)
                      val targetView = app.guide.GuideView(activity, decorView, overlay, builder, guideView)
                      // The guide covers the whole window as a child of the decor view, and
                      // GuideManager.activeGuide keeps a reference to it.
                      decorView.addView(targetView, layoutParams)
                      GuideManager.activeGuide = targetView
                      val lifecycle = (activity as? androidx.appcompat.app.AppCompatActivity)?.lifecycle
                      // The observer is registered only when the activity is an AppCompatActivity.
                      lifecycle?.addObserver(ref.element as LifecycleObserver)
                    }
                  }
                }
              }
            } else {
              // While the search panel is visible, only the count is hidden; the icon, animation
              // and pending timeout stay as they were.
              fragment.binding!!.tvDownloadCount.setVisibility(View.GONE)
            }
          }
        }
      }
      3 -> {
        event as ReloadRequestEvent
        fragment.shouldReload = true
        // lifecycleScope cancels the launched coroutine when the fragment's lifecycle is
        // destroyed.
        fragment.lifecycleScope.launch { delayedCallCoroutine(fragment) }
      }
      4 -> {
        event as RefreshBarsEvent
        fragment.binding!!.searchPanel.updateState()
        fragment.binding!!.bottomBar.updateState()
      }
      5 -> {
        val e = event as BookmarkType
        fragment.activity?.takeUnless { it.isFinishing || it.isDestroyed }?.let {
          // The activity must be an AppCompatActivity or the cast throws; a null fileName is
          // passed as an empty string.
          DownloadService.startDownload(it as androidx.appcompat.app.AppCompatActivity, e.url, e.fileName ?: "", e.mimeType, null)
        }
      }
      6 -> {
        val e = event as DownloadDialogEvent
        // pendingRefresh is cleared only for the matching key, but the dialog is dismissed in
        // every case.
        if (fragment.searchText == e.key) {
          fragment.pendingRefresh = false
        }
        try {
          // dismissAllowingStateLoss does not throw after state has been saved; any other failure
          // is swallowed.
          fragment.downloadDialog?.dismissAllowingStateLoss()
        } catch (ignored: Throwable) {
        }
      }
      7 -> {
        event as TabCountChangedEvent
        fragment.binding!!.topBar.setTabCount(TabManager.tabCount().toString())
        fragment.binding!!.bottomBar.setTabCount(TabManager.tabCount().toString())
      }
      8 -> {
        event as TabModeChanged
        fragment.binding!!.bottomBar.updateState()
        fragment.binding!!.searchPanel.updateState()
        fragment.binding!!.topBar.setTabCount(TabManager.tabCount().toString())
        fragment.binding!!.bottomBar.setTabCount(TabManager.tabCount().toString())
      }
      9 -> {
        val e = event as DownloadFile
        // The comparison with false runs the block only for a non-null, unpaused activity, since a
        // null activity yields null. The activity must be a BaseActivity or the cast throws.
        if (fragment.activity?.let { (it as BaseActivity<*, *>).paused } == false) {
          val resId = e.url
          val ref = Ref.ObjectRef<Any?>()
          val act = fragment.activity ?: return
          ref.element = act
          // When ads cannot be shown, the method returns before proceedAction, so no download
          // starts from this event.
          if (act.isFinishing || (ref.element as FragmentActivity).isDestroyed || !BaseApplication.canShowAds) return
          val fragManager = (ref.element as FragmentActivity).supportFragmentManager
          val hasLoaded = AdManager.tryShowInterstitial(ref.element as Activity, "ADS_Download_Insert", false, null, true, false, false)
          val proceedAction = DownloadActionLambda(2, ref, fragment, resId)
          val job = Ref.ObjectRef<Any?>()
          // When an interstitial was shown, a loading dialog is held in job and LoaderCoroutine
          // receives both job and proceedAction. Otherwise the download action runs at once.
          if (hasLoaded) {
            val loadingDialog = LoadingDialog()
            loadingDialog.isAdLoading = true
            job.element = loadingDialog
            try {
              loadingDialog.showDialog(fragManager)
            } catch (ignored: Throwable) {
            }
            AdManager.isShowingAd = true
            // MainScope is not tied to the fragment, so this coroutine outlives fragment
            // destruction.
            MainScope().launch(block = LoaderCoroutine(job, proceedAction, null))
          } else {
            AdManager.isShowingAd = false
            proceedAction.invoke()
          }
        }
      }
      else -> {
        event as LoadTask
        val act = fragment.activity
        // The same URL as last time returns early, so repeated load events for one page do not
        // restart the search.
        if (act == null || act.isDestroyed || act.isFinishing || fragment.lastQuery == TabManager.currentTab?.webView?.url) return
        // lastQuery is stored before the ignore check, so an ignored URL still counts as
        // processed.
        fragment.lastQuery = TabManager.currentTab?.webView?.url
        val url = fragment.lastQuery
        if (url != null && VideoSniffer.isIgnoredUrl(url)) return
        val handler = fragment.handler
        handler.removeCallbacks(fragment.webCallback)
        if (fragment.tabIndex == 0) {
          fragment.binding!!.ivDownloadIcon.setVisibility(View.GONE)
          fragment.binding!!.lottieSearching.setVisibility(View.VISIBLE)
          // A repeat count of -1 makes the Lottie animation loop until it is hidden.
          fragment.binding!!.lottieSearching.setRepeatCount(-1)
          fragment.binding!!.lottieSearching.playAnimation()
          fragment.binding!!.llDownload.setBackgroundResource(2131231526)
          fragment.binding!!.viewDownloadBadge.setVisibility(View.GONE)
          // Unless kind 2 removes it first, webCallback runs after 5 seconds.
          handler.postDelayed(fragment.webCallback, 5000L)
        }
      }
    }
  }
}
