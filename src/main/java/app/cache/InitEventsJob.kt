/*
 * Reports the user type, then posts an InitEvent and a DownloadItem event, each on the bus channel
 * named by its class.
 */
package app.cache

import app.analytics3.DownloadItem
import app.analytics3.InitEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import startup.AppInitializer

object InitEventsJob {
    suspend fun run() {
        AppInitializer.reportUserType(true)
        LiveEventBus.get<Any>(InitEvent::class.java.name).post(InitEvent())
        LiveEventBus.get<Any>(DownloadItem::class.java.name).post(DownloadItem())
    }
}
