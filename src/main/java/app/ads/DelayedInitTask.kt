/*
 * Both functions suspend for the delay SystemTime.now() gives, then call initializer.init with
 * context and false.
 */
package app.ads

import android.content.Context
import kotlinx.coroutines.delay

 suspend fun delayedInitWithContext(initializer: AdInitializer, context: Context) {
    delay(SystemTime.now())
    initializer.init(context, false)
}

 suspend fun delayedInit(initializer: AdInitializer, context: Context) {
    delay(SystemTime.now())
    initializer.init(context, false)
}
