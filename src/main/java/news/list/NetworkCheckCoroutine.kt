/*
 * After one second, stores whether the network is up; if it is, refreshes the view model and loads
 * offline content, otherwise shows the no-network state.
 */
package news.list

import app.news.model.NewsState
import app.util2.AdHelper
import com.web.devbroodyy.max.browser.ui.news.vm.NewsVM
import kotlinx.coroutines.delay

internal suspend fun NewsCategoryFragment.checkNetwork() {
  delay(1000L)

  val available = AdHelper.isNetworkAvailable(this.context)
  this.hasNetwork = available

  if (available) {
    (this.viewModel as NewsVM).refresh()
    this.loadOffline()
  } else {
    this.showState(NewsState.NO_NETWORK)
  }
}
