/*
 * Room entity and Gson model for one bookmark row, keyed by a uuid string that is generated when
 * none is given. The secondary constructor builds a bookmark created now and not deleted.
 * markDeleted changes only deleteStatus in memory, so the row can be kept and shown as deleted.
 */
package app.data

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.bookmark.ui.BookmarkType
import app.bookmark.ui.DeleteStatus
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Gson names match the property names. createTime defaults to the moment of construction and
 * updateTime to 0 unless a value is passed.
 */
@Entity
@StabilityInferred(parameters = 0)
data class BookmarkEntity(
    @SerializedName("uin")
    @ColumnInfo
    val uin: Long,
    @SerializedName("type")
    @ColumnInfo
    val type: BookmarkType,
    @SerializedName("deleteStatus")
    @ColumnInfo
    var deleteStatus: DeleteStatus = DeleteStatus.EXIST,
    @SerializedName("name")
    @ColumnInfo
    var name: String,
    @SerializedName("url")
    @ColumnInfo
    var url: String,
    @SerializedName("iconBgColor")
    @ColumnInfo
    val iconBgColor: Int,
    @SerializedName("parentId")
    @ColumnInfo
    var parentId: String,
    @SerializedName("createTime")
    @ColumnInfo
    val createTime: Long = System.currentTimeMillis(),
    @SerializedName("uuid")
    @ColumnInfo
    @PrimaryKey
    val uuid: String = UUID.randomUUID().toString(),
    @SerializedName("isHide")
    @ColumnInfo
    val isHide: Boolean = false,
    @SerializedName("isAdd")
    @ColumnInfo
    val isAdd: Boolean = false,
    @SerializedName("updateTime")
    @ColumnInfo
    var updateTime: Long = 0L,
) {

    /**
     * A new bookmark saved from a page: [uuid] (a fresh one when null) and [timestamp] as its
     * update time; it is created now and not deleted.
     */
    constructor(
        uin: Long,
        type: BookmarkType,
        name: String,
        url: String,
        iconBgColor: Int,
        parentId: String,
        uuid: String?,
        timestamp: Long,
    ) : this(
        uin = uin,
        type = type,
        name = name,
        url = url,
        iconBgColor = iconBgColor,
        parentId = parentId,
        uuid = uuid ?: UUID.randomUUID().toString(),
        updateTime = timestamp,
    )

    /**
     * Changes only this object; nothing is written to the database here, and the row keeps its
     * uuid.
     */
    fun markDeleted() {
        deleteStatus = DeleteStatus.DELETED
    }

    override fun toString(): String = ""
}
