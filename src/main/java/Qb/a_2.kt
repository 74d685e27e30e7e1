package Qb

import kotlinx.coroutines.CancellationException

/**
 * Ends a flow collection early on purpose (a take-while that saw its first failing value); the
 * operator that threw it is the [owner], which tells its own abort from others'. The same role
 * as kotlinx.coroutines' internal AbortFlowException.
 */
class a_2(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable = this
}
