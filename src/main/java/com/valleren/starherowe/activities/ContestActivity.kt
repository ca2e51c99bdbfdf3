/*
 * Shows one contest, found by an id taken from a shared link or an intent extra, and lets the user
 * share it or join it. `onCreate` resolves `contestId`, inflates the layout and calls
 * `loadContest`. The ViewModel's result reaches `onContestLoaded`, which stores `contest` and has
 * `showContestDetails` fill the screen. Joining goes through `onJoinClicked`, `joinContest`,
 * `onJoinResponse` and `showJoinResult`, all of which read the shared `contest` field, so they
 * depend on a successful load having set it. Both requests show a non-cancelable loading overlay
 * that is hidden only on SUCCESS or ERROR.
 */
package com.valleren.starherowe.activities

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.valleren.starherowe.R
import com.valleren.starherowe.data.Resource
import app.adapter.AvatarAdapter
import app.binding.ActivityContestBinding
import app.model2.ContestModel
import app.model2.DefaultModel
import app.prefs.AppConstants
import app.prefs.PreferenceStore.getUsername
import app.prefs.PreferenceStore.isLoggedIn
import app.util.DialogUtils.dismissDialog
import app.util.DialogUtils.hideLoading
import app.util.DialogUtils.restartActivity
import app.util.DialogUtils.loadAd
import app.util.DialogUtils.showDialog
import app.util.DialogUtils.showLoading
import app.util.showMessage
import app.viewmodels.ContestViewModel
import org.sufficientlysecure.htmltextview.HtmlTextView

class ContestActivity : AppCompatActivity(), AvatarAdapter.AvatarClickListener {

    var contestId = ""
    private var contestLink = ""
    lateinit var binding: ActivityContestBinding
    private val viewModel: ContestViewModel by viewModels()
    var contest: ContestModel? = null
    private var adapter: AvatarAdapter? = null

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `getString` gives null when the extra is absent, and `orEmpty()` turns that into an
        // empty string. So `contestLink` is never null, and a missing link simply has no '=' in
        // it.
        contestLink = intent.extras?.getString(AppConstants.keyContestUrl).orEmpty()
        // The contest id is the part of the shared link after '='
        if (contestLink.contains("=")) {
            // Only the first '=' counts, so a link ending in "?c=AB12" gives "AB12", and "a=b=c"
            // gives "b=c".
            contestId = contestLink.substring(
                startIndex = contestLink.indexOf("=") + 1,
                endIndex = contestLink.length
            )
        }
        // A missing or blank id extra reaches the error branch below.
        if (contestId.isBlank()) contestId =
            intent.extras?.getString(AppConstants.keyContestId).orEmpty()
        // `binding` is inflated only in the else branch, so when no id is found the activity
        // finishes before any code that reads the lateinit `binding` can run.
        if (contestId.isBlank()) {
            showMessage(this, getString(R.string.some_error_occurred), "FAILED")
            finish()
        } else {
            binding = ActivityContestBinding.inflate(layoutInflater)
            setContentView(binding.root)
            loadAd(this, binding.adContainer)
            binding.backBtn.setOnClickListener { onBackPressed() }

            loadContest()

            binding.shareBtn.setOnClickListener { shareContest() }
            binding.participateBtn.setOnClickListener { onJoinClicked() }
        }
    }

    /**
     * Each call registers a new observer with the activity as lifecycle owner. The id is
     * lowercased before the request, so "AB12" is sent as "ab12".
     */
    private fun loadContest() {
        showLoading(this, dim = true, cancelAble = false)
        viewModel.getContestData(getUsername(this), contestId.lowercase())
            .observe(this) {
                onContestLoaded(it)
            }
    }

    /**
     * SUCCESS and ERROR hide the loading overlay. LOADING just logs.
     */
    private fun onContestLoaded(it: Resource<Any>) {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                // A null model on SUCCESS shows nothing and only hides the overlay. A non-null
                // `message` means the server answered with a notice instead of contest details, so
                // the notice is shown and the screen closes.
                val model = it.data as ContestModel?
                if (model != null) {
                    if (model.message == null) {
                        contest = model
                        showContestDetails()
                    } else {
                        showMessage(this, model.message!!, "SUCCESS")
                        finish()
                    }
                }
                hideLoading()
            }
            Resource.Status.ERROR -> {
                Log.d("MyTag", "Error Occurred ${it.message}")
                showMessage(this, getString(R.string.some_error_occurred), "FAILED")
                hideLoading()
            }
            Resource.Status.LOADING -> {
                Log.d("MyTag", "Data Is Loading")
            }
        }
    }

    /**
     * Builds a plain-text invite from the app name, the contest hashtag, the original shared link
     * if there was one, and a store link built from `packageName`.
     */
    private fun shareContest() {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        // The link line is left out when the screen was opened with an id extra rather than a
        // link, because `contestLink` is then blank.
        val linkLine = if (contestLink.isBlank()) "" else "\n\nContest Link : $contestLink"
        val shareBody =
            "Hey, I'm Using ${getString(R.string.app_name)} App.\n\nIn This App ${contest?.hashtag} Contest Is Going On Through Which You Can Win Cash Prizes, So What Are Your Waiting For Install The App Now And Participate In The Contest$linkLine\n\nApp Link : https://play.google.com/store/apps/details?id=$packageName"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        startActivity(Intent.createChooser(sharingIntent, "Invite Friend Via"))
    }

    private fun onJoinClicked() {
        if (isLoggedIn(this)) {
            // The entry cost comes from the loaded contest, so this path assumes `contest` was set
            // by a successful load.
            joinContest(entryStars = contest?.entryStars!!)
        } else {
            showMessage(this, getString(R.string.login_required), "INFO")
        }
    }

    private fun joinContest(entryStars: String) {
        showLoading(this, dim = true, cancelAble = false)
        // `contest?.id` is passed through `toString()`, so the request gets the id as a string.
        viewModel.participateInContest(getUsername(this), contest?.id.toString(), entryStars)
            .observe(this) {
                onJoinResponse(it)
            }
    }

    private fun onJoinResponse(it: Resource<Any>) {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                // On SUCCESS the payload is expected to be a non-null `DefaultModel`.
                showJoinResult(it.data!! as DefaultModel)
                hideLoading()
            }
            Resource.Status.ERROR -> {
                Log.d("MyTag", "Error Occurred ${it.message}")
                showMessage(this, getString(R.string.some_error_occurred), "FAILED")
                hideLoading()
            }
            Resource.Status.LOADING -> {
                Log.d("MyTag", "Data Is Loading")
            }
        }
    }

    private fun showJoinResult(result: DefaultModel) {
        // The match ignores case, so "Success" and "SUCCESS" both count. A null message fails the
        // `== true` check and goes to the else branch.
        if (result.message?.equals("success", true) == true) {
            // Confirming marks the cached contest as joined, restarts the activity and requests
            // the contest again, so the buttons reflect the new participation.
            showDialog(this,
                cancelAble = true,
                canceledOnTouchOutside = false,
                positiveButtonText = getString(R.string.ok),
                message = getString(R.string.you_have_success_enter_contest),
                title = getString(R.string.contest),
                positiveClick = {
                    dismissDialog()
                    contest?.isParticipant = true
                    restartActivity(this)
                    loadContest()
                })
        } else {
            showDialog(this,
                cancelAble = true,
                canceledOnTouchOutside = false,
                positiveButtonText = getString(R.string.ok),
                message = result.message!!,
                title = getString(R.string.contest),
                positiveClick = {
                    dismissDialog()
                })
        }
    }

    private fun showContestDetails() {
        // A null `contestType` does not equal "free", so the entry fee row is shown in that case.
        if (contest?.contestType.equals("free", true)) {
            binding.entryFeeLayout.visibility = View.GONE
        } else {
            binding.entryFeeLayout.visibility = View.VISIBLE
            binding.entryFeeTxt.text = "${contest?.entryStars} ${getString(R.string.stars)}"
        }

        // The button row is shown only when `isActive` is exactly true. Null or false hides both
        // share and join.
        if (contest?.isActive == true) {
            binding.btnLayout.visibility = View.VISIBLE
        } else {
            binding.btnLayout.visibility = View.GONE
        }

        // Participants only get the share button, stretched over the whole row
        if (contest?.isParticipant == true) {
            binding.participateBtn.visibility = View.GONE
            // The cast requires the share button to sit in a LinearLayout. A weight of 2 lets it
            // fill the row left by the hidden participate button.
            val params = binding.shareBtn.layoutParams as LinearLayout.LayoutParams
            params.weight = 2f
            binding.shareBtn.layoutParams = params
        } else {
            binding.participateBtn.visibility = View.VISIBLE
            val params = binding.shareBtn.layoutParams as LinearLayout.LayoutParams
            params.weight = 1f
            binding.shareBtn.layoutParams = params
        }
        binding.hashtagTxt.text = contest?.hashtag.toString()
        binding.minParticipantsTxt.text =
            "${contest?.minimumParticipants} ${getString(R.string.users)}"
        binding.prizeTxt.text = "${contest?.prize} ${getString(R.string.stars)}"
        binding.startDateTxt.text = contest?.startDate.toString()
        binding.endDateTxt.text = contest?.endDate.toString()
        binding.resultsDateTxt.text = contest?.resultsDate.toString()
        // Only a non-null blank description hides the view. Otherwise the text is rendered as
        // HTML.
        if (contest?.description?.isBlank() == true) {
            binding.descriptionTxt.visibility = View.GONE
        } else {
            binding.descriptionTxt.visibility = View.VISIBLE
            binding.descriptionTxt.setRemoveFromHtmlSpace(true)
            binding.descriptionTxt.setHtml(contest?.description.toString(), null)
        }

        // Rules follow the same rule as the description: only a non-null blank value hides the
        // view.
        if (contest?.rules?.isBlank() == true) {
            binding.rulesTxt.visibility = View.GONE
        } else {
            binding.rulesTxt.visibility = View.VISIBLE
            binding.rulesTxt.setRemoveFromHtmlSpace(true)
            binding.rulesTxt.setHtml(contest?.rules.toString(), null)
        }

        Log.d("MyTag", "setContestDetails: Banner Image : ${contest?.banner}")
        // The banner is center-cropped and its transformed result is cached on disk. The primary
        // color shows while it loads. RGB_565 uses 2 bytes per pixel instead of 4. The 0.08
        // thumbnail first shows an 8%-size version.
        Glide.with(this@ContestActivity)
            .load(contest?.banner)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.color.colorPrimary)
                    .format(DecodeFormat.PREFER_RGB_565)
            )
            .thumbnail(0.08f)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    Log.d("MyTag", "onLoadFailed: $e")
                    // Returning false lets Glide go on with its normal failure handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    Log.d("MyTag", "onResourceReady: ")
                    // Returning false lets Glide set the drawable on `bannerImg` itself.
                    return false
                }

            })
            .into(binding.bannerImg)

        // Winners are listed only when there is at least one. The activity is passed as the click
        // listener so that a tap reaches `onUserClick`.
        if (contest?.winners?.size!! > 0) {
            adapter = AvatarAdapter(this, contest!!.winners, this)
            binding.winnersRecyclerView.adapter = adapter
            adapter?.setLoading(false)
            adapter?.notifyDataSetChanged()
            binding.winnersLayout.visibility = View.VISIBLE
        } else {
            binding.winnersLayout.visibility = View.GONE
        }
    }

    /**
     * Opens the tapped user's profile, passing the name under the "USERNAME" key, with a
     * bottom-to-top transition.
     */
    override fun onUserClick(username: String) {
        startActivity(Intent(this, ShowProfile::class.java).apply {
            putExtra(
                "USERNAME",
                username
            )
        })
        overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
    }
}
