package app.account

import startup.AppInitializer

/** The signed-in account as the app keeps it (in the stored login answer). */
object AccountSession {

    /** Signs out locally: the stored login keeps the user id but loses its token and type. */
    @JvmStatic
    fun clear() {
        AppInitializer.resetUserInfo()
    }
}
