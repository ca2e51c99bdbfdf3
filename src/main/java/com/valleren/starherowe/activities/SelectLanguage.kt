/*
 * Lets the user pick one of eight app languages. Every language row shares onClick, which stores
 * the chosen code through PreferenceStore and makes it the locale through LocaleUtils. It then
 * applies the configuration to the application, records that a language was chosen, and starts
 * MainActivity in place of this screen. onConfigurationChanged passes every new configuration to
 * LocaleUtils.updateConfiguration for the application.
 */
package com.valleren.starherowe.activities

import app.activity.BaseActivity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.valleren.starherowe.R
import app.binding.SelectLanguageBinding
import app.prefs.PreferenceStore
import app.util.LocaleUtils
import java.util.Locale

class SelectLanguage : BaseActivity(), View.OnClickListener {
    lateinit var binding: SelectLanguageBinding
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleUtils.updateConfiguration(application, newConfig)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = SelectLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // All eight rows send clicks to this activity's onClick, which tells them apart by view
        // id.
        binding.englishLayout.setOnClickListener(this)
        binding.hindiLayout.setOnClickListener(this)
        binding.gujaratiLayout.setOnClickListener(this)
        binding.bengaliLayout.setOnClickListener(this)
        binding.punjabiLayout.setOnClickListener(this)
        binding.tamilLayout.setOnClickListener(this)
        binding.malayalamLayout.setOnClickListener(this)
        binding.marathiLayout.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Stays null if the clicked view is not one of the eight rows; each row's branch sets it
        // to an intent for MainActivity.
        var openActivity: Intent? = null
        when (view.id) {
            R.id.englishLayout -> {
                // The same two-letter ISO 639 code is both stored and used to build the Locale, so
                // the saved choice and the active locale match.
                PreferenceStore.setSelectedLanguage(this, "en")
                LocaleUtils.setLocale(Locale("en"))
                openActivity = Intent(this, MainActivity::class.java)
            }
            R.id.hindiLayout -> {
                PreferenceStore.setSelectedLanguage(this, "hi")
                LocaleUtils.setLocale(Locale("hi"))
                openActivity = Intent(this, MainActivity::class.java)
            }
            R.id.gujaratiLayout -> {
                PreferenceStore.setSelectedLanguage(this, "gu")
                LocaleUtils.setLocale(Locale("gu"))
                openActivity = Intent(this, MainActivity::class.java)
            }
            R.id.bengaliLayout -> {
                PreferenceStore.setSelectedLanguage(this, "bn")
                LocaleUtils.setLocale(Locale("bn"))
                openActivity = Intent(this, MainActivity::class.java)
            }
            R.id.punjabiLayout -> {
                PreferenceStore.setSelectedLanguage(this, "pa")
                LocaleUtils.setLocale(Locale("pa"))
                openActivity = Intent(this, MainActivity::class.java)
            }
            R.id.tamilLayout -> {
                PreferenceStore.setSelectedLanguage(this, "ta")
                LocaleUtils.setLocale(Locale("ta"))
                openActivity = Intent(this, MainActivity::class.java)
            }
            R.id.malayalamLayout -> {
                PreferenceStore.setSelectedLanguage(this, "ml")
                LocaleUtils.setLocale(Locale("ml"))
                openActivity = Intent(this, MainActivity::class.java)
            }
            R.id.marathiLayout -> {
                PreferenceStore.setSelectedLanguage(this, "mr")
                LocaleUtils.setLocale(Locale("mr"))
                openActivity = Intent(this, MainActivity::class.java)
            }
        }
        // Runs after the branch, so the locale just set is applied to the application before
        // MainActivity is created.
        LocaleUtils.updateConfiguration(application, baseContext.resources.configuration)
        // Records that a language has been chosen; this happens on every click, after the language
        // code itself is stored.
        PreferenceStore.setLanguageSelected(this, true)
        startActivity(openActivity)
        // finish removes this screen, so going back from MainActivity does not return here.
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
