package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * 激活上报: the stored login's user type, 0 without a login.
 */
class ActivateProgramRequest(@field:SerializedName("user_type") private val userType: Int)
