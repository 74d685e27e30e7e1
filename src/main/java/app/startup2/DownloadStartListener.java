/*
 * WebView download listener that checks the requested URL and, if it passes, asks for storage
 * permission before starting the download through BookmarkUpdateAction mode 0 with the URL and
 * size. It does nothing when the activity is finishing or destroyed, or when the URL is null or
 * empty.
 */
package app.startup2;

import android.webkit.DownloadListener;

import app.ui.base.BaseActivity;
import app.util2.AppUtils;
import app.util2.DeepLinkParser;

import com.web.devbroodyy.max.browser.ui.start.WebActivity;
import kotlin.text.StringsKt;

public final class DownloadStartListener implements DownloadListener {
    public final WebActivity activity;

    public DownloadStartListener(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long sizeBytes) {
        BaseActivity owner = this.activity;
        if (owner.isDestroyedOrFinishing() || url == null || url.length() == 0) {
            return;
        }
        // http and https URLs must also pass DeepLinkParser.o. data: and file: URLs pass directly,
        // and every other scheme is dropped. The prefix checks are case-sensitive, so "HTTP:" is
        // dropped.
        if (StringsKt.startsWith(url, "http:", false) || StringsKt.startsWith(url, "https:", false)) {
            if (!DeepLinkParser.o(url)) {
                return;
            }
        } else if (!StringsKt.startsWith(url, "data:", false) && !StringsKt.startsWith(url, "file:", false)) {
            return;
        }
        AppUtils.requestStoragePermission(owner, new BookmarkUpdateAction(owner, url, sizeBytes, 0), new DismissAction(0));
    }
}
