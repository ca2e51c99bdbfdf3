/*
 * Three paths leave the screen: the end of the count, the skip button and a tap on the image. All
 * of them go through openMain, which stops the timer, starts MainActivity and finishes this
 * activity once. The Glide listener only swaps the loading indicator for the image or the error
 * layout, and the count runs whether or not the image loads.
 */
package com.valleren.starherowe.activities

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.AdvertisementActivityBinding
import app.prefs.AppConstants
import app.util.DialogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valleren.starherowe.R

/**
 * The start-up advertisement Splash opens when the settings ask for it: the advertisement image
 * (AppConstants.advertisementImage) for AppConstants.showAdvertisementForSeconds seconds, counted down on the skip button. A tap
 * on the image opens the redirect URL (AppConstants.advertisementRedirectUrl); skip, the tap or the end of the count goes
 * on to MainActivity.
 */
class Advertisement : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: AdvertisementActivityBinding
    /**
     * Kept so openMain and onDestroy can stop the count; it is null only before onCreate sets it.
     */
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AdvertisementActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.skipButton.setOnClickListener(this)
        binding.advertisementImage.setOnClickListener(this)
        binding.loadingIndicator.visibility = View.VISIBLE
        Glide.with(this).load(AppConstants.advertisementImage).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                binding.loadingIndicator.visibility = View.GONE
                binding.errorLayout.visibility = View.VISIBLE
                // Returning false lets Glide go on with its own handling of the target.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                binding.loadingIndicator.visibility = View.GONE
                return false
            }
        }).into(binding.advertisementImage)

        binding.skipButton.text = getString(R.string.skip_in, AppConstants.showAdvertisementForSeconds)
        // Total time in milliseconds with one tick per second: 5 seconds gives 5000 ms.
        timer = object : CountDownTimer(AppConstants.showAdvertisementForSeconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds the remaining time up, so 3998 ms left shows 4 and 999 ms shows 1, and
                // the label never reads 0 while counting.
                binding.skipButton.text = getString(R.string.skip_in, ((millisUntilFinished + 999) / 1000).toInt())
            }

            override fun onFinish() {
                openMain()
            }
        }.start()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.skipBtn -> openMain()
            R.id.image_advertisement -> {
                // MainActivity starts first, so leaving the browser comes back to it.
                openMain()
                DialogUtils.openUrl(this, AppConstants.advertisementRedirectUrl)
            }
        }
    }

    private fun openMain() {
        timer?.cancel()
        // The timer and a click can both arrive here; this check keeps MainActivity from starting
        // twice.
        if (isFinishing) return
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        // Cancelled here too, so a count still running cannot open MainActivity after this screen
        // is gone.
        timer?.cancel()
        super.onDestroy()
    }
}
