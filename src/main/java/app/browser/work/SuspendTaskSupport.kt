package app.browser.work

import app.api.model.ActivateProgramResponse
import app.api.model.ApiClient
import app.api.model.UserSession
import app.util2.AppScope
import com.web.devbroodyy.max.browser.ui.mine.login.LoginVM
import kotlinx.coroutines.launch
import startup.AppInitializer

/*
 * Names that SuspendTask's branches read, over the members that hold them.
 */

/** The login kept at start-up from the activation reply: its user, token and code. */
internal fun loginResponseOf(reply: ActivateProgramResponse): UserSession {
    val login = UserSession()
    login.userInfo = reply.userInfo
    login.token = reply.token
    login.code = reply.code
    return login
}

/** Whether an activation request is running (ApiClient.inProgress). */
internal var ApiClient.busy: Boolean
    get() = inProgress
    set(value) {
        inProgress = value
    }

/** Starts the activation again, in the app's scope ([force] skips the once-a-day limit). */
internal fun AppInitializer.initialize(force: Boolean) {
    AppScope.launch { reportUserType(force) }
}

/** The login screen's loading switch and its cancel callback. */
internal val LoginVM.onLoadingChanged: ((Boolean) -> Unit)? get() = loadingCallback
internal val LoginVM.onCancel: (() -> Unit)? get() = cancelCallback
