package remote

import android.os.IInterface

/** The binder interface of a worker run in another process. */
interface ListenableWorkerService : IInterface {
    companion object {
        const val INTERFACE_TOKEN = "androidx.work.multiprocess.IListenableWorkerImpl"
    }
}
