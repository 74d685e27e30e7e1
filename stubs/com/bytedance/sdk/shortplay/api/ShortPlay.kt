// Stand-in for the ByteDance ShortPlay SDK (com.bytedance.sdk.shortplay), which can't be had: a
// short drama as the app reads it (id, title, cover, episode count, description), Parcelable so
// that it travels in an Intent as PLAY_ENTITY. Written from the app's callers.
package com.bytedance.sdk.shortplay.api

import android.os.Parcel
import android.os.Parcelable

class ShortPlay(
    @JvmField val id: Long,
    @JvmField val title: String?,
    @JvmField val coverImage: String?,
    @JvmField val total: Int,
    @JvmField val desc: String?,
    @JvmField val categoryIds: List<Long> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(coverImage)
        dest.writeInt(total)
        dest.writeString(desc)
        dest.writeLongArray(categoryIds.toLongArray())
    }

    override fun equals(other: Any?): Boolean = other is ShortPlay && other.id == id

    override fun hashCode(): Int = id.hashCode()

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShortPlay> {
            override fun createFromParcel(source: Parcel): ShortPlay = ShortPlay(
                source.readLong(), source.readString(), source.readString(), source.readInt(),
                source.readString(), source.createLongArray()?.toList() ?: emptyList()
            )

            override fun newArray(size: Int): Array<ShortPlay?> = arrayOfNulls(size)
        }
    }
}
