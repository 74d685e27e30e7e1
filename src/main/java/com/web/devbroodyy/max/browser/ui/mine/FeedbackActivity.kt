/*
 * Collects a feedback text, an optional contact and up to three pictures chosen with the system
 * content picker, then passes them to FeedbackVM.submitFeedback and handles its true or false
 * result on the UI thread. The images list is shared by the picker callback, the three add buttons
 * and the submit handler, and its size picks the thumbnail for the next picture. The contact field
 * can also be filled from an account chooser, whose answer comes back through onActivityResult
 * with request 998.
 */
package com.web.devbroodyy.max.browser.ui.mine

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.base.BaseActivity
import app.util2.ToastHelper
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityFeedbackBinding

/**
 * The feedback form: a text, a contact address and up to three pictures. Submitting hands them
 * to FeedbackVM and closes the form when it is done; an empty text or a failed send says so.
 */
class FeedbackActivity : BaseActivity<ActivityFeedbackBinding, FeedbackVM>() {
    /** Whether focusing the contact field offers the device's Google accounts (until one was chosen). */
    val canChooseAccount = androidx.lifecycle.MutableLiveData(true)

    /** The account chosen in the chooser (request 998) fills the contact field. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        // ComponentActivity's onActivityResult passes results on to the result registry, so
        // dropping this call would also lose the picker's answers.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 998 && resultCode == RESULT_OK) {
            // When there is no intent or no account name, this returns without touching the field,
            // and canChooseAccount stays true.
            val name = data?.getStringExtra(android.accounts.AccountManager.KEY_ACCOUNT_NAME) ?: return
            binding.contactInput.setText(name)
            canChooseAccount.value = false
        }
    }

    /**
     * Pictures in the order they were picked: the first fills thumbnail1, the second thumbnail2,
     * and so on. They are kept across picks until submit.
     */
    private val images = ArrayList<Uri>()

    /**
     * Registered as a property initializer because result launchers must exist before the activity
     * starts. A null uri (the picker was cancelled) or a fourth picture is ignored.
     */
    private val picker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null && images.size < 3) {
            images.add(uri)
            val thumbs = listOf(binding.thumbnail1, binding.thumbnail2, binding.thumbnail3)
            // The picture that was just added sets the slot: after a second pick the size is 2, so
            // index 1, which is thumbnail2.
            thumbs[images.size - 1].setImageURI(uri)
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.titleText.setText(R.string.mine_feedback)
        binding.subtitleText.setText(R.string.feedback_images_label)
        binding.submitText.setText(R.string.feedback_submit)
        binding.contentInput.setHint(R.string.feedback_content_hint)
        binding.contactInput.setHint(R.string.feedback_contact_hint)
        binding.backButton.setOnClickListener { finish() }
        binding.contactInput.onFocusChangeListener = history.FocusChangeListener(this, 2)
        // The three buttons open the same picker, so the button tapped does not choose the slot.
        // The next free thumbnail does.
        listOf(binding.addImageButton1, binding.addImageButton2, binding.addImageButton3).forEach { button ->
            button.setOnClickListener { if (images.size < 3) picker.launch("image/*") }
        }
        binding.submitText.setOnClickListener {
            // Trimming makes a text of only spaces count as empty.
            val content = binding.contentInput.text?.toString().orEmpty().trim()
            if (content.isEmpty()) {
                ToastHelper.show(R.string.feedback_empty)
                return@setOnClickListener
            }
            val email = binding.contactInput.text?.toString().orEmpty().trim()
            // The button stays off while the request runs, so a second tap cannot send again. Both
            // outcomes turn it back on.
            binding.submitText.isEnabled = false
            // A copy is sent, so a picture added during the request does not change the list being
            // submitted.
            viewModel.submitFeedback(content, email, ArrayList(images)) { done ->
                runOnUiThread {
                    binding.submitText.isEnabled = true
                    if (done) {
                        ToastHelper.showText(getString(android.R.string.ok))
                        finish()
                    } else {
                        ToastHelper.show(R.string.page_failed)
                    }
                }
            }
        }
    }
}
