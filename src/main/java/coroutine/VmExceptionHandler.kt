package coroutine

import android.os.Handler
import android.os.Looper
import com.web.devbroodyy.max.browser.ui.drama.DramaVM
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Catches a failed drama load: the view model clears its loading state and, when the failure
 * marked it for a reload, loads again (on the main thread, where it sets its LiveData values).
 */
class VmExceptionHandler(private val vm: DramaVM) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Handler(Looper.getMainLooper()).post { vm.restoreSelection() }
    }
}
