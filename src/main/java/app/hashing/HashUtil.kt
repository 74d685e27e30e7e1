package app.hashing

import java.security.MessageDigest

/** Stable short keys for URLs and texts (cache folders, file names, lookup keys). */
object HashUtil {

    /** The MD5 of [text] (UTF-8) as 32 lowercase hex digits. */
    @JvmStatic
    fun hash(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
