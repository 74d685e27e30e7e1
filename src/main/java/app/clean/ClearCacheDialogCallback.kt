package app.clean

/** Run when the chosen browsing data has been cleared: closes the clear-data dialog. [kind] tells the merged callbacks apart. */
class ClearCacheDialogCallback(private val dialog: ClearCacheDialog, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (dialog.isAdded) dialog.dismissAllowingStateLoss()
    }
}
