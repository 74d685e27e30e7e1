package app.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

/** The connection DownloadTaskHandler binds its service with; it keeps the binder while bound. */
class ServiceConnectionCallback(val owner: Any, val kind: Int) : ServiceConnection {
    @Volatile
    var binder: IBinder? = null

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        binder = service
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        binder = null
    }
}
