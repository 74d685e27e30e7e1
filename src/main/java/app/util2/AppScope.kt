package app.util2

import app.report.ErrorLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The app's process-wide coroutine scope, for work that must outlive a screen (reports, file
 * jobs, pushes). It runs on the IO pool unless the launch names a dispatcher; one failed job does
 * not cancel the others, and what it throws is logged (ErrorLogger).
 * AdLoader.scope and DisplayUtils.appScope are this scope.
 */
object AppScope : CoroutineScope {
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, t -> ErrorLogger.log(t) }

    @JvmField
    val scope: CoroutineScope = this
}
