package start

import android.view.View
import androidx.lifecycle.ViewModel
import app.ui.base.BaseLayoutFragment
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.FragmentTabDramaBinding

/** The drama tab of TabManager (tab id -3), opened from the main screen's bottom bar. */
class StartFragment : BaseLayoutFragment<FragmentTabDramaBinding, StartFragment.DramaTabVM>() {
    class DramaTabVM : ViewModel()

    override fun onViewCreated(view: View) {
        binding.titleText.setText(R.string.dramas)
    }
}
