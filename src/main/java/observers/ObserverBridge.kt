package observers

import androidx.lifecycle.Observer

/**
 * A LiveData observer that hands each value to [function] (a screen's merged handler). [kind] is
 * the caller's tag and changes nothing.
 */
class ObserverBridge(val kind: Int, private val function: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
