package app.download

import app.util2.ToastHelper
import com.web.devbroodyy.max.browser.R
import kotlinx.coroutines.CoroutineScope

/** Tells the user that the local copy of a playlist could not be written (run on the main thread). */
class WriteFailedNotice : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ToastHelper.showRes(R.string.download_write_failed)
}
