package startup

import app.api.model.HostRule
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The domain white-list pages of [upstream] seen through [ItemSyncCollector]: rules are gathered
 * into [hostRules] and each page emits its timestamp (0 unusable, -1 complete).
 */
class ItemSyncFlow(
    private val upstream: Flow<*>,
    private val hostRules: ArrayList<HostRule>,
    private val startTime: Long
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ItemSyncCollector(collector, hostRules, startTime))
    }
}
