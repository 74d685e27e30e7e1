// Stand-in for the Facebook SDK's deferred app-link lookup (com.facebook.applinks.AppLinkData),
// which can't be had: there is no Facebook server here, so the fetch answers at once with no app
// link (null), as the SDK does for an install that came from no ad. Written from StartActivity.
package com.facebook.applinks

import android.content.Context
import android.net.Uri

class AppLinkData private constructor(val targetUri: Uri?) {

    /** Told the deferred app link of this install, or null when there is none. */
    fun interface CompletionHandler {
        fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?)
    }

    companion object {
        @JvmStatic
        fun fetchDeferredAppLinkData(context: Context, completionHandler: CompletionHandler) {
            completionHandler.onDeferredAppLinkDataFetched(null)
        }
    }
}
