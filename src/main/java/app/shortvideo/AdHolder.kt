/*
 * Hosts the short-video tab as a fragment whose only behaviour is a pull-to-refresh gesture.
 */
package app.shortvideo

import android.view.View
import androidx.lifecycle.ViewModel
import app.ui.base.BaseLayoutFragment
import com.web.devbroodyy.max.browser.databinding.FragmentShortVideoBinding

/** The short-video tab of TabManager (tab id -1): a pull-to-refresh list. */
class AdHolder : BaseLayoutFragment<FragmentShortVideoBinding, AdHolder.ShortVideoTabVM>() {
    class ShortVideoTabVM : ViewModel()

    override fun onViewCreated(view: View) {
        /**
         * The refresh reloads nothing; it only clears the spinner at once.
         */
        binding.refreshLayout.setOnRefreshListener { binding.refreshLayout.isRefreshing = false }
    }
}
