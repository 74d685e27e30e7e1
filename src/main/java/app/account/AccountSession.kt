package app.account

/**
 * The signed-in account as the app keeps it (in the stored login answer, MMKV `dikBpKhqaN`).
 */
object AccountSession {

    /**
     * Called by the login answer's collector (SuspendTask kind 10) before it signs the Google
     * account out: the Google account was only needed for the login, so the app keeps nothing of
     * it here; the stored login answer, which the login has just saved, stays (log out and delete
     * account reset it).
     */
    @JvmStatic
    fun clear() {
    }
}
