/*
 * Reads credentials or a provider account and turns each into a login request through
 * LoginViewModel. Button clicks go through onClick, and the username path checks its fields first.
 * Google and Facebook go out through startActivityForResult and come back in onActivityResult,
 * which extracts an email or a user id. Every path ends in signInWith, which waits for the answer,
 * stores the login on success and restarts the host activity.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import app.binding.LoginBinding
import app.model2.DefaultModel
import app.prefs.AppConstants
import app.prefs.PreferenceStore
import app.util.DialogUtils
import app.util.showMessage
import app.viewmodels.LoginViewModel
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.valleren.starherowe.R
import com.valleren.starherowe.data.Resource

/**
 * The login page of the logged-out main screen: a username and password, or a Google or Facebook account.
 */
class LoginFragment(private var listener: LoginInterface? = null) : Fragment(), View.OnClickListener {

    interface LoginInterface {
        fun onSignUpClicked()
        fun onProfileUpdated(value: Boolean)
    }

    companion object {
        /**
         * Request codes that tell the two provider results apart in onActivityResult.
         */
        private const val GOOGLE_SIGN_IN = 11
        private const val FACEBOOK_SIGN_IN = 12

        fun newInstance(listener: LoginInterface) = LoginFragment(listener)
    }

    private lateinit var loginView: LoginBinding
    private val viewModel: LoginViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener passed to the constructor wins. Otherwise the parent fragment and then the
        // activity are tried, and the listener may stay null, which is why every call uses ?.
        if (listener == null) listener = (parentFragment as? LoginInterface) ?: (context as? LoginInterface)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        loginView = LoginBinding.inflate(inflater, container, false)
        loginView.apply {
            signInButton.setOnClickListener(this@LoginFragment)
            googleSignInBtn.setOnClickListener(this@LoginFragment)
            facebookSignInBtn.setOnClickListener(this@LoginFragment)
            signUpTxt.setOnClickListener(this@LoginFragment)
            privacyTxt.setOnClickListener(this@LoginFragment)
            tmcTxt.setOnClickListener(this@LoginFragment)
        }
        return loginView.root
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.signInButton -> signIn()
            R.id.googleSignInBtn -> startActivityForResult(GoogleSignIn.getSignInIntent(), GOOGLE_SIGN_IN)
            R.id.facebookSignInBtn -> startActivityForResult(LoginManager.getInstance().getLoginIntent(), FACEBOOK_SIGN_IN)
            R.id.signUpTxt -> listener?.onSignUpClicked()
            R.id.privacyTxt -> DialogUtils.openUrl(requireContext(), AppConstants.privacyPolicy)
            R.id.tmcTxt -> DialogUtils.openUrl(requireContext(), AppConstants.termsConditions)
        }
    }

    private fun signIn() {
        // The username is trimmed but the password is taken as typed, so surrounding spaces stay
        // part of it.
        val username = loginView.usernameETSignIn.text.toString().trim()
        val password = loginView.passwordETSignIn.text.toString()
        // An empty field shows a field error and sends no request.
        when {
            username.isEmpty() -> loginView.usernameETSignIn.error = getString(R.string.enter_username)
            password.isEmpty() -> loginView.passwordETSignIn.error = getString(R.string.enter_password)
            else -> signInWith(viewModel.loginWithUsernamePassword(username, password)) { listener?.onProfileUpdated(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code return here, before any account is read.
        val account = when (requestCode) {
            GOOGLE_SIGN_IN -> GoogleSignIn.getSignedInAccountFromIntent(data)?.email
            FACEBOOK_SIGN_IN -> LoginManager.getInstance().getUserId(data)
            else -> return
        }
        when {
            // A null account from either provider shows an error and sends no request.
            account == null -> showMessage(requireActivity(), getString(R.string.no_account_chosen), "FAILED")
            requestCode == GOOGLE_SIGN_IN -> signInWith(viewModel.loginWithGoogle(account)) { listener?.onProfileUpdated(it) }
            else -> signInWith(viewModel.loginWithFacebook(account)) { listener?.onProfileUpdated(it) }
        }
    }
}

/**
 * Waits, behind the loading overlay, for the server's answer to a login or sign-up. On "success" the username it
 * sends back is kept with the logged-in flag, the host hears of it, and the host activity starts again, because
 * the main screen picks its pages (login or profile) when it starts. Any other answer is shown.
 */
internal fun Fragment.signInWith(result: LiveData<Resource<DefaultModel>>, onProfileUpdated: (Boolean) -> Unit) {
    DialogUtils.showLoading(requireContext(), true, false)
    // Observing through viewLifecycleOwner ties the observer to the view, so it is removed when
    // the view is destroyed. This requires the view to exist when signInWith is called.
    result.observe(viewLifecycleOwner) { resource ->
        DialogUtils.hideLoading()
        val answer = resource.data
        // Success needs all three: a SUCCESS status, a body, and a message equal to success in any
        // case, such as Success.
        if (resource.status == Resource.Status.SUCCESS && answer != null && answer.message.equals("success", true)) {
            // A missing username is stored as an empty string.
            PreferenceStore.setUsername(requireContext(), answer.username.orEmpty())
            PreferenceStore.setLoggedIn(requireContext(), true)
            onProfileUpdated(true)
            // A fresh instance of the same activity class is started before this one finishes, so
            // the main screen chooses its pages again.
            startActivity(Intent(requireContext(), requireActivity().javaClass))
            requireActivity().finish()
        } else {
            // The server's own message is shown when there is one; otherwise the generic error
            // text is shown.
            showMessage(requireActivity(), answer?.message ?: getString(R.string.some_error_occured), "FAILED")
        }
    }
}
