package app.clean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Takes the items the user checked and runs the clearing work. */
class ClearCacheLoader(val dialog: ClearCacheDialog) {

    suspend fun run() {
        // A null adapter gives an empty list, so nothing is cleared but the dialog still
        // dismisses.
        val list = dialog.adapter?.selectedItems

        withContext(Dispatchers.Main) {
            ClearDataTask(list.orEmpty(), dialog.requireActivity().application) {
                // when finished
                dialog.dismissAllowingStateLoss()
            }()
        }
    }

}
