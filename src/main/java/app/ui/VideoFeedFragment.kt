/*
 * Plays videos in a vertical RecyclerView whose PagerSnapHelper settles on one row at a time,
 * using a single ExoPlayer. Whenever scrolling stops, or the next layout completes after
 * showVideos, playVisible picks the first fully visible row. play then moves the player's surface
 * into that row and loads the video through the proxy cache. The videos list is shared by the
 * adapter, paging and every row action. In feed mode fetchPage and onPageResult append to it,
 * steered by page, lastPage and loading. Row actions from PostAdapter, CommentsSheet and
 * VideoActionSheet come back through the listener interfaces and update the list entry, plus its
 * row when that row is on screen.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PostAdapter
import app.binding.PlayVideoItemLayoutBinding
import app.binding.PlayVideosBinding
import app.cache.VideoProxyCache
import app.model2.MainVideosModel
import app.model2.VideosModel
import app.prefs.PreferenceStore
import app.util.DialogUtils
import app.util.showMessage
import app.viewmodels.VideoFeedViewModel
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.valleren.starherowe.R
import com.valleren.starherowe.activities.FollowingVideosActivity
import com.valleren.starherowe.activities.HashTagVideo
import com.valleren.starherowe.activities.NearByVideos
import com.valleren.starherowe.activities.ShowProfile
import com.valleren.starherowe.data.Resource

/**
 * A vertical, page-snapping list of videos. Opened with fromList false it is the endless "for you"
 * feed, asking for the next page when the last loaded video comes into view; with fromList true it
 * plays the given list from the given position. The video on screen plays in the one player; the
 * others show their thumbnails.
 */
class VideoFeedFragment : Fragment(), PostAdapter.PostListener, VideoActionSheet.SpeedListener,
    CommentsSheet.CommentListener, Player.Listener {

    interface VideoCallbacks {
        /** The user asked for the profile of this video owner. */
        fun onVideoVisible(username: String)

        /** A video of this user started playing. */
        fun onVideoPlaying(username: String)
    }

    companion object {
        /**
         * A negative position is clamped to 0, so -1 starts at row 0. The given elements are added
         * to the fragment's own list. A null list leaves it empty, and in feed mode onViewCreated
         * then fetches page 1.
         */
        fun newInstance(
            callbacks: VideoCallbacks,
            position: Int,
            videos: ArrayList<VideosModel>?,
            fromList: Boolean
        ): VideoFeedFragment {
            val fragment = VideoFeedFragment()
            fragment.callbacks = callbacks
            fragment.startPosition = maxOf(position, 0)
            videos?.let { fragment.videos.addAll(it) }
            fragment.fromList = fromList
            return fragment
        }
    }

    private lateinit var binding: PlayVideosBinding
    private val viewModel: VideoFeedViewModel by viewModels()
    private var callbacks: VideoCallbacks? = null
    /**
     * This is the list given to PostAdapter. onPageResult appends to it and then notifies the
     * adapter, and every position passed to the row callbacks indexes into it.
     */
    private val videos = ArrayList<VideosModel>()
    private var fromList = false
    private var startPosition = 0
    private var adapter: PostAdapter? = null
    private var player: SimpleExoPlayer? = null
    private var playingItem: PlayVideoItemLayoutBinding? = null
    /**
     * Holds -1 while no row holds the player. playVisible compares against it, so settling again
     * on the playing row does not restart the video.
     */
    private var playingPosition = -1
    /**
     * page is the last page requested and lastPage comes from the last successful response. Paging
     * continues only while page < lastPage.
     */
    private var page = 1
    private var lastPage = 1
    /**
     * This is true between fetchPage and onPageResult. It keeps onScrolled from firing another
     * request while one is pending.
     */
    private var loading = false
    /**
     * Holds the ids already reported to updateVideoViews by this instance. Null ids all map to the
     * same "" entry, so only the first of them is reported.
     */
    private val viewedVideos = HashSet<String>()
    /**
     * This is the row whose comments sheet was opened last, or -1 before any. onCountChanged
     * writes the new count there.
     */
    private var commentPosition = -1

    /** A given list and the video on screen are kept across recreation; the callbacks are not. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only list mode restores its videos. A restored feed starts empty, so onViewCreated
        // fetches page 1 and does not use the saved position.
        savedInstanceState?.let {
            fromList = it.getBoolean("fromList", fromList)
            startPosition = it.getInt("startPosition", startPosition)
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            if (fromList) videos.addAll(it.getSerializable("videos") as ArrayList<VideosModel>)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("fromList", fromList)
        // Saves the row that holds the player, or the starting row if nothing has played yet, so a
        // recreated list opens where it was.
        outState.putInt("startPosition", if (playingPosition >= 0) playingPosition else startPosition)
        if (fromList) outState.putSerializable("videos", videos)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PlayVideosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new player is built for each view, because onDestroyView releases the previous one and
        // sets it to null.
        player = SimpleExoPlayer.Builder(requireContext()).build()
        player!!.addListener(this)
        adapter = PostAdapter(videos, requireActivity(), this)
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // Snapping makes each fling end on one whole row, which is the row that
        // findFirstCompletelyVisibleItemPosition in playVisible reports.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVisible()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // For example, with 10 videos on page 1 of 3, making row 9 visible raises page to
                // 2 and fetches it. loading then blocks further requests until the result arrives.
                // List mode never pages.
                if (!fromList && !loading && page < lastPage &&
                    layoutManager.findLastVisibleItemPosition() >= videos.size - 1
                ) {
                    page++
                    fetchPage()
                }
            }
        })
        if (fromList) {
            // List mode hides the following and nearby tabs; only the feed wires them to their
            // activities.
            binding.optionsLayout.visibility = View.GONE
        } else {
            binding.followingsTxt.setOnClickListener {
                startActivity(Intent(requireContext(), FollowingVideosActivity::class.java))
            }
            binding.nearByTxt.setOnClickListener {
                startActivity(Intent(requireContext(), NearByVideos::class.java))
            }
        }
        // A recreated view shows the videos already loaded instead of asking again.
        if (fromList || videos.isNotEmpty()) {
            // The scroll comes before showVideos, so the layout that playVisible waits for already
            // shows the target row. Resetting playingPosition makes playVisible start that row,
            // because the new view's rows hold no player yet.
            binding.recyclerView.scrollToPosition(if (playingPosition >= 0) playingPosition else startPosition)
            playingPosition = -1
            showVideos()
        } else {
            fetchPage()
        }
    }

    private fun fetchPage() {
        loading = true
        // The observer is tied to the view lifecycle, so a result that arrives after the view is
        // destroyed is not delivered to this view.
        viewModel.getForYouVideos(PreferenceStore.getUsername(requireContext()), page)
            .observe(viewLifecycleOwner) { onPageResult(it) }
    }

    private fun onPageResult(resource: Resource<MainVideosModel>) {
        loading = false
        if (resource.status == Resource.Status.SUCCESS) {
            val model = resource.data!!
            lastPage = model.lastPage
            val start = videos.size
            videos.addAll(model.videos)
            // When start is 0 the list was empty, so showVideos replaces the placeholders. Later
            // pages only insert their range: for example, 10 loaded plus 10 new gives
            // notifyItemRangeInserted(10, 10).
            if (start == 0) {
                showVideos()
            } else {
                adapter!!.notifyItemRangeInserted(start, model.videos.size)
            }
        } else {
            Log.d("MyTag", "Error Occurred ${resource.message}")
            // The failed page is asked for again on the next scroll.
            if (page > 1) {
                page--
            } else {
                showVideos()
            }
        }
    }

    /** Replaces the placeholder rows with the videos and plays the one on screen. */
    private fun showVideos() {
        binding.loadingLayout.visibility = View.GONE
        binding.nothingFoundTxt.visibility = if (videos.isEmpty()) View.VISIBLE else View.GONE
        adapter!!.setLoading(false)
        adapter!!.notifyDataSetChanged()
        // after the next layout, when the rows and the scroll position are in place
        binding.recyclerView.doOnNextLayout { playVisible() }
    }

    private fun playVisible() {
        // While the fragment is not resumed nothing starts. onResume calls playVisible later if no
        // row holds the player.
        if (!isResumed) {
            return
        }
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
        // NO_POSITION means no row is fully visible. The size check skips any adapter position
        // beyond the loaded videos.
        if (position != RecyclerView.NO_POSITION && position < videos.size && position != playingPosition) {
            play(position)
        }
    }

    /** Moves the player to the row at position and starts its video; each video is counted as viewed once. */
    private fun play(position: Int) {
        // A row that is not laid out has no holder. play then returns with playingPosition
        // unchanged, so a later playVisible tries again.
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(position)
                as? PostAdapter.PostViewHolder ?: return
        val video = videos[position]
        // This moves the player's output from the old row's view to the new one. The old row shows
        // its thumbnail again, and the new row keeps its thumbnail until onRenderedFirstFrame
        // hides it.
        PlayerView.switchTargetView(player!!, playingItem?.exoPlayerView, holder.binding.exoPlayerView)
        playingItem?.thumbnailImg?.visibility = View.VISIBLE
        playingItem = holder.binding
        playingPosition = position
        holder.binding.videoErrorLayout.visibility = View.GONE
        // With auto-slide on, the end of a video scrolls to the next one instead of repeating it.
        player!!.repeatMode = if (PreferenceStore.isAutoSlide(requireContext())) Player.REPEAT_MODE_OFF
        else Player.REPEAT_MODE_ONE
        // the proxy cache keeps a copy of each played video, which share and duet then reuse
        player!!.setMediaItem(MediaItem.fromUri(VideoProxyCache.getInstance(requireContext()).getProxyUrl(video.videoUrl)))
        player!!.prepare()
        player!!.play()
        callbacks?.onVideoPlaying(video.username ?: "")
        // add returns false for an id already in the set, so each video is reported at most once
        // per fragment instance.
        if (viewedVideos.add(video.videoId ?: "")) {
            viewModel.updateVideoViews(PreferenceStore.getUsername(requireContext()), video.videoId ?: "")
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        playingItem?.videoLoadingBar?.visibility =
            if (state == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
        // STATE_ENDED is only reached with auto-slide on, because REPEAT_MODE_ONE loops the video
        // otherwise. With 5 videos, the end of row 3 scrolls to row 4, and the end of row 4 stays
        // there because 5 < 5 is false.
        if (state == Player.STATE_ENDED && playingPosition + 1 < videos.size) {
            binding.recyclerView.smoothScrollToPosition(playingPosition + 1)
        }
    }

    override fun onRenderedFirstFrame() {
        playingItem?.thumbnailImg?.visibility = View.GONE
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        Log.d("MyTag", "onPlayerError: ${error.message}")
        playingItem?.videoLoadingBar?.visibility = View.GONE
        // The error layout stays until play shows a row again and hides that row's error layout.
        playingItem?.videoErrorLayout?.visibility = View.VISIBLE
    }

    override fun setPlaybackSpeed(speed: Float) {
        player?.setPlaybackParameters(PlaybackParameters(speed))
    }

    override fun onResume() {
        super.onResume()
        // -1 means nothing has played in this view yet, so a row is chosen; otherwise the paused
        // video continues.
        if (playingPosition == -1) {
            playVisible()
        } else {
            player?.play()
        }
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // playingPosition is left as it is here. onViewCreated reads it for the scroll target and
        // then resets it.
        player?.release()
        player = null
        playingItem = null
    }

    /** The like button: likes or unlikes at once on screen, and undoes that if the server refuses. */
    override fun onLikeRequested(position: Int) {
        if (!PreferenceStore.isLoggedIn(requireContext())) {
            showMessage(requireActivity(), getString(R.string.login_required), "WARNING")
            return
        }
        val video = videos[position]
        // The row changes before the request is sent. A failed reply or a message other than
        // "success" reverts it, but only while isLiked still equals the value this request set.
        // For example, liking and then quickly unliking leaves isLiked false, so a failed reply to
        // the like is ignored.
        val liked = !video.isLiked
        setLiked(position, liked)
        val me = PreferenceStore.getUsername(requireContext())
        val request = if (liked) viewModel.likeVideo(me, video.videoId!!)
        else viewModel.unLikeVideo(me, video.videoId!!)
        request.observe(viewLifecycleOwner) {
            if ((it.status != Resource.Status.SUCCESS || it.data?.message != "success") && video.isLiked == liked) {
                Log.d("MyTag", "like failed: ${it.message ?: it.data?.message}")
                setLiked(position, !liked)
            }
        }
    }

    private fun setLiked(position: Int, liked: Boolean) {
        val video = videos[position]
        video.isLiked = liked
        // likeCount is stored as a string, and an unreadable count counts as 0. For example, "12"
        // becomes "13" on like and "11" on unlike. The model changes even when the row is off
        // screen, in which case the holder lookup returns.
        video.likeCount = ((video.likeCount?.toIntOrNull() ?: 0) + if (liked) 1 else -1).toString()
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(position)
                as? PostAdapter.PostViewHolder ?: return
        holder.binding.likeImage.setImageResource(if (liked) R.drawable.ic_like_filled else R.drawable.ic_like_hollow)
        holder.binding.likesCountTxt.text = DialogUtils.formatCount(video.likeCount?.toInt())
    }

    /** The comment button. */
    override fun onCommentRequested(position: Int) {
        // The position is stored so that onCountChanged, called back from the sheet, knows which
        // entry to update.
        commentPosition = position
        CommentsSheet.create(videos[position].videoId!!, videos[position].commentCount?.toIntOrNull() ?: 0, this)
            .show(childFragmentManager, "comments")
    }

    override fun onCountChanged(newCount: Int) {
        // This ignores a stored position that no longer indexes the list, including the initial
        // -1.
        if (commentPosition !in videos.indices) {
            return
        }
        videos[commentPosition].commentCount = newCount.toString()
        (binding.recyclerView.findViewHolderForAdapterPosition(commentPosition) as? PostAdapter.PostViewHolder)
            ?.binding?.commentsCountTxt?.text = DialogUtils.formatCount(newCount)
    }

    /** The more button: share, download, duet, favourite, report, playback speed. */
    override fun onMoreRequested(position: Int) {
        // The id, video URL and username are dereferenced with !!, while a missing profile picture
        // is passed as "".
        val video = videos[position]
        VideoActionSheet.create(
            video.videoId!!, video.videoUrl!!, video.username!!, video.profileImg ?: "", this,
            video.is_duet_allowed
        ).show(childFragmentManager, "more")
    }

    /** The sound name: the app has no screen for a sound, so it does nothing. */
    override fun onSoundRequested(position: Int) {
    }

    /** The gift button, shown on other users' videos when earning is on. */
    override fun onGiftRequested(position: Int) {
        val sheet = GiftSheetFragment()
        // The sheet is given the owner's username before it is shown.
        sheet.setUsername(videos[position].username!!)
        sheet.show(childFragmentManager, "gifts")
    }

    /** The owner's picture or name: the host shows that profile. */
    override fun onProfileRequested(position: Int) {
        // Hands the owner's username to the host through onVideoVisible.
        callbacks?.onVideoVisible(videos[position].username!!)
    }

    override fun onHashtagClicked(text: String, position: Int) {
        startActivity(Intent(requireContext(), HashTagVideo::class.java).putExtra("HASHTAG", text))
        requireActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
    }

    override fun onMentionClicked(text: String, position: Int) {
        // The leading "@" is removed before the name is passed to ShowProfile as USERNAME.
        startActivity(Intent(requireContext(), ShowProfile::class.java).putExtra("USERNAME", text.removePrefix("@")))
        requireActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
    }

    override fun onUrlClicked(text: String, position: Int) {
        // ActivityNotFoundException is thrown when no installed app handles the link; it is logged
        // and the tap does nothing.
        try {
            startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(text)))
        } catch (e: ActivityNotFoundException) {
            Log.d("MyTag", "onUrlClicked: ${e.message}")
        }
    }
}
