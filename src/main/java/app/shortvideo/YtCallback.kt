/*
 * Holds two callbacks for a YtVideoViewHolder, chosen by kind. Kind 0 builds the
 * ShortPlayerDelegate on the holder's web view for ytLazy; any other kind marks the web player
 * ready and posts showingCover as true.
 */
package app.shortvideo

import app.data.ControllerAction
import com.web.devbroodyy.max.browser.databinding.ItemShortVideoYtBinding

class YtCallback(private val kind: Int, private val owner: YtVideoViewHolder) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val holder = owner
                val webview = (holder.viewBinding as ItemShortVideoYtBinding).webview
                val delegate = ShortPlayerDelegate(webview)
                delegate.holder = holder
                delegate.stateCallback = ControllerAction(1, holder, delegate)
                return delegate
            }
            else -> {
                owner.ytReady = true
                // postValue lets this run off the main thread.
                owner.showingCover.postValue(true)
                return Unit
            }
        }
    }
}
