package app.dialog

import app.util2.ToastHelper
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ItemVideoListBinding
import kotlinx.coroutines.CoroutineScope

/**
 * The end of a rename check (on the main thread): when no stored download has the name
 * [fileName] ([records] empty) the row shows it; otherwise the user hears that it is taken.
 */
class ApplyRenameResult(
    private val records: List<*>,
    private val binding: ItemVideoListBinding,
    private val fileName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (records.isEmpty()) {
            binding.fileName.text = fileName
        } else {
            ToastHelper.showRes(R.string.file_already_exists)
        }
    }
}
