package app.api.model

/** The signed-in user's info under the name some files import. */
typealias UserInfo = startup.UserInfo
