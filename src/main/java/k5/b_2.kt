package k5

import java.security.MessageDigest

/** Adds an option's value to a cache key (Glide's cache-key updater). */
interface b_2 {
    fun d(key: ByteArray, data: Any?, contentDataUpdates: MessageDigest)
}
