package app.api.model

/** The login answer (user and login token), imported under this name by the login code. */
typealias CacheReadTask = UserSession
