// Stand-in for Google Sign-In (play-services-auth; it cannot be had here): own code written from the
// app's calls, no network. Signing out forgets the account that GoogleSignIn gave back.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Sign-In's client (play-services-auth is not served). The sign-in intent
 * names the library's sign-in action; revoking and signing out succeed at once and forget the
 * signed-in account.
 */
public class GoogleSignInClient {
    /** The action of the real library's sign-in screen. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).setPackage(context.getPackageName());
    }

    public Task<Void> signOut() {
        GoogleSignIn.signOut();
        return Tasks.forResult(null);
    }

    public Task<Void> revokeAccess() {
        GoogleSignIn.signOut();
        return Tasks.forResult(null);
    }
}
