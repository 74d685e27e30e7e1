package common

import app.report.ErrorLogger

/**
 * Where the web page's background flows (weather, error-url reports) drop their failures: the
 * error is logged and the flow ends quietly. [code] tells the callers apart in the log.
 */
fun flowSink(th: Throwable, code: Int) {
    ErrorLogger.log(IllegalStateException("flow $code failed", th))
}
