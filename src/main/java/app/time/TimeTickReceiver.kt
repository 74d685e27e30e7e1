/*
 * Receives broadcasts and passes only time-tick intents, with their context, to
 * TickTask.handleTick. The companion holds state shared with the coroutine path: a last tick time,
 * one TickTask instance and a mutex.
 */
package app.time

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import tick.TickTask

class TimeTickReceiver : BroadcastReceiver() {

    companion object {
        @JvmField
        var lastTickTime = 0L

        @JvmField
        val tickHandler = TickTask()

        @JvmField
        val tickScope = kotlinx.coroutines.sync.Mutex()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or intent ends the call with nothing done.
        context ?: return
        intent ?: return
        if (intent.action == Intent.ACTION_TIME_TICK) {
            TickTask.handleTick(context)
        }
    }
}
