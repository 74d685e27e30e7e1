package app.analytics3

/** The login event under the name some files import. */
typealias LoginEvent = common.LoginEvent
