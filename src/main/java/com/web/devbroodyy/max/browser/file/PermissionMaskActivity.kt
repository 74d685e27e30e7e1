/*
 * Shows a permission notice whose message string gets its first case-insensitive match of a
 * highlight string set in bold, then wires two click actions. The dismiss button and the whole
 * root view each get a PermissionMaskClickAction, told apart only by the argument 0 or 1.
 */
package com.web.devbroodyy.max.browser.file

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import app.ui.base.BaseActivity
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityPermissionMaskBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel
import core.context
import fileview.PermissionMaskClickAction
import viewext.setClickListener

open class PermissionMaskActivity : BaseActivity<ActivityPermissionMaskBinding, SimpleViewModel>() {

    /**
     * Strings are read through the application context rather than the activity, so both lookups
     * use application-level resources.
     */
    val context: Context = BaseApplication.instance.context()

    final override fun onCreated(paramBundle: Bundle?) {
        val activityPermissionMaskBinding = binding
        val spannableStringBuilder = SpannableStringBuilder()
        val message = context.getString(R.string.permission_mask_message)
        spannableStringBuilder.append(message)
        // Bold the first case-insensitive occurrence of the highlighted text in the message.
        val highlight = context.getString(R.string.permission_mask_highlight)
        // indexOf returns -1 when the highlight is absent, and the message is then shown without
        // bold; e.g. message "Allow storage access" with highlight "STORAGE" gives start 6 and a
        // span over 6..13.
        val start = message.indexOf(highlight, ignoreCase = true)
        if (start != -1) spannableStringBuilder.setSpan(
            StyleSpan(1),
            start,
            highlight.length + start,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Wrapping in SpannedString hands the view an immutable copy of the built text and its
        // span.
        activityPermissionMaskBinding.messageText.text = SpannedString(spannableStringBuilder)
        binding.tvGotIt.setClickListener(PermissionMaskClickAction(this, 0))
        binding.root.setClickListener(PermissionMaskClickAction(this, 1))
    }
}
