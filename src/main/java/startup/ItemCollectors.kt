package startup

import app.api.model.ApiResponse
import app.util2.MmkvStore
import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collectors of the daily config syncs (StartupJob): a successful reply is saved as JSON and
 * the day of month is stored under the sync's day key, so it runs again only the next day.
 */
object ItemCollectors {
    private class DailyCollector(private val dayKey: String, private val dataKey: String) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val response = value as? ApiResponse<*> ?: return
            if (response.code != 0) return
            response.getData()?.let { MmkvStore.putJson(it, dataKey) }
            MmkvStore.put(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), dayKey)
        }
    }

    @JvmField
    val downloadWebsites: FlowCollector<Any?> = DailyCollector("gVGTOFxYdv", "KEY_DOWNLOAD_WEBSITES")

    @JvmField
    val promotionPositions: FlowCollector<Any?> = DailyCollector("kupQKQDYjx", "KEY_PROMOTION_POSITIONS")

    @JvmField
    val adbWhiteList: FlowCollector<Any?> = DailyCollector("iDUASkHynJ", "KEY_ADB_WHITE_LIST")

    @JvmField
    val globalSettings: FlowCollector<Any?> = DailyCollector("wPXwBhcccq", "KEY_GLOBAL_SETTINGS")
}
