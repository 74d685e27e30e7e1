/*
 * After a fixed delay, triggers a notification check and refresh tagged with this caller.
 */
package app.task

import app.notification.NotificationHelper2
import kotlinx.coroutines.delay

//延迟启动
suspend fun initView() {
    delay(1234)
    NotificationHelper2.checkAndRefresh("TaskActivity-initView", true)
}
