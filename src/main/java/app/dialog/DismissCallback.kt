package app.dialog

/**
 * The callback a dialog runs when its action is done; [kind] picks it: 1 closes the popup
 * ([BindingHolder]) the dialog was opened from (ReportAdsSiteDialog from the page menu).
 */
class DismissCallback(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (target as BindingHolder).dismiss()
            else -> (target as? androidx.fragment.app.DialogFragment)?.dismissAllowingStateLoss()
        }
    }
}
