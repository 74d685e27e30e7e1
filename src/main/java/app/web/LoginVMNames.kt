package app.web

import com.web.devbroodyy.max.browser.ui.mine.login.LoginVM

/** The login screen's progress callback (false = the request ended), under the name the error path reads it by. */
val LoginVM.loginCallback: ((Boolean) -> Unit)?
    get() = loadingCallback
