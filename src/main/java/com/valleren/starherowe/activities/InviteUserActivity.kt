/*
 * Shows the user's referral code, which comes in the intent under AppConstants.keyReferCode, and
 * lets the user copy it or share an invitation message. Every share button builds the same
 * plain-text message from the code, the stored username and this app's package name. The branches
 * differ only in who receives it: one fixed package started directly, a fixed package behind a
 * chooser, or any app through a chooser. The activity is the click listener for all six buttons,
 * and onClick dispatches on the view id.
 */
package com.valleren.starherowe.activities

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.InviteUserActivityBinding
import app.util.showMessage
import app.util.DialogUtils.loadAd
import app.prefs.AppConstants
import app.prefs.PreferenceStore
import com.valleren.starherowe.R

class InviteUserActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Read once in onCreate and used by the copy button and by every share message.
     */
    private var referCode: String = ""
    lateinit var binding: InviteUserActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The elvis operator turns a missing extra into an empty string, so the check below covers
        // both cases.
        referCode = intent.getStringExtra(AppConstants.keyReferCode) ?: ""
        // A missing or empty code triggers the back action, which also finishes the activity
        // through the override below.
        if (referCode.isEmpty()) {
            onBackPressed()
        }
        binding = InviteUserActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadAd(this, binding.adContainer)
        binding.referCodeTxt.text = referCode
        // The star count in the text comes from AppConstants.referStars.
        binding.referDescriptionTxt.text =
            getString(R.string.share_this_app_to_your_friend_n_you_and_your_friend_both_will_get) + " " + AppConstants.referStars + " " +
                    getString(R.string.stars)
        // Every button uses this activity as its listener, so a new button also needs a branch in
        // onClick.
        binding.backBtn.setOnClickListener(this)
        binding.whatsAppShare.setOnClickListener(this)
        binding.facebookShare.setOnClickListener(this)
        binding.instagramShare.setOnClickListener(this)
        binding.otherShare.setOnClickListener(this)
        binding.copyBtn.setOnClickListener(this)
    }

    /**
     * super handles the back action and finish then closes this activity; onCreate and the back
     * button both come here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onClick(view: View?) {
        // A null view or an unknown id matches no branch and does nothing.
        when (view?.id) {
            R.id.copyBtn -> {
                copyToClipboard(referCode)
            }
            R.id.whatsAppShare -> {
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // Receiving apps read the shared text from a text/plain send intent's
                // EXTRA_SUBJECT and EXTRA_TEXT.
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                // The message embeds the code, a profile link built from the username in
                // PreferenceStore and a store link built from packageName, so changing the wording
                // means changing all four copies in this method.
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Hey, I'm Using " + getString(R.string.app_name) + " App.\n\nI Invite You To Join This App With My Refer Code And Get Amazing Bonus And Don't Forget To Follow Me\n\nMy Refer Code : $referCode\n\nProfile Link : https://invite.example/app/?user=${
                        PreferenceStore.getUsername(
                            this
                        )
                    }\n\nApp Link : https://play.google.com/store/apps/details?id=$packageName"
                )
                // Limits delivery to one fixed package and starts it directly with no chooser; if
                // no activity in that package handles the intent, startActivity throws and the
                // warning below is shown.
                sendIntent.setPackage("com.whatsapp")
                try {
                    startActivity(sendIntent)
                } catch (e: ActivityNotFoundException) {
                    showMessage(this, getString(R.string.whatsapp_not_installed), "WARNING")
                }
            }
            R.id.facebookShare -> {
                // The action passed here is replaced by ACTION_SEND two lines below, so this is a
                // send intent.
                val sendIntent = Intent(Intent.ACTION_VIEW)
                sendIntent.type = "text/plain"
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                // With the package set, the chooser is limited to activities in that one app.
                sendIntent.setPackage("com.facebook.orca")
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Hey, I'm Using " + getString(R.string.app_name) + " App.\n\nI Invite You To Join This App With My Refer Code And Get Amazing Bonus And Don't Forget To Follow Me\n\nMy Refer Code : $referCode\n\nProfile Link : https://invite.example/app/?user=${
                        PreferenceStore.getUsername(
                            this
                        )
                    }\n\nApp Link : https://play.google.com/store/apps/details?id=$packageName"
                )
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    startActivity(Intent.createChooser(sendIntent, "Invite Friend..."))
                } catch (e: ActivityNotFoundException) {
                    showMessage(this, getString(R.string.facebook_not_installed), "WARNING")
                }
            }
            R.id.instagramShare -> {
                // Built the same way as the previous branch, with only the target package and the
                // warning text changed.
                val sendIntent = Intent(Intent.ACTION_VIEW)
                sendIntent.type = "text/plain"
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                sendIntent.setPackage("com.instagram.android")
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Hey, I'm Using " + getString(R.string.app_name) + " App.\n\nI Invite You To Join This App With My Refer Code And Get Amazing Bonus And Don't Forget To Follow Me\n\nMy Refer Code : $referCode\n\nProfile Link : https://invite.example/app/?user=${
                        PreferenceStore.getUsername(
                            this
                        )
                    }\n\nApp Link : https://play.google.com/store/apps/details?id=$packageName"
                )
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    startActivity(Intent.createChooser(sendIntent, "Invite Friend..."))
                } catch (e: ActivityNotFoundException) {
                    showMessage(this, getString(R.string.instagram_not_installed), "WARNING")
                }
            }
            R.id.otherShare -> {
                // No package is set, so the chooser lists every app that accepts a plain-text
                // send.
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Hey, I'm Using " + getString(R.string.app_name) + " App.\n\nI Invite You To Join This App With My Refer Code And Get Amazing Bonus And Don't Forget To Follow Me\n\nMy Refer Code : $referCode\n\nProfile Link : https://invite.example/app/?user=${
                        PreferenceStore.getUsername(
                            this
                        )
                    }\n\nApp Link : https://play.google.com/store/apps/details?id=$packageName"
                )
                startActivity(Intent.createChooser(sendIntent, "Invite Friend Via"))
            }
            R.id.backBtn -> {
                onBackPressed()
            }
        }
    }

    private fun copyToClipboard(text: String) {
        // CLIPBOARD_SERVICE resolves to a ClipboardManager, and the label Copied Text is the
        // clip's description, not part of the pasted text.
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
        showMessage(this, getString(R.string.copied_to_clipboard), "SUCCESS")
    }
}
