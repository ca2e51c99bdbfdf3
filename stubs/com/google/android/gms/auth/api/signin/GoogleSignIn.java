// Stand-in for Google Sign-In (Play services can't be had here): signing in is choosing one of the device's
// Google accounts in Android's account chooser; the account handed back has that account's name as its e-mail.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Intent;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    /** The chooser of the device's Google accounts, to start for a result. */
    public static Intent getSignInIntent() {
        return AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, null, null, null, null);
    }

    /** The account chosen in the chooser's result, or null when none was (cancelled, or none on the device). */
    public static GoogleSignInAccount getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        return name == null || name.isEmpty() ? null : new GoogleSignInAccount(name);
    }
}
