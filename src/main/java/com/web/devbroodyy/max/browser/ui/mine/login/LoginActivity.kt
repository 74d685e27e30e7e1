/*
 * Shows the Google sign-in screen. It logs a page view, wires the back and Google buttons, and
 * hands the flow to LoginVM, which starts the account picker and later gets its result through
 * onActivityResult. The view model's callbacks switch the Google button off while a sign-in runs
 * and close the screen.
 */
package com.web.devbroodyy.max.browser.ui.mine.login

import android.content.Intent
import android.os.Bundle
import app.ui.base.ActivityState
import app.ui.base.BaseActivity
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityLoginBinding
import common.EventLogger
import app.view.onClick
import auth.SignInCaller

class LoginActivity : BaseActivity<ActivityLoginBinding, LoginVM>() {
    companion object {
        const val NONE = 0
    }

    var prefs: ActivityState? = null

    override fun onViewReady() {

    }

    override fun onCreated(savedInstanceState: Bundle?) {
        //登录互动模块登录页面展示
        EventLogger.logEvent("ZB_Login_view_page", null)
        binding.run {
            tvTitle.text = getString(R.string.login_welcome, getString(R.string.app_name))
            ivBack.onClick {
                finish()
            }
            rlLoginGoogle.onClick {
                viewModel.startGoogleSignIn(this@LoginActivity)
            }
            // it is true while a sign-in runs, so the Google row cannot start a second one until
            // the view model reports false.
            viewModel.loadingCallback = {
                rlLoginGoogle.isEnabled = !it
            }
            viewModel.cancelCallback = {
                finish()
            }
            // A sign-in begun before this screen was recreated answers to this screen.
            viewModel.googleState?.api = SignInCaller(viewModel, this@LoginActivity)
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the view model can match its own request code and read the signed-in
        // account.
        viewModel.handleSignInResult(requestCode, resultCode, data)
    }

}
