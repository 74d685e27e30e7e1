// Stand-in for Google Sign-In (play-services-auth; it cannot be had here): own code written from the
// app's calls, no network. It signs in only the account that a test's or run's own call gives it
// (setSignInAccount / signInAs); otherwise a sign-in reports the user cancelling.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Sign-In's entry point (play-services-auth is not served). Only the members
 * the app calls. No account chooser can be had here: a sign-in result gives the account that a
 * test's or run's own call set ({@link #setSignInAccount}, {@link #signInAs}) and otherwise reports
 * the user cancelling (status 12501). The account given back is the signed-in one until signOut.
 */
public final class GoogleSignIn {
    /** Status code the real library reports when the user backs out of the account chooser. */
    public static final int SIGN_IN_CANCELLED = 12501;

    /** The account the next sign-in gives back; null (the default) answers cancelled. */
    @Nullable private static volatile GoogleSignInAccount chosen;

    /** The account that last signed in, until its client signs out or revokes access. */
    @Nullable private static volatile GoogleSignInAccount signedIn;

    private GoogleSignIn() {}

    /** Sets the account that sign-ins give back (null: they answer cancelled again). */
    public static void setSignInAccount(@Nullable GoogleSignInAccount account) {
        chosen = account;
        signedIn = null;
    }

    /** Sets an account with these details as the one sign-ins give back, and returns it. */
    public static GoogleSignInAccount signInAs(String id, String idToken, String email, String displayName) {
        GoogleSignInAccount account = GoogleSignInAccount.zaa(id, idToken, email, displayName, null, null,
                null, Long.MAX_VALUE / 2000L, id, new java.util.HashSet<>());
        setSignInAccount(account);
        return account;
    }

    /** Called by the client's signOut/revokeAccess. */
    static void signOut() {
        signedIn = null;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
        GoogleSignInAccount account = chosen;
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        signedIn = account;
        return Tasks.forResult(account);
    }

    @Nullable
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedIn;
    }
}
