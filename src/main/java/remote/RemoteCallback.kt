package remote

import android.os.IInterface

/** The binder callback a remote worker call answers through. */
interface RemoteCallback : IInterface
