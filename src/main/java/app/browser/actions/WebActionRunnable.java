package app.browser.actions;

import app.analytics3.EventReporter;

import app.browser.WebViewHolder;

import app.settings.TabManager;

import app.util2.ToastHelper;

import ads.AdManager;

import bookmarks.BookmarksFragment;

import android.app.Activity;
import android.webkit.WebView;

import com.web.devbroodyy.max.browser.ui.main.MainActivity;
import com.web.devbroodyy.max.browser.ui.web.vm.WebVM;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.web.devbroodyy.max.browser.R;

/**
 * Runs one of the web page actions of a WebFragment, chosen by actionId.
 */
public final class WebActionRunnable implements Function0 {

    /**
     * 0 opens bookmarks, 1 opens drama, 2 reports a page with no video, and any other value shows
     * an interstitial ad.
     */
    public final int actionId;
    public final WebFragment fragment;

    public WebActionRunnable(WebFragment webFragment, int i) {
        this.actionId = i;
        this.fragment = webFragment;
    }

    @Override
    public final Object invoke() {
        String s = null;
        WebFragment host = this.fragment;
        int action = this.actionId;
        switch (action) {
            case 0:
                Activity activity = host.getActivity();
                // Nothing happens unless the host activity is a MainActivity.
                android.app.Activity act2 = activity instanceof MainActivity ? (MainActivity)activity : null;
                if (act2 != null) {
                    boolean isTitleSet = com.web.devbroodyy.max.browser.ui.main.MainActivity.deferExtras;
                    // The tab call is skipped when the current fragment is already a
                    // BookmarksFragment.
                    if (!(TabManager.currentFragment instanceof BookmarksFragment)) {
                        TabManager.selectOrAddTab(BookmarksFragment.class, null);
                    }
                }
                break;
            case 1:
                Activity activity2 = host.getActivity();
                MainActivity act = (activity2 instanceof MainActivity) ? (MainActivity)activity2 : null;
                if (act != null) {
                    boolean defer = com.web.devbroodyy.max.browser.ui.main.MainActivity.deferExtras;
                    // Called only when the host is a MainActivity; otherwise this action is
                    // silently dropped.
                    act.openDrama(null);
                }
                break;
            case 2:
                HashSet set = EventReporter.blockedEvents;
                // The event is logged and the thank-you toast shown before the URL is read.
                EventReporter.logEvent("XB_novideo_popup_report", null);
                ToastHelper.show(R.string.report_no_video_thanks);
                // The fragment's view model must be a WebVM, or this cast throws
                // ClassCastException.
                WebVM vm = (WebVM)host.getViewModel();
                // The URL comes from TabManager.browserTab rather than from this fragment. If
                // there is no tab or no WebView, s stays null and reportNoVideo still runs with
                // null.
                WebViewHolder bt = TabManager.browserTab;
                if (bt != null) {
                    WebView v = bt.webView;
                    if (v != null) {
                        s = v.getUrl();
                    }
                }
                vm.reportNoVideo(s);
                break;
            default:
                Activity activity3 = host.getActivity();
                // The ad is shown only for an attached activity that is neither finishing nor
                // destroyed.
                if (activity3 != null && !activity3.isFinishing() && !activity3.isDestroyed()) {
                    AdManager.showInsertAd(activity3, "ADS_web_Back", false, null, false, false, false, 248);
                }
                break;
        }
        // Every action returns Unit.
        return Unit.INSTANCE;
    }
}
