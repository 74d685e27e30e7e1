package session

import app.route.UserDataStore
import java.util.concurrent.atomic.AtomicMarkableReference

/** The crash reporter's user metadata: the user id (marked while unsaved) and where it is stored. */
class UserSession(@JvmField val dataStore: UserDataStore) {
    @JvmField
    val userIdRef = AtomicMarkableReference<String?>(null, false)
}
