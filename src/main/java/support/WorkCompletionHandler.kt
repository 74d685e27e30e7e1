package support

import results.ResultWrapper

/** Hears the end of one font request. */
fun interface WorkCompletionHandler {
    fun complete(result: ResultWrapper)
}
