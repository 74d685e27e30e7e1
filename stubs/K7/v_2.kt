// Stand-in for the Firebase sessions SDK's session data (obfuscated), which can't be had here:
// only what the app calls.
package K7

/** The sessions data read back from the data store: the current session's id, if any. */
data class v_2(val sessionId: String?)
