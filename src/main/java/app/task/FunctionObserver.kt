package app.task

import Bb.g_2
import androidx.lifecycle.Observer

class FunctionObserver(val kind: Int, val function: Function1<Any?, Unit>) : Observer<Any?>, g_2 {
    override fun equals(other: Any?): Boolean {
        // Equal when wrapping the same function; kind is ignored.
        if (other !is Observer<*> || other !is g_2) return false
        return function == other.a()
    }

    /**
     * Must agree with equals, so only function is hashed.
     */
    override fun hashCode(): Int = function.hashCode()

    override fun a(): Function1<Any?, Unit> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
