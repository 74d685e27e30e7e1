// Stand-in for Google Sign-In (play-services-auth; it cannot be had here): own code written from the
// app's calls, no network. No account can be signed in.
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
 * the app calls. No account can be had here: a sign-in result always reports the user
 * cancelling (status 12501), and there is never a signed-in account.
 */
public final class GoogleSignIn {
    /** Status code the real library reports when the user backs out of the account chooser. */
    public static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
        return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
    }

    @Nullable
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }
}
