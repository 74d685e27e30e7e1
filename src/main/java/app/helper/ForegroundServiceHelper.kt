package app.helper

/** The download service starter under the name some files import. */
typealias ForegroundServiceHelper = app.util2.ForegroundServiceHelper
