package app.ui.base

import android.animation.ValueAnimator
import android.view.View
import app.startup2.ActionDispatcher
import com.web.devbroodyy.max.browser.databinding.DialogLoadingBinding
import com.web.devbroodyy.max.browser.databinding.DialogWaitBinding
import com.web.devbroodyy.max.browser.databinding.DialogWaitDramaBinding
import com.web.devbroodyy.max.browser.databinding.DialogWaitShortBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel

/** "Please wait" dialog shown while an interstitial ad is about to open over the short videos. */
class WaitDialog : BaseBindingDialog<DialogWaitBinding, SimpleViewModel>() {
    init {
        isCancelable = false
    }
}

/** The wait dialog of the short-video pager, shown before an interstitial ad. */
class WaitShortDialog : BaseBindingDialog<DialogWaitShortBinding, SimpleViewModel>() {
    init {
        isCancelable = false
    }
}

/** Loading spinner shown while an ad (or other work) is prepared; [isAdLoading] marks the ad case. */
class LoadingDialog : BaseBindingDialog<DialogLoadingBinding, SimpleViewModel>() {
    var isAdLoading = false

    init {
        isCancelable = false
    }

    override fun initView() {
        binding.loadingAnimation.visibility = View.VISIBLE
    }
}

/** The progress dialog of the login and sync screens. */
class ActivityState : BaseBindingDialog<DialogLoadingBinding, SimpleViewModel>() {
    init {
        isCancelable = false
    }
}

/**
 * The drama "loading episode" dialog: a progress bar that fills while the episode loads
 * ([status] 1), a retry text shown when loading failed ([status] 2). [onLoad] starts the load;
 * it calls [loadFinished] with the outcome.
 */
class WaitDramaDialog : BaseBindingDialog<DialogWaitDramaBinding, SimpleViewModel>() {
    /** 0 idle, 1 loading, 2 failed, 3 done. */
    var status = 0

    /** Whether a failed load starts again by itself. */
    var autoRetry = false

    /** The load in progress is an automatic retry. */
    var retrying = false

    /** Starts the load; called by [startLoading]. */
    var onLoad: ((WaitDramaDialog) -> Unit)? = null

    private var animator: ValueAnimator? = null

    init {
        isCancelable = false
    }

    override fun initView() {
        binding.tvRetry.visibility = View.GONE
        binding.tvRetry.setOnClickListener { ActionDispatcher(this, 17).invoke(it) }
        startLoading()
    }

    /** Fills the progress bar towards 90% and starts the load. */
    fun startLoading() {
        status = 1
        animator?.cancel()
        animator = ValueAnimator.ofInt(binding.progressBar.progress, 90).apply {
            duration = 3000L
            addUpdateListener { binding.progressBar.progress = it.animatedValue as Int }
            start()
        }
        onLoad?.invoke(this)
    }

    /** Ends the load: success closes the dialog, failure shows the retry text (or retries once). */
    fun loadFinished(success: Boolean) {
        animator?.cancel()
        if (viewBinding == null) return
        if (success) {
            status = 3
            binding.progressBar.progress = 100
            dismissAllowingStateLoss()
        } else if (autoRetry && !retrying) {
            retrying = true
            startLoading()
        } else {
            status = 2
            binding.tvRetry.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        animator?.cancel()
        super.onDestroyView()
    }
}
