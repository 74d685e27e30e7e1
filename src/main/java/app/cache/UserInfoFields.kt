package app.cache

import startup.UserInfo

// The login code fills the user's third-party account fields through setter calls; these are
// those setters over UserInfo's properties.

/** A new, empty user record; [kind] is unused. */
fun UserInfo(kind: Int): UserInfo = UserInfo()

fun UserInfo.setThirdAccountPhoto(value: String?) {
    thirdAccountPhoto = value
}

fun UserInfo.setThirdAccountName(value: String?) {
    thirdAccountName = value
}

fun UserInfo.setThirdAccountId(value: String?) {
    thirdAccountId = value
}

fun UserInfo.setThirdToken(value: String?) {
    thirdToken = value
}

fun UserInfo.setThirdEmail(value: String?) {
    thirdEmail = value
}

fun UserInfo.setUserType(value: Int) {
    userType = value
}
