/*
 * WebChromeClient shared by two screens, chosen by mode: mode 0 serves a WebActivity and any other
 * mode a NewsDetailActivity. Page progress drives the screen's progress bar, hiding it at 100 or
 * more and otherwise showing it with the new value. Mode 0 also copies page titles into its title
 * text.
 */
package app.startup2;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.ui.base.BaseActivity;

import com.web.devbroodyy.max.browser.databinding.ActivityNewsDetailBinding;
import com.web.devbroodyy.max.browser.databinding.ActivityWebBinding;
import com.web.devbroodyy.max.browser.ui.news.NewsDetailActivity;
import com.web.devbroodyy.max.browser.ui.start.WebActivity;
import kotlin.text.StringsKt;

public final class ProgressChromeClient extends WebChromeClient {
    public final int mode;
    public final BaseActivity owner;

    public ProgressChromeClient(BaseActivity activity, int i) {
        this.mode = i;
        this.owner = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        BaseActivity baseActivity = this.owner;
        switch (this.mode) {
            case 0:
                WebActivity webActivity = (WebActivity) baseActivity;
                // A finishing WebActivity skips both the bar update and the superclass call.
                if (!webActivity.isFinishing()) {
                    // Any throwable from reaching the binding or the bar is swallowed, so the
                    // superclass call below still runs.
                    try {
                        ProgressBar progressBar = ((ActivityWebBinding) webActivity.getBinding()).loadingProgressBar;
                        if (progressBar != null) {
                            // Progress of 100 or more hides the bar; progress of 42 shows it
                            // filled to 42.
                            if (newProgress >= 100) {
                                progressBar.setVisibility(View.GONE);
                            } else {
                                progressBar.setProgress(newProgress);
                                progressBar.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Throwable unused) {
                    }
                    super.onProgressChanged(view, newProgress);
                    return;
                }
                return;
            default:
                int i = NewsDetailActivity.STATE_NONE;
                // Unlike mode 0, this path neither checks for finishing nor catches errors.
                ProgressBar progressBar2 = ((ActivityNewsDetailBinding) ((NewsDetailActivity) baseActivity).getBinding()).progressBarr;
                if (progressBar2 != null) {
                    if (newProgress >= 100) {
                        progressBar2.setVisibility(View.GONE);
                    } else {
                        progressBar2.setProgress(newProgress);
                        progressBar2.setVisibility(View.VISIBLE);
                    }
                }
                super.onProgressChanged(view, newProgress);
                return;
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        switch (this.mode) {
            case 0:
                super.onReceivedTitle(view, title);
                WebActivity webActivity = (WebActivity) this.owner;
                // A title is shown only when showPageTitle is set and the title is non-empty and
                // does not begin with "data:text/html".
                if (!webActivity.isFinishing() && webActivity.showPageTitle && title != null && title.length() != 0 && !StringsKt.startsWith(title, "data:text/html", false)) {
                    ((ActivityWebBinding) webActivity.getBinding()).titleText.setText(title);
                    return;
                }
                return;
            default:
                super.onReceivedTitle(view, title);
                return;
        }
    }
}
