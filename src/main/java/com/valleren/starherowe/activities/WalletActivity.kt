/*
 * Sets the screen's toolbar through DialogUtils, wires the back button, then renders the constant
 * HTML into the HtmlTextView.
 */
package com.valleren.starherowe.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import binding.ActivityWalletBinding
import app.prefs.AppConstants
import app.util.DialogUtils
import org.sufficientlysecure.htmltextview.HtmlTextView

/**
 * Shows one HTML text block from AppConstants.howToEarnStars under a toolbar. The back button closes the
 * screen.
 */
class WalletActivity : AppCompatActivity() {
    lateinit var binding: ActivityWalletBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DialogUtils.setupToolbar(this, binding.topBar)
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }

        // Set before setHtml so that it applies when the HTML is converted.
        binding.htmlTextView.setRemoveFromHtmlSpace(true)
        // A null image getter means no drawables are loaded for image tags.
        binding.htmlTextView.setHtml(AppConstants.howToEarnStars, null)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Finishes explicitly after the default back handling.
        finish()
    }
}
