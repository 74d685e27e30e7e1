package app.cache

import app.analytics3.DownloadItem
import app.analytics3.InitEvent
import l6.b_2
import startup.AppInitializer

object InitEventsJob {
    suspend fun run() {
        // Reports the user type first, then posts InitEvent before DownloadItem.
        AppInitializer.reportUserType(true)
        b_2.h(InitEvent::class.java.name).e(InitEvent())
        b_2.h(DownloadItem::class.java.name).e(DownloadItem())
    }
}
