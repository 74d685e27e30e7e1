package app.session

/** The session attachment, imported from this package by AdSession2. */
typealias SessionAttachment = app.ads.SessionAttachment
