/*
 * Handles an error by action code. Every branch prints the stack trace and casts vm to the type
 * that code expects. Codes 0 and any unlisted code post an empty NewsPage to the web or news view
 * model. Code 2 posts an empty garbage list. Code 3 shows the network error toast and reports a
 * failed login. Every code except 3 also reports to ErrorLogger.
 */
package app.web

import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.ui.garbage.vm.GarbageEndVM
import com.web.devbroodyy.max.browser.ui.mine.login.LoginVM
import com.web.devbroodyy.max.browser.ui.news.vm.NewsVM
import com.web.devbroodyy.max.browser.ui.web.vm.WebVM
import kotlinx.coroutines.flow.FlowCollector
import app.news.model.NewsPage
import report.ErrorLogger
import app.util2.ToastHelper

/**
 * If vm's type does not match the code, the cast throws ClassCastException.
 */
suspend fun errorHandlerCoroutine(onErrorAction: Int, vm: Any, th: Throwable) {
    when (onErrorAction) {
        0 -> { th.printStackTrace(); ErrorLogger.report(th); (vm as WebVM).newsPage.postValue(NewsPage(emptyList())) }
        1 -> { th.printStackTrace(); (vm as FlowCollector<*>).javaClass.simpleName; ErrorLogger.report(th) }
        2 -> { th.printStackTrace(); ErrorLogger.report(th); (vm as GarbageEndVM).garbageList.postValue(mutableListOf<Any>()) }
        3 -> { th.printStackTrace(); ToastHelper.show(R.string.error_net); (vm as LoginVM).loginCallback?.invoke(false) }
        else -> { th.printStackTrace(); ErrorLogger.report(th); (vm as NewsVM).newsPage.postValue(NewsPage(emptyList())) }
    }
}
