package app.dialog

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseDialogFragment
import app.util2.SpeakPermissionResumeObserver
import com.hjq.permissions.XXPermissions
import com.web.devbroodyy.max.browser.databinding.DialogSpeakBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel
import com.web.devbroodyy.max.browser.ui.dialog.SpeakVM
import kotlin.jvm.internal.Ref

/**
 * The voice search sheet: it listens while shown through the activity's speech view model (whose
 * words the page searches). Without the microphone permission it asks for it, and
 * SpeakPermissionResumeObserver closes the sheet and starts listening once the permission came
 * back. Closing it stops listening.
 */
class SpeakDialog : BaseDialogFragment<DialogSpeakBinding, SimpleViewModel>() {
    private val speakVM by lazy { ViewModelProvider(requireActivity())[SpeakVM::class.java] }

    override fun initView() {
        binding.closeIcon.setOnClickListener(View.OnClickListener { dismissAllowingStateLoss() })
        val activity = requireActivity()
        if (XXPermissions.isGranted(activity, "android.permission.RECORD_AUDIO")) {
            speakVM.speechRecognizer.startListening(speakVM.listeningIntent)
            speakVM.isListening.value = true
        } else {
            activity.lifecycle.addObserver(SpeakPermissionResumeObserver(Ref.BooleanRef(), activity, this, speakVM))
            XXPermissions.with(activity).permission("android.permission.RECORD_AUDIO").request(null)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        speakVM.stop()
    }
}
