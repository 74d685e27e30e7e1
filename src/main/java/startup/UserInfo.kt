/*
 * Gson model of the user part of a session. SerializedName maps the snake_case JSON keys to these
 * fields. A key absent from the JSON keeps its default of empty string or 0, while an explicit
 * null becomes null.
 */
package startup

import com.google.gson.annotations.SerializedName

class UserInfo {
	
	@SerializedName(value="third_account_photo")
	var thirdAccountPhoto: String? = ""
	
	@SerializedName(value="third_account_name")
	var thirdAccountName: String? = ""

	@SerializedName(value="third_account_id")
	var thirdAccountId: String? = ""

	@SerializedName(value="third_token")
	var thirdToken: String? = ""

	@SerializedName(value="third_email")
	var thirdEmail: String? = ""
	
	@SerializedName(value="id")
	var userId: Long? = 0L

	@SerializedName(value="user_type")
	var userType: Int? = 0

	@SerializedName(value="fcm_token")
	var fcmToken: String? = ""
}
