/*
 * Shows a video's comments in a bottom sheet, loading them page by page from CommentsViewModel
 * into a FeedAdapter built on the shared comments list, and lets the user post, delete and tap
 * through comments. setupViews builds the list and calls fetchPage for page 1; each observed
 * result goes through onPageResult to showComments, which appends the page, updates totalPages,
 * commentCount and the title, and advances page. A scroll listener calls loadMore when the end of
 * the list is in view and scrolling has stopped, guarded by loading and hasMore. A successful post
 * or delete resets page and totalPages to 1, clears the list and fetches again, and onDismiss
 * reports the last commentCount to the listener.
 */
package app.ui

import android.animation.Animator
import android.content.DialogInterface
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FeedAdapter
import app.binding.CommentsSheetBinding
import app.listener.FeedListener
import app.model2.CommentsModel
import app.model2.CommentsModel.CommentsData
import app.model2.DefaultModel
import app.prefs.AppConstants
import app.prefs.PreferenceStore
import app.util.DialogUtils
import app.util.getUsername
import app.util.showMessage
import app.viewmodels.CommentsViewModel
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.valleren.starherowe.R
import com.valleren.starherowe.activities.HashTagVideo
import com.valleren.starherowe.activities.ShowProfile
import com.valleren.starherowe.data.Resource
import com.valleren.starherowe.data.Resource.Status
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CommentsSheet() : BottomSheetDialogFragment(), View.OnClickListener, FeedListener {

    /**
     * Receives the comment count held when the sheet is dismissed, which after a load is the
     * server's total rather than a local tally.
     */
    interface CommentListener {
        fun onCountChanged(newCount: Int)
    }

    lateinit var binding: CommentsSheetBinding
    /**
     * Cleared and refilled in place rather than replaced, and this same object is handed to the
     * adapter in setupViews; it stays null until setupViews runs.
     */
    private var comments: ArrayList<CommentsData>? = null
    private var videoId: String? = null
    private var adapter: FeedAdapter? = null
    /**
     * Starts as the count passed in, then is replaced by each page's total, or set to 0 when the
     * server reports no pages or an empty list.
     */
    private var commentCount = 0
    /**
     * Next page to request, counted from 1; showComments increments it after showing a page, so
     * after page 1 of 3 it is 2.
     */
    private var page = 1
    /**
     * Last page number from the latest response; it starts at 1 so the first fetch goes ahead, and
     * 0 means there are no comments.
     */
    private var totalPages = 1
    private val viewModel: CommentsViewModel by viewModels()
    private var listener: CommentListener? = null
    var layoutManager: LinearLayoutManager? = null
        private set
    /**
     * True while a page request is outstanding; the scroll listener ignores idle events while it
     * is set, so the same page is not asked for twice.
     */
    private var loading = false
    /**
     * Recomputed after each shown page as page <= totalPages; false stops the scroll listener from
     * calling loadMore.
     */
    private var hasMore = true

    /**
     * Only this constructor sets videoId, commentCount and listener; fetching, posting and
     * deleting all use videoId!! and need it set. videoId and commentCount are kept across
     * recreation through the saved instance state; the listener is not.
     */
    constructor(videoId: String, commentCount: Int, comListener: CommentListener) : this() {
        this.videoId = videoId
        this.commentCount = commentCount
        this.listener = comListener
    }

    /**
     * Forwards to the secondary constructor.
     */
    companion object Factory {
        fun create(videoId: String, commentCount: Int, comListener: CommentListener): CommentsSheet {
            return CommentsSheet(videoId, commentCount, comListener)
        }
    }

    /**
     * Requests the current page and routes each emitted Resource to onPageResult; with totalPages
     * 0 it shows the empty prompt instead and makes no request.
     */
    private fun fetchPage() {
        loading = true

        // Zero pages means the server has no comments, so the prompt to comment first replaces the
        // list.
        if (totalPages == 0) {
            binding.commentsRecyclerView.visibility = View.INVISIBLE
            binding.beTheFirstToComment.visibility = View.VISIBLE
            return
        }

        // Once page has passed the last page nothing is requested; with page 3 and totalPages 2
        // this call does nothing.
        if (page <= totalPages) {
            // The page number goes to the view model as a string, so page 2 is sent as "2".
            viewModel
                .getComments(videoId!!, "$page")
                .observe(this, { this.onPageResult(it) })
        }
    }

    /**
     * Dispatches on the status; a null resource throws. Only ERROR resets loading here, while
     * SUCCESS leaves that to showComments.
     */
    private fun onPageResult(resource: Resource<CommentsModel>?) {
        when (resource!!.status) {
            Status.SUCCESS -> {
                showComments(resource.data as CommentsModel)
            }

            Status.ERROR -> {
                loading = false
                // The empty prompt appears only if nothing has loaded yet; comments already on
                // screen stay when a later page fails.
                if (comments.isNullOrEmpty()) {
                    binding.commentsRecyclerView.visibility = View.INVISIBLE
                    binding.beTheFirstToComment.visibility = View.VISIBLE
                }
                hideLoadingWithFade()
                Log.d("MyTag", "Error Occurred ${resource.message}")
            }

            Status.LOADING -> Log.d("MyTag", "Data Is Loading")
        }
    }

    /**
     * Applies a successful page: takes totalPages and commentCount from the response, appends new
     * items to the shared list, refreshes the title and adapter, and moves page forward.
     */
    private fun showComments(data: CommentsModel) {
        Log.d("MyTag", "handleSuccessResult: ${data.lastPage}")
        Log.d("MyTag", "handleSuccessResult: ${data.comments}")

        // Taken from each response, so the limit that fetchPage and hasMore check follows the
        // latest one.
        totalPages = data.lastPage

        commentCount = data.total

        // No pages: the count is forced to 0 and the empty prompt is shown in place of the list.
        if (totalPages == 0) {
            binding.commentsRecyclerView.visibility = View.INVISIBLE
            binding.beTheFirstToComment.visibility = View.VISIBLE
            commentCount = 0
            binding.commentsTitle.text = "${getString(R.string.comments)}(" + DialogUtils.formatCount(commentCount) + ")"
            return
        }

        if(data.comments != null && data.comments!!.size > 0) {
            // Only append a page whose items are not already shown
            if (comments != null && !comments!!.containsAll(data.comments!!)) {
                comments!!.addAll(data.comments!!)
            }

            // After the append the list is normally non-empty, so it is shown and page advances;
            // an empty list falls to the else branch and is shown as zero comments.
            if (comments == null || !comments!!.isEmpty()) {
                binding.commentsTitle.text = "${getString(R.string.comments)}(" + DialogUtils.formatCount(commentCount) + ")"
                binding.loadingLayout.visibility = View.GONE
                binding.beTheFirstToComment.visibility = View.GONE
                binding.commentsRecyclerView.visibility = View.VISIBLE
                adapter?.setLoading(false)
                adapter?.notifyDataSetChanged()
                // Advanced only here, after a page has been shown, so after an error the same page
                // is asked for again on the next fetch.
                page++
            } else {
                binding.loadingLayout.visibility = View.GONE
                binding.commentsRecyclerView.visibility = View.INVISIBLE
                binding.beTheFirstToComment.visibility = View.VISIBLE
                commentCount = 0
                binding.commentsTitle.text = "${getString(R.string.comments)}(" + DialogUtils.formatCount(commentCount) + ")"
            }
            // For example, after page 2 of 2 page becomes 3 and hasMore becomes false.
            hasMore = page <= totalPages
            loading = false
            hideLoadingWithFade()
        }else{
            binding.loadingLayout.visibility = View.GONE
            binding.commentsRecyclerView.visibility = View.INVISIBLE
            binding.beTheFirstToComment.visibility = View.VISIBLE
        }
    }

    /**
     * Fades the loading row out over 250 ms and sets it GONE when the fade ends; it does nothing
     * if the row is already hidden, as when showComments has set it GONE just before.
     */
    private fun hideLoadingWithFade() {
        if (binding.loadingLayout.visibility == View.VISIBLE) {
            YoYo.with(Techniques.FadeOut)
                .duration(250)
                .repeat(0)
                .withListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        binding.loadingLayout.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                .playOn(binding.loadingLayout)
        }
    }

    /**
     * Shows the loading row with a 250 ms fade-in and fetches the next page; loading is set before
     * the request so further scroll events are ignored until a result arrives.
     */
    private fun loadMore() {
        Log.d("MyTag", "loadMore: $loading")
        loading = true
        binding.loadingLayout.visibility = View.VISIBLE
        YoYo.with(Techniques.FadeIn)
            .duration(250)
            .repeat(0)
            .playOn(binding.loadingLayout)
        fetchPage()
    }

    /**
     * On success the list is rebuilt from page 1 so it matches the server after the deletion; on
     * error only a message is shown and the list is left as it is.
     */
    private fun onDeleteResult(resource: Resource<DefaultModel>?) {
        when (resource!!.status) {
            Status.SUCCESS -> {
                val data = resource.data as DefaultModel?
                Log.d("MyTag", "onDeleteCommentClicked: ${data?.message}")
                showMessage(requireActivity(),
                    "${getString(R.string.comment_deleted_successfully)}",
                    "SUCCESS"
                )
                // Setting totalPages back to 1 makes sure fetchPage sends a request even if the
                // last load reported zero pages.
                page = 1
                totalPages = 1
                if (comments != null && !comments!!.isEmpty()) {
                    comments!!.clear()
                }
                binding.commentsRecyclerView.visibility = View.VISIBLE
                binding.beTheFirstToComment.visibility = View.GONE
                binding.loadingLayout.visibility = View.GONE
                // The adapter is put in its loading state while the list is empty, until
                // showComments calls setLoading(false).
                adapter!!.setLoading(true)
                adapter!!.notifyDataSetChanged()
                fetchPage()
            }

            Status.ERROR -> {

                Log.d("MyTag", "Error Occurred ${resource.message}")
                showMessage(requireActivity(),
                    "${getString(R.string.failed_to_delete_comment)}",
                    "FAILED"
                )
            }

            Status.LOADING -> Log.d("MyTag", "Data Is Loading")
        }
    }

    /**
     * Only a logged-in user can post; a loading dialog is shown first, and the comment is sent
     * with the stored username, with the result handled by onCommentResult.
     */
    private fun postComment() {
        if (PreferenceStore.isLoggedIn(requireContext())) {
            DialogUtils.showLoading(requireContext(), true, false)
            // An empty field is marked with an error, the loading dialog is closed and nothing is
            // sent.
            if (TextUtils.isEmpty(binding.commentET.text.toString())) {
                binding.commentET.error = "*"
                DialogUtils.hideLoading()
                return
            }
            viewModel.addCommentOnVideo(
                getUsername(requireContext()),
                videoId!!,
                binding.commentET.text.toString()
            ).observe(this, { this.onCommentResult(it) })
        } else {
            showMessage(requireActivity(), "${getString(R.string.login_required)}", "WARNING")
        }
    }

    /**
     * On success the response message decides the outcome; a posted comment then shows either the
     * stars dialog or a success message, and the list is reloaded from page 1 as after a delete.
     */
    private fun onCommentResult(resource: Resource<DefaultModel>?) {
        when (resource!!.status) {
            Status.SUCCESS -> {
                DialogUtils.hideLoading()
                // An empty message or "success" counts as a posted comment; anything else is shown as an error
                if ((resource.data as DefaultModel?)?.message?.length != 0 &&
                    !(resource.data as DefaultModel?)?.message.equals("success", ignoreCase = true)
                ) {
                    DialogUtils.showDialog(requireContext(),
                        true,
                        true,
                        "${getString(R.string.ok)}",
                        (resource.data as DefaultModel?)?.message,
                        "${getString(R.string.error)}",
                        { onRewardOkClick(it) })
                    return
                }
                // The stars dialog appears only when the earning system is on and the response
                // says stars were added.
                if (AppConstants.enableEarningSystem && (resource.data as DefaultModel).starsAdded) {
                    DialogUtils.showDialog(requireContext(),
                        true,
                        false,
                        "${getString(R.string.ok)}",
                        "${getString(R.string.comment_success)} & ${getString(R.string.stars_added_success)}",
                        "${getString(R.string.comment)}",
                        { onRewardClick(resource, it) })
                } else {
                    showMessage(requireActivity(),
                        "${getString(R.string.comment_success)}",
                        "SUCCESS"
                    )
                }
                // Same reset as in onDeleteResult, so the list is rebuilt from page 1 with the new
                // comment count.
                page = 1
                totalPages = 1
                if (comments != null && !comments!!.isEmpty()) {
                    comments!!.clear()
                }
                binding.commentsRecyclerView.visibility = View.VISIBLE
                binding.beTheFirstToComment.visibility = View.GONE
                adapter!!.setLoading(true)
                adapter!!.notifyDataSetChanged()
                fetchPage()
            }

            Status.ERROR -> {
                DialogUtils.hideLoading()
                Log.d("MyTag", "Error Occurred ${resource.message}")
                showMessage(requireActivity(), "${getString(R.string.comment_failed)}", "FAILED")
            }

            Status.LOADING -> Log.d("MyTag", "Data Is Loading")
        }
    }

    /**
     * Closes the stars dialog and, when the response asks for ads, counts the rewarded comment in
     * the shared AppConstants.counter: at 0 an ad is shown and it becomes 1; at 1 no ad is shown
     * and it becomes 2.
     */
    private fun onRewardClick(resource: Resource<DefaultModel>, mBinding: View?) {
        DialogUtils.dismissDialog()
        if ((resource.data as DefaultModel).showAds) {
            // Shown on every other rewarded comment
            if (AppConstants.counter % 2 == 0) {
                DialogUtils.showAd(requireActivity())
            }
            AppConstants.counter++
        }
    }

    /**
     * Closes the error dialog shown for a rejected comment.
     */
    private fun onRewardOkClick(mBinding: View?) {
        DialogUtils.dismissDialog()
    }

    /**
     * Builds a new empty list and the adapter on it, resets visibility, wires the close, post and
     * quick-reply views to onClick and adds the paging scroll listener, then loads page 1.
     */
    private fun setupViews() {
        comments = ArrayList<CommentsData>()
        layoutManager = LinearLayoutManager(requireContext())
        binding.commentsRecyclerView.layoutManager = (layoutManager)
        adapter = FeedAdapter(requireContext(), comments!!, this)
        binding.commentsRecyclerView.adapter = (adapter)
        binding.beTheFirstToComment.visibility = View.GONE
        binding.loadingLayout.visibility = View.GONE
        binding.commentsRecyclerView.visibility = View.VISIBLE
        binding.commentsTitle.text = "${getString(R.string.comments)}(" + DialogUtils.formatCount(commentCount) + ")"
        binding.closeComments.setOnClickListener(this)
        binding.postComment.setOnClickListener(this)
        binding.niceTxt.setOnClickListener(this)
        binding.amazingVideoTxt.setOnClickListener(this)
        binding.loveItTxt.setOnClickListener(this)
        binding.radheRadheTxt.setOnClickListener(this)
        binding.jaiShriRamTxt.setOnClickListener(this)
        binding.veryInspiringTxt.setOnClickListener(this)
        binding.goodTxt.setOnClickListener(this)
        binding.funnyTxt.setOnClickListener(this)
        // Paging is checked only when scrolling stops, not on every scroll step.
        binding.commentsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Log.d("MyTag", "onScrollStateChanged: $newState")
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && hasMore) {
                    val visibleCount = layoutManager!!.childCount
                    val totalCount = layoutManager!!.itemCount
                    val firstVisible = layoutManager!!.findFirstVisibleItemPosition()

                    // Load the next page once the end of the list is in view
                    if (firstVisible + visibleCount >= totalCount && firstVisible >= 0) {
                        loadMore()
                    }
                }
            }
        })
        fetchPage()
    }

    /**
     * The view model is given the author's username, the video id and the comment text of the item
     * at position in the shared list; onDeleteResult handles the outcome.
     */
    override fun onDeleteClick(position: Int) {
        viewModel.deleteComment(
            comments!![position].commentedByUsername,
            videoId!!,
            comments!![position].comment
        ).observe(this, { this.onDeleteResult(it) })
    }

    /**
     * Recreation goes through the no-argument constructor, so videoId and commentCount come back
     * from the bundle; getInt keeps the current value if the key is absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            videoId = it.getString("videoId")
            commentCount = it.getInt("commentCount", commentCount)
        }
    }

    /**
     * The keys must match those read in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("videoId", videoId)
        outState.putInt("commentCount", commentCount)
    }

    /**
     * Inflated with the fragment's own inflater and no parent; setupViews wires the views later
     * from onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = CommentsSheetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Opens the hashtag screen with the tapped word under HASHTAG and slides it in from the
     * bottom.
     */
    override fun onHashtagClick(word: String?) {
        startActivity(Intent(requireContext(), HashTagVideo::class.java).putExtra("HASHTAG", word))
        requireActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
    }

    /**
     * Opens the link in any app that can view it; when no such app exists the tap is only logged.
     */
    override fun onUrlClick(url: String?) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Log.d("MyTag", "onUrlClick: ${e.message}")
        }
    }

    /**
     * Opens the profile of the comment's author at position in the shared list.
     */
    override fun onProfileClick(position: Int) {
        startActivity(
            Intent(requireContext(), ShowProfile::class.java).putExtra(
                "USERNAME",
                comments!![position].commentedByUsername
            )
        )
        requireActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
    }

    /**
     * Every click pulses the tapped view for 500 ms; quick-reply views replace the text field's
     * content with their string, close dismisses the sheet, and post sends the field's text.
     */
    override fun onClick(view: View) {
        YoYo.with(Techniques.Pulse)
            .duration(500)
            .repeat(0)
            .playOn(view)
        when (view.id) {
            R.id.amazingVideoTxt -> binding.commentET.setText(getString(R.string.amazing_video))
            R.id.closeComments -> {
                dismiss()
            }

            R.id.funnyTxt -> binding.commentET.setText(getString(R.string.funny))
            R.id.goodTxt -> binding.commentET.setText(getString(R.string.good))
            R.id.jaiShriRamTxt -> binding.commentET.setText(getString(R.string.jai_shri_ram))
            R.id.loveItTxt -> binding.commentET.setText(getString(R.string.love_it))
            R.id.niceTxt -> binding.commentET.setText(getString(R.string.nice))
            R.id.postComment -> {
                postComment()
            }

            R.id.radheRadheTxt -> binding.commentET.setText(getString(R.string.radhe_radhe))
            R.id.veryInspiringTxt -> binding.commentET.setText(getString(R.string.very_inspiring))
        }
    }

    /**
     * Reports the final commentCount to the listener if one was set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (listener != null) {
            listener!!.onCountChanged(commentCount)
        }
    }

    /**
     * Opens the profile of the mentioned user, with the same slide-in transition as a profile tap.
     */
    override fun onMentionClick(userName: String?) {
        startActivity(
            Intent(requireContext(), ShowProfile::class.java).putExtra(
                "USERNAME",
                userName
            )
        )
        requireActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
    }

    /**
     * setupViews needs binding, which onCreateView has set by this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
