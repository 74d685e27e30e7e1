package app.api.model

/** The stored login answer (user and login token), read under this name at startup. */
typealias LoginResponse = UserSession
