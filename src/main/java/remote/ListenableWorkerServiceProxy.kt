package remote

import android.os.IBinder

/** The client side of [ListenableWorkerService]: calls go through [binder]. */
class ListenableWorkerServiceProxy(@JvmField val binder: IBinder) : ListenableWorkerService {
    override fun asBinder(): IBinder = binder
}
