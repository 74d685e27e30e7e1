package push

import app.api.model.ApiClient
import app.api.model.InformTokenRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Tells the server the device's push token, so news pushes reach this device. */
object PushService {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Sends [token] (nothing to send when it is empty); failures are only logged. */
    @JvmStatic
    fun register(token: String?) {
        if (token.isNullOrEmpty()) return
        scope.launch {
            runCatching { ApiClient.get().informToken(InformTokenRequest(token)).execute() }
                .onFailure { it.printStackTrace() }
        }
    }
}
