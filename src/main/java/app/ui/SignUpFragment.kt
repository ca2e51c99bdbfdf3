/*
 * Handles the sign-up screen's clicks. The typed username and password, a guest name and password
 * from generateRandomString, or an account from the Google or Facebook sign-in screen each lead to
 * a SignUpViewModel registration call. Its result goes to signInWith, and the Boolean it gives
 * back is forwarded to listener.onProfileUpdated. Every handler reads the lateinit binding, so
 * clicks and activity results must arrive after onCreateView. Each request also carries the
 * Firebase token, app version and ANDROID_ID, read fresh through the three helpers at the end.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.SignUpFragmentBinding
import app.prefs.AppConstants
import app.prefs.PreferenceStore
import app.util.DialogUtils
import app.util.generateRandomString
import app.util.getAppVersionName
import app.util.showMessage
import app.viewmodels.SignUpViewModel
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.valleren.starherowe.R

/**
 * The sign-up page of the logged-out main screen: a username and password, a Google or Facebook account, or a
 * guest account with a generated name and password.
 */
class SignUpFragment(private var listener: SignUpInterface? = null) : Fragment(), View.OnClickListener {

    /**
     * Callbacks to the host. onLoginClicked runs when the login text is tapped. onProfileUpdated
     * receives the Boolean that signInWith passes back after a registration.
     */
    interface SignUpInterface {
        fun onLoginClicked()
        fun onProfileUpdated(value: Boolean)
    }

    companion object {
        /**
         * These request codes let onActivityResult tell a Google result from a Facebook one; it
         * ignores any other code.
         */
        private const val GOOGLE_SIGN_UP = 13
        private const val FACEBOOK_SIGN_UP = 14

        /**
         * All constructor parameters have defaults, so the system can recreate the fragment
         * without arguments. Such an instance has a null listener, and the ?. calls then skip the
         * callbacks.
         */
        fun newInstance(listener: SignUpInterface) = SignUpFragment(listener)
    }

    private lateinit var signUpView: SignUpFragmentBinding
    private val viewModel: SignUpViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        signUpView = SignUpFragmentBinding.inflate(inflater, container, false)
        signUpView.apply {
            signUpButton.setOnClickListener(this@SignUpFragment)
            googleSignUpBtn.setOnClickListener(this@SignUpFragment)
            facebookSignUpBtn.setOnClickListener(this@SignUpFragment)
            guestSignUpBtn.setOnClickListener(this@SignUpFragment)
            loginTxt.setOnClickListener(this@SignUpFragment)
            privacyTxt.setOnClickListener(this@SignUpFragment)
            tmcTxt.setOnClickListener(this@SignUpFragment)
        }
        return signUpView.root
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Only the username is trimmed, so spaces typed around the password are sent as they
            // are.
            R.id.signUpButton -> signUp(signUpView.usernameETSignUp.text.toString().trim(), signUpView.passwordETSignUp.text.toString())
            // The guest name is "guest_" plus 8 generated characters and the password is 12
            // generated characters; both pass through the same empty checks as typed input.
            R.id.guestSignUpBtn -> signUp("guest_" + requireContext().generateRandomString(8), requireContext().generateRandomString(12))
            R.id.googleSignUpBtn -> startActivityForResult(GoogleSignIn.getSignInIntent(), GOOGLE_SIGN_UP)
            R.id.facebookSignUpBtn -> startActivityForResult(LoginManager.getInstance().getLoginIntent(), FACEBOOK_SIGN_UP)
            R.id.loginTxt -> listener?.onLoginClicked()
            R.id.privacyTxt -> DialogUtils.openUrl(requireContext(), AppConstants.privacyPolicy)
            R.id.tmcTxt -> DialogUtils.openUrl(requireContext(), AppConstants.termsConditions)
        }
    }

    /**
     * The username is checked first, so when both fields are empty only the username field shows
     * an error.
     */
    private fun signUp(username: String, password: String) {
        // An empty field shows a field error and sends no request.
        when {
            username.isEmpty() -> signUpView.usernameETSignUp.error = getString(R.string.enter_username)
            password.isEmpty() -> signUpView.passwordETSignUp.error = getString(R.string.enter_password)
            else -> signInWith(viewModel.registerUserWithUsernamePassword(username, password, token(), version(), "", "", "", deviceId())) {
                listener?.onProfileUpdated(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code returns at once, before the binding is touched.
        val account = when (requestCode) {
            GOOGLE_SIGN_UP -> GoogleSignIn.getSignedInAccountFromIntent(data)?.email
            FACEBOOK_SIGN_UP -> LoginManager.getInstance().getUserId(data)
            else -> return
        }
        // A null account, for example after the sign-in screen was closed without choosing one,
        // shows a failure message and sends nothing.
        if (account == null) {
            showMessage(requireActivity(), getString(R.string.no_account_chosen), "FAILED")
            return
        }
        // Without a typed username, the account gives one: the e-mail's name part, or the Facebook id.
        val username = signUpView.usernameETSignUp.text.toString().trim().ifEmpty {
            if (requestCode == GOOGLE_SIGN_UP) account.substringBefore("@").replace(Regex("[^A-Za-z0-9._]"), "") else "fb_$account"
        }
        // The Facebook call takes one more empty string argument than the Google call.
        val result = if (requestCode == GOOGLE_SIGN_UP)
            viewModel.registerUserWithGoogle(username, account, token(), version(), "", "", "", deviceId())
        else
            viewModel.registerUserWithFacebook(username, account, token(), version(), "", "", "", "", deviceId())
        signInWith(result) { listener?.onProfileUpdated(it) }
    }

    private fun token(): String = PreferenceStore.getFirebaseToken(requireContext())

    private fun version(): String = getAppVersionName(requireContext())

    /**
     * orEmpty turns a null ANDROID_ID into an empty string, so the request always gets a non-null
     * value.
     */
    private fun deviceId(): String = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
