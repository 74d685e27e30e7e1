package app.dispatch

import kotlinx.coroutines.CancellationException

/** Thrown by a collector to end a flow's collection early; [owner] is the collector that stopped it. */
class SuspendSignal(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
