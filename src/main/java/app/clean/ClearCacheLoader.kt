package app.clean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Takes the adapter's items and runs the clearing work on the main dispatcher. */
class ClearCacheLoader(val dialog: ClearCacheDialog) {

    suspend fun run() {
        // A null adapter gives an empty list, so nothing is cleared but the dialog still
        // dismisses.
        val list = dialog.adapter?.currentItems()

        withContext(Dispatchers.Main) {
            ClearDataTask(list.orEmpty(), dialog.requireActivity().application) {
                // when finished
                dialog.dismissAllowingStateLoss()
            }()
        }
    }

}
