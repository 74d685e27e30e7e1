package com.web.devbroodyy.max.browser.notify.service

import app.notification.DramaPlaying
import app.util2.MmkvStore
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import push.PushService
import util.AppScope

/**
 * The push-message service. A new token is kept in MMKV (`zWdJKtRhZa`, which a sign-in sends to
 * the server again, AppInitializer.onLoginResponse) and sent to the server; a message whose data
 * names a push type ("type", a NotificationHelper.TYPE_* value, with an optional "pkg") is built
 * and posted by the app's push dispatcher (DramaPlaying.notifier), as the app's own pushes are.
 * [warmup] lets the SDK register once notifications are allowed (StartActivity).
 */
class FirebaseCMService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        MmkvStore.put(token, KEY_FCM_TOKEN)
        PushService.register(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val type = message.data["type"]?.toIntOrNull() ?: return
        val pkg = message.data["pkg"]
        AppScope.launch { DramaPlaying.notifier.showNotification(type, pkg, false) }
    }

    companion object {
        const val KEY_FCM_TOKEN = "zWdJKtRhZa"

        /** Turns on the SDK's automatic registration (a token, then [onNewToken]). */
        @JvmStatic
        fun warmup() {
            runCatching { FirebaseMessaging.getInstance().isAutoInitEnabled = true }
        }
    }
}
