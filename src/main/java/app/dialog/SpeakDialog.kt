package app.dialog

import android.view.View
import app.ui.base.BaseDialogFragment
import com.web.devbroodyy.max.browser.databinding.DialogSpeakBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel

/**
 * The voice search sheet: it listens while shown (the speech view model drives it) and closes from
 * its close icon, or once listening starts after the microphone permission came back
 * (SpeakPermissionResumeObserver).
 */
class SpeakDialog : BaseDialogFragment<DialogSpeakBinding, SimpleViewModel>() {
    override fun initView() {
        binding.closeIcon.setOnClickListener(View.OnClickListener { dismissAllowingStateLoss() })
    }
}
