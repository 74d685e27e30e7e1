package app.download

import app.util2.ToastHelper
import com.web.devbroodyy.max.browser.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** After a download was deleted (run on the main thread): tells the user when its files stayed. */
class ScanBlock(private val deleted: Ref.BooleanRef) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!deleted.element) ToastHelper.showRes(R.string.download_delete_failed)
    }
}
