package app.dialog

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseDialogFragment
import app.util2.SpeakPermissionResumeObserver
import com.hjq.permissions.XXPermissions
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.DialogSpeakBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel
import com.web.devbroodyy.max.browser.ui.dialog.SpeakVM
import kotlin.jvm.internal.Ref

/**
 * The voice search sheet: it listens while shown through the activity's speech view model (whose
 * words the page searches). Without the microphone permission it asks for it, and
 * SpeakPermissionResumeObserver closes the sheet and starts listening once the permission came
 * back. Its status line follows the recognizer's last event (listening, an error, stopped). Closing it
 * stops listening.
 */
class SpeakDialog : BaseDialogFragment<DialogSpeakBinding, SimpleViewModel>() {
    private val speakVM by lazy { ViewModelProvider(requireActivity())[SpeakVM::class.java] }

    override fun initView() {
        binding.closeIcon.setOnClickListener(View.OnClickListener { dismissAllowingStateLoss() })
        speakVM.speakState().observe(this) {
            binding.statusText.setText(when (it) {
                SpeakVM.STATE_ERROR -> R.string.speak_error
                SpeakVM.STATE_STOPPED, SpeakVM.STATE_RESULT -> R.string.speak_stopped
                else -> R.string.speak_listening
            })
        }
        val activity = requireActivity()
        if (XXPermissions.isGranted(activity, "android.permission.RECORD_AUDIO")) {
            speakVM.speakState().update(SpeakVM.STATE_IDLE)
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
