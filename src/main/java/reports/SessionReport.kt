package reports

import java.io.File

/** A crash report that was sent: its [id] and the file it was read from. */
class SessionReport(@JvmField val id: String, @JvmField val reportFile: File)
