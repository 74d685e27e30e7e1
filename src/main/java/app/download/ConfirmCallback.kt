package app.download

import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.data.BookmarkEntity
import app.dialog.ResetHistoryJob
import app.util2.AdLoader
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The confirm action of a confirm dialog; [kind] picks it:
 * 0 runs the action held in the ref [arg] (the detected-videos download batch);
 * 1 (the mobile-data prompt's "go to settings") runs the action held in the ref, or opens the
 * Wi-Fi settings when the ref holds a context;
 * 2 deletes the bookmark [arg] (soft delete, through [ResetHistoryJob]).
 */
class ConfirmCallback(private val arg: Any?, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> ((arg as Ref.ObjectRef<*>).element as? Function0<*>)?.invoke()
            1 -> when (val held = (arg as Ref.ObjectRef<*>).element) {
                is Function0<*> -> held.invoke()
                is Context -> held.startActivity(
                    Intent(Settings.ACTION_WIFI_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            else -> {
                val ref = Ref.ObjectRef<BookmarkEntity>()
                ref.element = arg as BookmarkEntity
                @Suppress("UNCHECKED_CAST")
                AdLoader.scope.launch(block = ResetHistoryJob(ref, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
