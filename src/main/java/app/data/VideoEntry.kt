package app.data

/** A video entry (opened in the short-video page by ActionDispatcher kind 8). */
typealias VideoEntry = media.VideoEntry
