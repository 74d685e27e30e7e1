package app.files

import app.util2.DeepLinkParser

/** File-name helpers of the download code. */
object FileNames {
    /** The extension of [name] without its dot, or "" when it has none. */
    @JvmStatic
    fun getExtension(name: String?): String = DeepLinkParser.extensionOf(name)
}
