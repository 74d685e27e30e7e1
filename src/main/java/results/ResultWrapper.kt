package results

import android.graphics.Typeface

/**
 * The outcome of one font request: the [typeface] when it loaded, and a [result] code (0 success,
 * negative codes for failures; -3 means the request gave no answer).
 */
class ResultWrapper(@JvmField val typeface: Typeface?, @JvmField val result: Int) {
    constructor(result: Int) : this(null, result)

    fun isSuccess(): Boolean = result == 0
}
