package app.data

import app.ui.base.BaseLayoutFragment

/**
 * The host of the tab fragments (MainActivity's container): TabManager asks it for a fragment it
 * already holds and tells it when the shown tab changes.
 */
interface FragmentFactory {
    /** The fragment of this class the host already holds, or null. */
    fun getCached(cls: Class<*>): Any?

    /** A new fragment of this class (held by the host from then on). */
    fun create(cls: Class<*>): Any?

    /** Hides [previous] (if any) and shows [next], adding it to the container if needed. */
    fun notifySwitch(previous: BaseLayoutFragment<*, *>?, next: BaseLayoutFragment<*, *>)
}
