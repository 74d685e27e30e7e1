package common

/** The event logger under the name some files import. */
typealias EventLogger = analytics.EventLogger
