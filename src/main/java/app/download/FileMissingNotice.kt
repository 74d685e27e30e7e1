package app.download

import app.util2.ToastHelper
import com.web.devbroodyy.max.browser.R
import kotlinx.coroutines.CoroutineScope

/** Tells the user that the local playlist file of a download is gone (run on the main thread). */
class FileMissingNotice : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ToastHelper.showRes(R.string.download_file_missing)
}
