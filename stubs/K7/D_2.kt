// Stand-in for the Firebase sessions SDK's data store keys (obfuscated), which can't be had
// here: only what the app calls.
package K7

/** The keys of the sessions data store; [a] is the stored session id's. */
object D_2 {
    @JvmField
    val a: String = "session_id"
}
