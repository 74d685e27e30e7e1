package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Tells the server the device's push token.
 */
class InformTokenRequest(@field:SerializedName("fcm_token") private val fcmToken: String?)
