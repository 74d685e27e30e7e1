/*
 * Wraps a one-argument lambda as a LiveData Observer, so each changed value is handed straight to
 * the lambda.
 */
package app.task

import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer

class FunctionObserver(val kind: Int, val function: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {
    /** An observer of [function] alone (the kind only tells the wrapped lambdas apart). */
    constructor(function: Function1<Any?, Any?>) : this(0, function)

    override fun equals(other: Any?): Boolean {
        // Equality and hash use only the wrapped function and ignore kind, so a fresh wrapper of
        // the same lambda matches one already registered.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return function == other.functionDelegate
    }

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
