package com.web.devbroodyy.max.browser.notify

import app.notification.NotiTestClickListener
import app.ui.base.BaseActivity
import com.web.devbroodyy.max.browser.databinding.ActivityPushTestBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel

/**
 * The notification test screen: each row posts one kind of push through NotiTestClickListener.
 * The first row toggles a 3 s delay before posting, so that a push can be seen from outside the
 * app; textView2 is the screen's heading.
 */
class NotiTestActivity : BaseActivity<ActivityPushTestBinding, SimpleViewModel>() {

    /** Wait 3 s before posting (toggled by the first row). */
    var delayShow = false

    /** [delayShow], as the test tasks read it. */
    val delayEnabled: Boolean get() = delayShow

    fun requireBinding(): ActivityPushTestBinding = binding

    override fun onViewReady() {
        val b = binding
        // Action ids in row order: 0 the delay toggle, 1..11 the pushes, 12 the last row.
        val rows = listOf(
            b.textView3, b.textView4, b.textView5, b.textView6,
            b.textView10, b.textView11, b.textView12, b.textView13, b.textView14,
            b.textView15, b.textView16, b.textView17, b.textView18
        )
        rows.forEachIndexed { index, row ->
            val listener = NotiTestClickListener(this, index)
            row.setOnClickListener { listener(it) }
        }
    }
}
