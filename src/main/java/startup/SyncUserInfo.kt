package startup

import com.jeremyliao.liveeventbus.LiveEventBus
import common.LoginEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * After the server returned fresh info of the signed-in [user]: tells the screens that show the
 * account (a [LoginEvent]) so they redraw it. [continuation] is always null.
 */
class SyncUserInfo(private val user: UserInfo, private val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            LiveEventBus.get<Any>(LoginEvent::class.java.name).post(LoginEvent())
        }
    }
}
