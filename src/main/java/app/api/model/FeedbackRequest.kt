package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * 提交反馈: the text and contact e-mail from the feedback screen.
 */
class FeedbackRequest(
    @field:SerializedName("content") private val content: String,
    @field:SerializedName("email") private val email: String
)
