// Stand-in for Facebook Login (the Facebook SDK can't be had here): logging in is choosing one of the device's
// Facebook accounts in Android's account chooser; the account's name is its Facebook account id.
package com.facebook.login;

import android.accounts.AccountManager;
import android.content.Intent;

public final class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** The chooser of the device's Facebook accounts, to start for a result. */
    public Intent getLoginIntent() {
        return AccountManager.newChooseAccountIntent(null, null, new String[]{"com.facebook.auth.login"}, null, null, null, null);
    }

    /** The id of the account chosen in the chooser's result, or null when none was (cancelled, or none on the device). */
    public String getUserId(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        return name == null || name.isEmpty() ? null : name;
    }
}
