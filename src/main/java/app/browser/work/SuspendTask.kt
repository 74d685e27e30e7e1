/*
 * Serves as a single FlowCollector whose handling of each emitted value is picked by kind. The
 * fields first and second hold that kind's untyped arguments, which emit casts back to the
 * expected types. Kinds 2, 3, 4, 5 and 8 forward to a downstream collector, observing, filtering
 * or mapping values on the way. Kind 0 announces deleted files, 1 updates a host screen, 6
 * delegates to first, 7 handles an activation response, 9 a feedback answer, and any other kind
 * the login result. A caller must pass arguments that match its kind, or the casts fail.
 */
package app.browser.work

import com.web.devbroodyy.max.browser.ui.mine.FeedbackVM
import com.web.devbroodyy.max.browser.ui.mine.login.LoginActivity
import com.web.devbroodyy.max.browser.ui.mine.login.LoginVM
import app.account.AccountSession
import app.analytics3.DeleteFilesEvent
import app.analytics3.LoginEvent
import app.clean.DeeplinkCallback
import app.browser.model.CacheEntry
import app.data.DelegatingHandler
import app.data.ScreenState
import app.files.FileOps
import app.screen.HostScreen
import app.screen.HostScreenUpdate
import app.shortcut.ShortcutRegistry
import app.util2.AppScope
import app.util2.MmkvStore
import app.util2.ToastHelper
import app.api.model.ApiClient
import app.api.model.ApiResponse
import app.api.model.UserInfo
import app.api.model.ActivateProgramResponse
import app.api.model.UserSession
import startup.AppInitializer
import startup.SyncUserInfo
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.web.devbroodyy.max.browser.R

/** Flow collector whose handling of each value is chosen by [kind]. */
class SuspendTask(val kind: Int, val first: Any?, val second: Any?) : FlowCollector<Any?> {

    /**
     * Builds kind 5 with the collector in first and the action in second, so each value goes to
     * the action before it is forwarded.
     */
    constructor(collector: FlowCollector<Any?>, action: suspend (Any?) -> Unit) : this(5, collector, action)

    override suspend fun emit(value: Any?) {
        when (kind) {
            // The entry is posted as a one-item list under the event class name, and then done
            // runs if it was given. The emitted value is ignored.
            0 -> {
                com.jeremyliao.liveeventbus.LiveEventBus.get<Any>(DeleteFilesEvent::class.java.name)
                    .post(DeleteFilesEvent(listOf(first as CacheEntry)))
                (second as (() -> Unit)?)?.invoke()
            }
            1 -> {
                // Runs HostScreenUpdate on the main thread and suspends until it finishes. The
                // emitted value is not used.
                withContext(Dispatchers.Main, HostScreenUpdate(first as ScreenState, second as HostScreen, null))
            }
            2 -> {
                val sessionId = (value as I0.b_2).c(K7.D_2.a) as String?
                (first as FlowCollector<Any?>).emit(K7.v_2(sessionId))
            }
            3 -> {
                try {
                    (first as FlowCollector<Any?>).emit(value)
                } catch (cause: Throwable) {
                    (second as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = cause
                    // The failure is stored in the shared ref before it is rethrown, so code
                    // holding that ref can tell, after the flow stops, that the downstream
                    // collector failed.
                    throw cause
                }
            }
            4 -> {
                // Abort the flow once the predicate no longer holds
                if (!(first as suspend (Any?) -> Boolean)(value)) {
                    // The first value that fails the predicate is not forwarded and ends
                    // collection. Values before it reach second.
                    throw Qb.a_2(this)
                }
                (second as FlowCollector<Any?>).emit(value)
            }
            5 -> {
                (second as suspend (Any?) -> Unit).invoke(value)
                (first as FlowCollector<Any?>).emit(value)
            }
            6 -> {
                (first as Q2.j).a(second as U2.r_2, value as Q2.c_2)
            }
            7 -> {
                // Success needs code 0 and non-null data. Code -107 blanks the stored token and
                // restarts initialization. Any other code refreshes ShortcutRegistry.
                val response = value as ApiResponse<ActivateProgramResponse>
                if (response.code == 0 && response.data != null) {
                    (first as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = loginResponseOf(response.data!!)
                    ApiClient.busy = false
                    // When the boolean ref is set, a session already stored under the key takes
                    // precedence over the one built from the response.
                    if ((second as kotlin.jvm.internal.Ref.BooleanRef).element) {
                        val storedUser = MmkvStore.getObject(UserSession::class.java, "dikBpKhqaN") as UserSession?
                        if (storedUser != null) {
                            (first as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = storedUser
                        }
                    }
                    val currentUser = (first as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element as UserSession?
                    if (currentUser != null) {
                        // Only the user, token and code are persisted; the bookmark cache of
                        // currentUser is not written.
                        val updatedUser = UserSession()
                        updatedUser.userInfo = currentUser.userInfo
                        updatedUser.token = currentUser.token
                        updatedUser.code = currentUser.code
                        MmkvStore.put(updatedUser, "dikBpKhqaN")
                        // User info is synced in the app scope without waiting, and only when the
                        // session has user info.
                        currentUser.userInfo?.let { AppScope.launch(block = SyncUserInfo(it, null)) }
                    }
                } else if (response.code == -107) {
                    AppInitializer.appStarted = false
                    val userInfo = MmkvStore.getObject(UserSession::class.java, "dikBpKhqaN") as UserSession?
                    userInfo?.token = ""
                    MmkvStore.put(userInfo, "dikBpKhqaN")
                    AppInitializer.initialize(true)
                    // Returns right after reinitializing, so the busy reset below runs only for
                    // the other two branches.
                    return
                } else {
                    ShortcutRegistry.refresh()
                }
                ApiClient.busy = false
            }
            8 -> {
                // Keeps each item of second that matches some entry of the value ignoring case,
                // spelled as in second. For example, second [Video, Audio] with value {video,
                // VIDEO} gives {Video}, and the set collapses duplicates.
                val matching = buildSet {
                    for (item in second as Array<String>) {
                        for (entry in value as Set<String>) {
                            if (item.equals(entry, ignoreCase = true)) {
                                add(item)
                            }
                        }
                    }
                }
                // An empty intersection emits nothing downstream.
                if (matching.isNotEmpty()) {
                    (first as FlowCollector<Any?>).emit(matching)
                }
            }
            9 -> {
                val response = value as ApiResponse<*>
                // On code 0, the image and zip directories are deleted before the callback
                // receives true. Any other code passes false and keeps them.
                if (response.code == 0) {
                    val feedbackVM = second as FeedbackVM
                    FileOps.delete(feedbackVM.imageDir)
                    FileOps.delete(feedbackVM.zipDir)
                    (first as Function1<Any?, Unit>)(true)
                } else {
                    response.data.toString()
                    (first as Function1<Any?, Unit>)(false)
                }
            }
            else -> {
                // Kind 10 and any kind outside 0 to 9: the login answer (LoginCoroutine), value true
                // when the app's server signed the account in; the Google client is signed out after.
                if (value as Boolean) {
                    ToastHelper.show(R.string.sign_in_success)
                    // Signed in: the sync screen opens in place of the sign-in screen (DeeplinkCallback kind 5).
                    DeeplinkCallback(second as LoginActivity, 5).invoke()
                } else {
                    ToastHelper.show(R.string.sign_in_failed)
                }
                // The event is posted and the session cleared on both outcomes, after the toast.
                com.jeremyliao.liveeventbus.LiveEventBus.get<Any>(LoginEvent::class.java.name).post(LoginEvent())
                AccountSession.clear()
                with(first as LoginVM) {
                    val googleSignInState = googleState
                    if (googleSignInState != null) {
                        val loginActivity = second as LoginActivity
                        // The client is built once, with default sign-in plus email, and is kept
                        // in googleState for reuse.
                        if (googleSignInState.client == null) {
                            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestEmail()
                                .build()
                            googleSignInState.client = GoogleSignIn.getClient(loginActivity, options)
                        }
                        val client = googleSignInState.client
                        if (client != null) {
                            val signOutTask = client.signOut()
                            // Because it is registered with the activity, the Tasks API drops this
                            // listener when the activity stops.
                            signOutTask?.addOnCompleteListener(loginActivity, DelegatingHandler(googleSignInState, 28) as com.google.android.gms.tasks.OnCompleteListener<Void>)
                        }
                    }
                    // These run right away, without waiting for the sign-out task to complete.
                    onLoadingChanged?.invoke(false)
                    onCancel?.invoke()
                }
            }
        }
    }
}
