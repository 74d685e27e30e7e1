package files

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import android.view.View
import app.util2.AppUtils

/**
 * The recent-files footer's button: asks for all-files access (AppUtils.requestStoragePermission);
 * once it is granted the footer hides, since the list can then show every file.
 */
class ConfirmClickListener(
    private val fragment: Fragment,
    private val binding: ViewBinding,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val activity = fragment.activity ?: return
        AppUtils.requestStoragePermission(
            activity,
            { binding.root.visibility = View.GONE },
            {},
        )
    }
}
