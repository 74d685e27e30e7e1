/*
 * Runs Google sign-in for LoginActivity. startGoogleSignIn stores a GoogleSignInState that points
 * back at this view model and the activity, then launches the account picker with request code
 * 1436. handleSignInResult takes the result for that code, turns it into an AuthAccount and passes
 * it to loginWithAccount for the server login. googleState is shared between the start and the
 * result, and loadingCallback reports whether a sign-in is in flight.
 */
package com.web.devbroodyy.max.browser.ui.mine.login

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthAccount
import auth.GoogleSignInState
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.web.devbroodyy.max.browser.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.NetworkChecker
import auth.SignInCaller as ClickTracker
import app.util2.ToastHelper

class LoginVM : ViewModel() {

    var googleState: GoogleSignInState? = null

    //开启google登录
    fun startGoogleSignIn(activity: LoginActivity) {
        // With no connection only a toast is shown: no state is created and loading stays off.
        if (!NetworkChecker.isConnected()) {
            ToastHelper.show(
                activity.getString(R.string.no_network)
            )
            return
        }
        val serverId = activity.getString(R.string.google_login_server_id)
        val api = ClickTracker(this@LoginVM, activity)
        GoogleSignInState().also {
            it.api = api
            googleState = it
            // An existing client has its access revoked first, otherwise a new one is built
            val client: GoogleSignInClient? = it.client?.also { current ->
                current.revokeAccess()!!
            } ?: run {
                // The options ask for an ID token addressed to the server client id and for the
                // email address, and both are copied into the AuthAccount later.
                val signInOptions: GoogleSignInOptions =
                    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(serverId ?: "")
                        .requestEmail()
                        .build()
                GoogleSignIn.getClient(activity, signInOptions)
            }
            // The request code must match the 1436 checked in handleSignInResult, or the result is
            // ignored.
            client?.signInIntent?.let { activity.startActivityForResult(it, 1436) }
            loadingCallback?.invoke(true)

        }

    }

    fun handleSignInResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val state = googleState
        // A result with another code, or one that arrives with no stored state, is dropped without
        // touching the loading flag.
        if (state != null && requestCode == 1436) {
            val api = state.api
            // The view model and activity come from the state's caller, which LoginActivity points
            // at its current instance, so the result reaches the live screen.
            val vm = api.viewModel as LoginVM
            try {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                val account = task.getResult(ApiException::class.java)
                account?.let {
                    val photoUrl = account.photoUrl
                    // An empty Uri becomes null, so only a real address or null reaches the
                    // account. For example, Uri.EMPTY gives null.
                    val photoUrlValue = if (null != photoUrl && Uri.EMPTY == photoUrl) {
                        null
                    } else {
                        photoUrl?.toString()
                    }
                    val account1 = AuthAccount().also { authAccount ->
                        authAccount.idToken = account.idToken
                        authAccount.id = account.id
                        authAccount.email = account.email
                        authAccount.displayName = account.displayName
                        authAccount.photoUrl = photoUrlValue
                    }
                    vm.loginWithAccount(api.activity as LoginActivity, 3, account1)
                } ?: kotlin.run {
                    // With no account the button is switched back on, but googleState is kept.
                    vm.loadingCallback?.invoke(false)
                }
            } catch (e: ApiException) {
                e.message
                e.printStackTrace()
                // On failure the state is cleared and loading is switched off, so the next tap
                // starts a fresh sign-in.
                vm.googleState = null
                vm.loadingCallback?.invoke(false)
            } catch (e: Exception) {
                e.message
                e.printStackTrace()
                vm.googleState = null
                vm.loadingCallback?.invoke(false)
            }
        }
    }

    fun loginWithAccount(activity: LoginActivity, type: Int, account: AuthAccount) {
        // Logs in to the app's server with the account; the answer's collector (SuspendTask kind
        // 10) keeps the user, toasts, signs Google out and closes the screen.
        viewModelScope.launch(Dispatchers.Main, block = app.cache.LoginCoroutine(type, account, this, activity))
    }

    var loadingCallback: ((Boolean) -> Unit)? = null

    var cancelCallback: (() -> Unit)? = null

}
