/*
 * Adapts a FunctionObserver to a lifecycle Observer. The subscription lasts from construction
 * until close.
 */
package app.util2

import androidx.lifecycle.Observer
import app.startup2.FunctionObserver
import app.ui.base.ObservableValue
import java.io.Closeable

/**
 * Subscribes [callback] to [observable] on creation; [close] unsubscribes it.
 */
class ObservableBinding(
  val observable: ObservableValue,
  val callback: FunctionObserver,
) : Observer<Any?>, Closeable {
  init {
    observable.addObserver(this)
  }

  /**
   * Each change is forwarded unchanged to the callback.
   */
  override fun onChanged(value: Any?) = callback.onChanged(value)

  override fun close() {
    observable.removeObserver(this)
  }
}
