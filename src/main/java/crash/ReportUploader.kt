package crash

import java.io.File

/** Sends the crash reports kept in [directory]; no report server is reachable here, so they stay on disk. */
class ReportUploader(@JvmField val directory: File?)
