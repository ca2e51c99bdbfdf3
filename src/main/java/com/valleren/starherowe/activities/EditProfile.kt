/*
 * Loads the stored user's profile into the form, lets the user pick a new picture and sends the
 * edited form back through UserProfileViewModel. Saving is a chain: save checks the required
 * fields and shows the loading dialog. uploadPicture runs only when a picture was picked, stores
 * the returned address in profilePic and hands on to saveProfile. saveProfile hides the dialog
 * and, on success, stores the returned username. profilePic and pickedPicture carry the picture's
 * state between these steps.
 */
package com.valleren.starherowe.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.binding.EditProfileBinding
import app.prefs.PreferenceStore
import app.util.DialogUtils
import app.util.showMessage
import app.viewmodels.UserProfileViewModel
import com.bumptech.glide.Glide
import com.valleren.starherowe.R
import com.valleren.starherowe.data.Resource

/**
 * Edits the logged-in user's profile: loaded from the server, saved back there (a newly picked picture is
 * uploaded first), then the screen closes with RESULT_OK and the profile page shows the new values when it resumes.
 */
class EditProfile : AppCompatActivity(), View.OnClickListener {

    companion object {
        /**
         * Request code that marks the picture picker's answer in onActivityResult.
         */
        private const val PICK_PICTURE = 31
    }

    private lateinit var binding: EditProfileBinding
    private val viewModel: UserProfileViewModel by viewModels()

    /** The picture's address on the server; a picked picture replaces it once uploaded. */
    private var profilePic = ""
    /**
     * Local URI of a picture picked but not yet uploaded; null means the server picture stays.
     */
    private var pickedPicture: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backBtn.setOnClickListener(this)
        binding.saveTxt.setOnClickListener(this)
        binding.profileContainer.setOnClickListener(this)
        binding.userProfileImg.setOnClickListener(this)
        // The two gender boxes act as one choice: ticking one clears the other.
        binding.maleCheckbox.setOnCheckedChangeListener { _, checked -> if (checked) binding.femaleCheckbox.isChecked = false }
        // Unticking is not blocked, so both boxes can be clear, and saveProfile then sends an
        // empty gender.
        binding.femaleCheckbox.setOnCheckedChangeListener { _, checked -> if (checked) binding.maleCheckbox.isChecked = false }
        loadProfile()
    }

    private fun loadProfile() {
        val username = PreferenceStore.getUsername(this)
        DialogUtils.showLoading(this, true, false)
        viewModel.getProfileData(username, username).observe(this) { resource ->
            DialogUtils.hideLoading()
            val profile = resource.data
            // A reply counts only with SUCCESS, a profile and an empty message. A non-empty
            // message is shown as the failure text; otherwise the generic one is shown.
            if (resource.status != Resource.Status.SUCCESS || profile == null || profile.message.isNotEmpty()) {
                showMessage(this, profile?.message?.ifEmpty { null } ?: getString(R.string.some_error_occured), "FAILED")
                return@observe
            }
            binding.apply {
                firstNameEditText.setText(profile.firstName)
                lastNameEditText.setText(profile.lastName)
                usernameEditText.setText(profile.username)
                emailEditText.setText(profile.email)
                phoneNumberEditText.setText(profile.phone)
                bioEditText.setText(profile.bio)
                websiteEditText.setText(profile.website)
                youtubeEditText.setText(profile.youtube)
                facebookEditText.setText(profile.facebook)
                maleCheckbox.isChecked = profile.gender == "male"
                femaleCheckbox.isChecked = profile.gender == "female"
            }
            profilePic = profile.profilePic.orEmpty()
            // A picture picked before the profile arrived stays on screen instead of being
            // replaced by the server one.
            if (pickedPicture == null) Glide.with(this).load(profilePic).placeholder(R.drawable.ic_user_account).into(binding.userProfileImg)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.backBtn -> finish()
            R.id.saveTxt -> save()
            R.id.profileContainer, R.id.userProfileImg ->
                startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PICTURE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picture = data?.data
        // Only this request, a confirmed pick and an actual URI are accepted; a cancelled picker
        // leaves the earlier choice.
        if (requestCode == PICK_PICTURE && resultCode == RESULT_OK && picture != null) {
            pickedPicture = picture
            Glide.with(this).load(picture).into(binding.userProfileImg)
        }
    }

    private fun save() {
        // A required field left empty shows a field error and sends nothing.
        binding.apply {
            // Only the first blank field gets an error: with first name and username both blank,
            // only first name is marked.
            when {
                firstNameEditText.text.toString().isBlank() -> firstNameEditText.error = getString(R.string.enter_first_name)
                lastNameEditText.text.toString().isBlank() -> lastNameEditText.error = getString(R.string.enter_last_name)
                usernameEditText.text.toString().isBlank() -> usernameEditText.error = getString(R.string.enter_username)
                else -> {
                    DialogUtils.showLoading(this@EditProfile, true, false)
                    val picture = pickedPicture
                    // The loading dialog stays up across the upload and the save; each failure
                    // path and the save's answer hide it.
                    if (picture == null) saveProfile() else uploadPicture(picture)
                }
            }
        }
    }

    private fun uploadPicture(picture: Uri) {
        // The whole picture is read into memory; a null stream means nothing was read, so nothing
        // is sent.
        val bytes = contentResolver.openInputStream(picture)?.use { it.readBytes() }
        // The file name takes its extension from the MIME type, e.g. image/png gives profile.png;
        // an unknown type falls back to jpg.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(picture)) ?: "jpg"
        if (bytes == null) {
            DialogUtils.hideLoading()
            showMessage(this, getString(R.string.failed_to_upload_picture), "FAILED")
            return
        }
        viewModel.uploadProfilePic(bytes, "profile.$extension").observe(this) { resource ->
            if (resource.status == Resource.Status.SUCCESS) {
                profilePic = resource.data.orEmpty()
                // Clearing the pick means a retry after a failed save sends the uploaded address
                // again instead of uploading twice.
                pickedPicture = null
                saveProfile()
            } else {
                DialogUtils.hideLoading()
                showMessage(this, getString(R.string.failed_to_upload_picture), "FAILED")
            }
        }
    }

    private fun saveProfile() {
        val username = PreferenceStore.getUsername(this)
        val gender = if (binding.maleCheckbox.isChecked) "male" else if (binding.femaleCheckbox.isChecked) "female" else ""
        with(binding) {
            // The stored username comes first and the edited one second. Text fields are trimmed,
            // except bio and password, which go as typed.
            viewModel.saveProfileData(
                username, usernameEditText.text.toString().trim(), firstNameEditText.text.toString().trim(),
                lastNameEditText.text.toString().trim(), emailEditText.text.toString().trim(),
                phoneNumberEditText.text.toString().trim(), bioEditText.text.toString(),
                websiteEditText.text.toString().trim(), youtubeEditText.text.toString().trim(),
                facebookEditText.text.toString().trim(), gender, passwordEditText.text.toString(), profilePic
            )
        }.observe(this) { resource ->
            DialogUtils.hideLoading()
            val answer = resource.data
            // Success needs the word success in the reply's message, in any letter case, not only
            // a SUCCESS status.
            if (resource.status == Resource.Status.SUCCESS && answer != null && answer.message.equals("success", true)) {
                // The username may have changed, and the rest of the app finds the user by the stored one.
                PreferenceStore.setUsername(this, answer.username ?: username)
                showMessage(this, getString(R.string.profile_updated), "SUCCESS")
                // RESULT_OK tells the opener the profile changed before this screen closes.
                setResult(RESULT_OK)
                finish()
            } else {
                // The server's own message is shown when there is one, otherwise the generic
                // error.
                showMessage(this, answer?.message ?: getString(R.string.some_error_occured), "FAILED")
            }
        }
    }
}
