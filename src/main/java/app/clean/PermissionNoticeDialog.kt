package app.clean

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util2.AppUtils
import com.web.devbroodyy.max.browser.databinding.DialogGuideNotifyBinding

/**
 * The notice that asks the user to allow notifications (AppUtils.showPermissionNotice). A tap on
 * the notice runs [dismissAction] and starts the notification permission request; closing it
 * otherwise does neither. When it closes, [dialogDismissAction] gets the result: 1 when the user
 * went on to the request, 0 when the notice was just closed.
 */
class PermissionNoticeDialog : DialogFragment() {

    var dismissAction: (() -> Unit)? = null
    var dialogDismissAction: ((Any?) -> Unit)? = null

    private var binding: DialogGuideNotifyBinding? = null
    private var result = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DialogGuideNotifyBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val b = binding ?: return
        val allow = View.OnClickListener { onAllow() }
        b.viewTouchPerceive.setOnClickListener(allow)
        b.contentLayout.setOnClickListener(allow)
    }

    private fun onAllow() {
        result = 1
        dismissAction?.invoke()
        activity?.let { AppUtils.requestNotificationPermissionIfNeeded(it) }
        dismissAllowingStateLoss()
    }

    fun show(fragmentManager: FragmentManager) {
        if (isAdded || fragmentManager.isStateSaved) return
        result = 0
        show(fragmentManager, "PermissionNoticeDialog")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogDismissAction?.invoke(result)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
