package auth

/**
 * The account a third-party sign-in (Google) gave back, as the login screen keeps it: the account
 * id, the id token, the e-mail, the display name and the photo address.
 */
class AuthAccount {
    var id: String? = null
    var idToken: String? = null
    var email: String? = null
    var displayName: String? = null
    var photoUrl: String? = null

    /** The token sent to the server at login: the id token. */
    val token: String?
        get() = idToken
}
