package app.route

import java.io.File
import java.nio.charset.Charset

/**
 * Writes the crash reporter's user data of a session under [fileStore]: key-value files and
 * entry lists, one file per session and kind.
 */
class UserDataStore(@JvmField val fileStore: SessionFiles) {
    /** The session directories of the crash reporter. */
    class SessionFiles(private val root: File) {
        fun getSessionFile(sessionId: String, name: String): File {
            val dir = File(root, sessionId)
            dir.mkdirs()
            return File(dir, name)
        }
    }

    /** Writes [values] as one JSON object to the session's "keys" file ("internal-keys" when [internal]). */
    fun writeKeyValues(sessionId: String, values: Map<String, String>, internal: Boolean) {
        val file = fileStore.getSessionFile(sessionId, if (internal) "internal-keys" else "keys")
        file.writeText(org.json.JSONObject(values as Map<*, *>).toString(), charset)
    }

    /** Writes [entries] as one JSON array to the session's "rollouts" file. */
    fun writeEntries(sessionId: String, entries: List<String>) {
        val file = fileStore.getSessionFile(sessionId, "rollouts")
        file.writeText(org.json.JSONArray(entries).toString(), charset)
    }

    companion object {
        @JvmField
        val charset: Charset = Charsets.UTF_8
    }
}
