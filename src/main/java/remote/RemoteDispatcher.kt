package remote

import android.os.IInterface

/** One call on a remote worker service, answered through [callback]. */
interface RemoteDispatcher {
    fun execute(iListenableWorkerImpl: IInterface, callback: RemoteCallback)
}
