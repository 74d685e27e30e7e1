package auth

import com.google.android.gms.auth.api.signin.GoogleSignInClient

/** Who started a Google sign-in: the login screen's view model and the screen itself. */
class SignInCaller(val viewModel: Any?, val activity: Any?)

/**
 * One Google sign-in in progress: who started it ([api]) and the sign-in client, built once and
 * kept for later sign-outs.
 */
class GoogleSignInState {
    lateinit var api: SignInCaller
    var client: GoogleSignInClient? = null

    /** Same as [api]. */
    val clickTracker: SignInCaller
        get() = api
}
