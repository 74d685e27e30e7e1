/*
 * Runs one click or intent step, chosen by the kind fixed at construction. Kind 0 opens a
 * ShortMenuSheet whose listener is a kind-7 action, so a menu choice reaches the else branch and
 * emits the view model's menu event. Kind 4 prepares state and starts ShortPlayerActivity, filling
 * its intent through a kind-6 action. Kinds 1 and 6 only add extras to the Intent passed in, kinds
 * 2, 3 and 5 call owner.performAction, and every kind returns Unit.
 */
package app.shortvideo

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.analytics3.EventReporter
import com.web.devbroodyy.max.browser.ui.video.ShortPlayerActivity
import com.web.devbroodyy.max.browser.BaseApplication

class ShortClickAction(
    private val owner: ShortVideoItem,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Topmost tracked activity that is still usable
                val actContext = synchronized(BaseApplication.activities) {
                    BaseApplication.activities.lastOrNull { !it.isFinishing && !it.isDestroyed }
                } as? FragmentActivity
                // No menu opens unless the topmost usable activity is a FragmentActivity.
                if (actContext != null) {
                    EventReporter.logEvent2("short_menu_click", null)
                    val menu = ShortMenuSheet()
                    menu.listener = ShortClickAction(owner, 7)
                    menu.show(actContext.supportFragmentManager)
                }
            }
            1 -> {
                // p1 must be an Intent here; any other value throws ClassCastException.
                val intent = p1 as Intent
                intent.putExtra("media_id", owner.video.mediaId)
            }
            2 -> {
                owner.performAction()
            }
            3 -> {
                owner.performAction()
            }
            4 -> {
                // p1 must be the clicked View; its context is used to start the player.
                val v = p1 as View
                // The current position's state is saved before the player activity starts.
                val vm = owner.viewModel
                if (vm != null) {
                    vm.saveStateToCache(owner.position)
                } else {
                    // A feed row's grid has no view model: the player starts from its videos.
                    ShortVideoHandoff.index = owner.position
                    // Token and video are cleared so only index and list describe this handoff;
                    // with siblings null the list holds just the owner.
                    ShortVideoHandoff.token = null
                    ShortVideoHandoff.video = null
                    ShortVideoHandoff.list = ArrayList(owner.siblings ?: listOf(owner))
                }
                val ctx = v.context
                val addExtras = ShortClickAction(owner, 6)
                val intent = Intent(ctx, ShortPlayerActivity::class.java)
                // Kind 6 writes media_id and position into the intent before it is started.
                addExtras.invoke(intent)
                ctx.startActivity(intent)
            }
            5 -> {
                owner.performAction()
            }
            6 -> {
                val intent = p1 as Intent
                intent.putExtra("media_id", owner.video.mediaId)
                intent.putExtra("position", owner.position)
            }
            else -> {
                // Kind 7 and any other unlisted kind land here; with no view model nothing is
                // emitted, and the result of tryEmit is ignored.
                owner.viewModel?.menuActionEvent()?.tryEmit(Unit)
            }
        }
        return Unit
    }
}
