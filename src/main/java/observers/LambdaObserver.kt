package observers

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to [function]; [kind] names the caller's case. */
class LambdaObserver(val kind: Int, private val function: Function1<*, *>) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (function as Function1<Any?, Any?>).invoke(value)
    }
}
