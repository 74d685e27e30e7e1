package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * API 通用响应类
 */
class ApiResponse<T> {
    /**
     * 响应码
     */
    @SerializedName("code")
    @get:JvmName("codeValue")
    val code: Int = 0

    /**
     * 响应数据
     */
    @SerializedName("data")
    @get:JvmName("dataValue")
    @set:JvmName("dataValue")
    var data: T? = null

    /**
     * The cast is unchecked because of erasure, so a mismatched T fails only where data is read.
     */
    fun setData(data: RecordsResponse?) {
        this.data = data as T?
    }

    fun getData() = data

    /** The same as [code], for callers that use the getter form. */
    fun getCode(): Int = code
}
