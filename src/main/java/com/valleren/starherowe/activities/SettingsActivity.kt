/*
 * Drives the settings screen. onCreate fills three string fields from intent extras, shows the
 * formatted star count and sets which sections are visible, then routes the buttons' taps through
 * one onClick dispatcher keyed on view id. Applying a refer code runs applyReferCode, which
 * observes the view model's result and passes each Resource to handleReferStatus, then
 * handleReferResult, then onRewardDialogClick once the dialog's positive button is pressed.
 * starsCount and referrer are shared state: the reward path overwrites both, and the redeem and
 * star-text taps read starsCount afterwards. The auto-slide checkbox writes to PreferenceStore on
 * each change.
 */
package com.valleren.starherowe.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.binding.ActivitySettingsBinding
import app.model2.DefaultModel
import app.prefs.AppConstants
import app.prefs.PreferenceStore
import app.util.DialogUtils
import app.util.clearAppCache
import app.util.deleteDir
import app.util.showMessage
import app.util.trimCache
import app.viewmodels.ReferCodeViewModel
import carbon.widget.CheckBox
import com.valleren.starherowe.R
import com.valleren.starherowe.data.Resource
import java.io.File

/**
 * Settings screen. It reads the star count, own invite code and used referrer from intent extras.
 * AppConstants.enableEarningSystem decides whether the points and refer-code features are shown at
 * all.
 */
class SettingsActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before any other member uses it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySettingsBinding
    /**
     * Kept as the raw extra string and parsed with toInt where a number is needed; the default "0"
     * lets that parse succeed when no extra was passed.
     */
    private var starsCount: String = "0"
    private var inviteCode: String = ""
    /**
     * Empty means no referrer is recorded; onCreate uses this to offer the code entry, and
     * onRewardDialogClick fills it with the applied code.
     */
    private var referrer: String = ""

    /**
     * The viewModels delegate creates the view model lazily on first access and scopes it to this
     * activity.
     */
    private val viewModel: ReferCodeViewModel by viewModels()

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DialogUtils.loadAd(this, binding.adContainer)
        // Retrieve data from intent
        intent.getStringExtra(AppConstants.keyUserStars)?.let {
            // Only a non-null extra replaces a default, so an absent key keeps "0" or the empty
            // string.
            starsCount = it
        }

        intent.getStringExtra(AppConstants.keyReferCode)?.let {
            inviteCode = it
        }

        intent.getStringExtra(AppConstants.keyReferCodeUsed)?.let {
            referrer = it
        }

        // The stars extra must be a plain decimal integer string such as "150", because toInt
        // parses it here before formatting.
        binding.userStarsTxt.text = DialogUtils.formatCount(starsCount.toInt())

        // The code entry is offered only when the earning system is on and no referrer has been recorded.
        if (AppConstants.enableEarningSystem && referrer.isEmpty()) {
            binding.applyReferCodeLayout.visibility = View.VISIBLE
        } else {
            binding.applyReferCodeLayout.visibility = View.GONE
        }
        // Set click listeners
        binding.apply {
            // Each of these taps lands in onClick, which picks the action from the view id.
            editProfileBtn.setOnClickListener(this@SettingsActivity)
            shareAppBtn.setOnClickListener(this@SettingsActivity)
            rateUsBtn.setOnClickListener(this@SettingsActivity)
            instagramBtn.setOnClickListener(this@SettingsActivity)
            changeLanguageBtn.setOnClickListener(this@SettingsActivity)
            privacyPolicyBtn.setOnClickListener(this@SettingsActivity)
            termsConditionsBtn.setOnClickListener(this@SettingsActivity)
            clearCacheBtn.setOnClickListener(this@SettingsActivity)
            logoutBtn.setOnClickListener(this@SettingsActivity)
            applyReferCodeBtn.setOnClickListener(this@SettingsActivity)
            backBtn.setOnClickListener(this@SettingsActivity)
            userStarsTxt.setOnClickListener(this@SettingsActivity)
            autoSlideVideoBtn.setOnClickListener(this@SettingsActivity)

            // Points-related buttons get a listener only when the earning system is on, so hidden buttons
            // never reach onClick.
            if (AppConstants.enableEarningSystem) {
                pointsLayout.visibility = View.VISIBLE
                inviteEarnBtn.visibility = View.VISIBLE
                myGiftsBtn.visibility = View.VISIBLE
                redeemBtn.visibility = View.VISIBLE
                aboutStarsBtn.visibility = View.VISIBLE
                inviteEarnBtn.setOnClickListener(this@SettingsActivity)
                myGiftsBtn.setOnClickListener(this@SettingsActivity)
                redeemBtn.setOnClickListener(this@SettingsActivity)
                aboutStarsBtn.setOnClickListener(this@SettingsActivity)
            } else {
                pointsLayout.visibility = View.GONE
                inviteEarnBtn.visibility = View.GONE
                myGiftsBtn.visibility = View.GONE
                redeemBtn.visibility = View.GONE
                aboutStarsBtn.visibility = View.GONE
            }
        }

        // The saved state is applied before the listener is attached, so restoring it does not
        // write the same value back to PreferenceStore.
        binding.autoSlideCheckbox.isChecked = PreferenceStore.isAutoSlide(this)
        // The lambda's view is cast to the carbon CheckBox type that onAutoSlideChecked's
        // signature requires.
        binding.autoSlideCheckbox.setOnCheckedChangeListener { box, isChecked -> onAutoSlideChecked(box as CheckBox, isChecked) }
    }

    /**
     * Persists every toggle at once, whether it came from the box itself or from autoSlideVideoBtn
     * flipping isChecked in onClick.
     */
    private fun onAutoSlideChecked(controller: CheckBox, checked: Boolean) {
        Log.d("MyTag", "onCheckedChanged: $checked")
        PreferenceStore.setAutoSlide(this, checked)
    }

    /**
     * A null or empty field only puts an error on the EditText and sends nothing. Otherwise a
     * loading dialog is shown and the entered text is sent with the stored username; observe ties
     * the returned result to this activity's lifecycle, and each call registers a new observer.
     */
    private fun applyReferCode() {
        if (binding.applyReferCodeET.text.isNullOrEmpty()) {
            binding.applyReferCodeET.error = getString(R.string.enter_refer_code)
        } else {
            // Show loading dialog
            DialogUtils.showLoading(this, true, false)
            val userId = PreferenceStore.getUsername(this)
            viewModel.applyReferCode(
                userId,
                binding.applyReferCodeET.text.toString()
            ).observe(this) { resource ->
                handleReferStatus(resource)
            }
        }
    }

    /**
     * Loading stays visible on LOADING; ERROR hides it here, while on SUCCESS handleReferResult
     * hides it. Data is cast to DefaultModel only in the SUCCESS branch.
     */
    private fun handleReferStatus(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val result = resource.data as DefaultModel
                handleReferResult(result)
            }

            Resource.Status.ERROR -> {
                Log.d("MyTag", "Error Occurred ${resource.message}")
                showMessage(this, getString(R.string.some_error_occurred), "FAILED")
                DialogUtils.hideLoading()
            }

            Resource.Status.LOADING -> {
                Log.d("MyTag", "Data Is Loading")
            }
        }
    }

    /**
     * Hides loading first in both branches. The message must be non-null; one equal to "success"
     * in any letter case, such as "SUCCESS", opens a reward dialog whose text includes
     * AppConstants.referStars, and any other message is shown as the failure text.
     */
    private fun handleReferResult(result: DefaultModel) {
        DialogUtils.hideLoading()
        if (result.message!!.equals("success", ignoreCase = true)) {
            DialogUtils.showDialog(
                this,
                cancelAble = true,
                canceledOnTouchOutside = false,
                positiveButtonText = getString(R.string.ok),
                message = getString(R.string.refer_code_applied_success) + " " + AppConstants.referStars + " " + getString(
                    R.string.stars
                ),
                title = getString(R.string.refer_earn),
                positiveClick = { view ->
                    onRewardDialogClick(result, view)
                }
            )
        } else {
            showMessage(
                this,
                result.message!!,
                "FAILED"
            )
        }
    }

    /**
     * Runs only when the reward dialog's positive button is pressed. It replaces the local count
     * with result.stars from the response, hides the code entry and records the entered code as
     * referrer, so the redeem button and the star-text tap then use the new total.
     */
    private fun onRewardDialogClick(result: DefaultModel, view: View?) {
        // Stored as an integer string so the later toInt calls in onClick can parse it again.
        starsCount = result.stars!!.toInt().toString()
        binding.userStarsTxt.text = DialogUtils.formatCount(result.stars!!.toInt())
        binding.applyReferCodeLayout.visibility = View.GONE
        referrer = binding.applyReferCodeET.text.toString()
        DialogUtils.dismissDialog()
        DialogUtils.dismissAll(this)
    }

    /**
     * v is nullable; a null view matches no branch and nothing happens.
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.instagramBtn -> DialogUtils.openUrl(this, AppConstants.instagram)
            R.id.privacyPolicyBtn -> DialogUtils.openUrl(this, AppConstants.privacyPolicy)
            // The store listing is built from this app's packageName, so it follows the id of
            // whichever build is running.
            R.id.rateUsBtn -> DialogUtils.openUrl(
                this,
                "https://play.google.com/store/apps/details?id=$packageName"
            )

            R.id.termsConditionsBtn -> DialogUtils.openUrl(this, AppConstants.termsConditions)
            R.id.shareAppBtn -> {
                // Handle share app action
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                val shareMessage =
                    getString(R.string.app_name) + " App Link : " + "https://play.google.com/store/apps/details?id=" + packageName
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                // createChooser shows the system picker on every share instead of going straight
                // to a default app.
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_via)))
            }

            R.id.editProfileBtn -> {
                startActivity(Intent(this, EditProfile::class.java))
                // Called right after startActivity so the custom animation applies to this launch.
                overridePendingTransition(
                    R.anim.in_from_bottom,
                    R.anim.out_to_top
                )
            }

            // The message reflects only trimCache's result; clearAppCache and the deletion of the
            // downloads folder run either way.
            R.id.clearCacheBtn -> {
                val result = trimCache(this)
                clearAppCache(this)
                deleteDir(File(AppConstants.downloadsPath))
                if (result) {
                    showMessage(
                        this,
                        getString(R.string.cache_cleared_success),
                        "SUCCESS"
                    )
                } else {
                    showMessage(
                        this,
                        getString(R.string.cache_cleared_error),
                        "FAILED"
                    )
                }
            }

            R.id.applyReferCodeBtn -> applyReferCode()

            // Clears the stored username and the logged-in flag before starting MainActivity, then
            // finishes this screen so back does not return to settings.
            R.id.logoutBtn -> {
                PreferenceStore.setUsername(this, "")
                PreferenceStore.setLoggedIn(this, false)
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }

            R.id.backBtn -> onBackPressed()

            R.id.inviteEarnBtn -> {
                // inviteCode is this user's own code from the intent extra, or empty if none was
                // passed.
                val intent = Intent(this, InviteUserActivity::class.java)
                // Pass invite code to the next activity
                intent.putExtra(
                    AppConstants.keyReferCode,
                    inviteCode
                )
                startActivity(intent)
            }

            R.id.aboutStarsBtn -> {
                // User Wallet Activity
                startActivity(Intent(this, WalletActivity::class.java))
            }

            R.id.redeemBtn -> {
                // The count is passed as an Int here, while this screen itself reads the same key
                // as a String.
                val intent = Intent(this, RedeemActivity::class.java)
                // Pass user stars count to the next activity
                intent.putExtra(AppConstants.keyUserStars, starsCount.toInt())
                startActivity(intent)
            }

            R.id.userStarsTxt -> {
                // Replaces the formatted text with the unformatted starsCount string; it is
                // formatted again only by the reward path.
                binding.userStarsTxt.text = starsCount
            }

            R.id.myGiftsBtn -> {
                startActivity(Intent(this, UserGiftsActivity::class.java))
            }

            // Flipping isChecked fires the checked-change listener, which saves the new value.
            R.id.autoSlideVideoBtn -> binding.autoSlideCheckbox.isChecked = !binding.autoSlideCheckbox.isChecked
            R.id.changeLanguageBtn -> startActivity(Intent(this, SelectLanguage::class.java))
        }
    }
}
