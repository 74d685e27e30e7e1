package core

import app.util2.AppUtils
import app.util2.DeepLinkParser

/** The file name at the end of [url] (its path's last segment). */
fun fileNameOf(url: String?): String = DeepLinkParser.fileNameOf(url)

/** [bytes] as a size with its unit, e.g. "1.5 MB". */
fun formatFileSize(bytes: Long): String = AppUtils.formatFileSize(bytes)
