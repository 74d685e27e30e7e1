package parcels

import android.os.Parcel

/** Asks a remote worker to stop: the work [id] and why ([stopReason]). */
class InterruptRequest(@JvmField val id: String, @JvmField val stopReason: Int) {
    /** The request as the bytes the remote service reads (the id, then the reason). */
    fun marshall(): ByteArray {
        val parcel = Parcel.obtain()
        try {
            parcel.writeString(id)
            parcel.writeInt(stopReason)
            return parcel.marshall()
        } finally {
            parcel.recycle()
        }
    }
}
