package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * 基于分页查询的数据请求类
 */
class PagedTimeRequest(
    @field:SerializedName("start_time") private var startTime: Long? = null,
    @field:SerializedName("page_no") private var pageNo: Int? = null
)
