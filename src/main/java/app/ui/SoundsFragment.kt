/*
 * Shows a paged list of sound categories from SoundsViewModel, plays a tapped sound with
 * ExoPlayer, and downloads a chosen sound to a file before leaving the screen. Paging runs from
 * onResume through setupRecyclerView to loadSounds, handleResource and onSoundsLoaded. Later pages
 * come from an idle scroll at the bottom, through loadMore back into loadSounds. The fields
 * isLoading, hasMorePages, currentPage and pageCount are shared across these steps and gate when
 * another page may be requested. Playback goes through stopPlayback then playSound, and the
 * fragment, as the player's listener, updates the buttons of the item binding last tapped. A
 * download shows a reusable dialog, reports progress, and on success stores the file in
 * AppConstants and pops back.
 */
package app.ui

import android.Manifest
import android.animation.Animator
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SectionListAdapter
import app.binding.AllSoundsFragmentBinding
import app.binding.DownloadFileDialogBinding
import app.binding.SoundItemBinding
import app.listener.SoundItemListener
import app.model2.SoundsCategoryModel
import app.model2.SoundsModel
import app.prefs.AppConstants
import app.util.DialogUtils
import app.util.PermissionHelper
import app.viewmodels.SoundsViewModel
import com.androidnetworking.AndroidNetworking
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.valleren.starherowe.R
import com.valleren.starherowe.data.Resource
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import java.util.Locale
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline

class SoundsFragment : Fragment(), SoundItemListener, Player.EventListener {

    private val viewModel by viewModels<SoundsViewModel>()

    lateinit var soundsBinding: AllSoundsFragmentBinding

    private var isFirstLoad = true
    /**
     * True while a page request is outstanding; the scroll listener asks for no new page while it
     * is set.
     */
    private var isLoading = false
    /**
     * Recomputed after each loaded page as currentPage <= pageCount.
     */
    private var hasMorePages = true
    private val permissionRequestCode = 4
    /**
     * Holds the name of the latest download, which is also its request tag, so the dialog's cancel
     * button can cancel that request.
     */
    private var downloadFileName = ""
    private var downloadProgress: Long = 0
    /**
     * currentPage is the next page to request. pageCount starts at 1 so the first request passes
     * the currentPage <= pageCount check, and is then replaced by the server's totalPages.
     */
    private var currentPage = 1
    private var pageCount = 1
    /**
     * Created on first load and handed to SectionListAdapter; each loaded page is appended here,
     * followed by notifyDataSetChanged.
     */
    private var soundList: ArrayList<Any>? = null

    private var adapter: SectionListAdapter? = null
    /**
     * Binding of the item last tapped for playback; the player state callbacks change its play,
     * pause and loading views.
     */
    private var itemBinding: SoundItemBinding? = null

    private var playbackThread: Thread? = null
    private var player: SimpleExoPlayer? = null
    /**
     * "none" marks that no sound is selected; playSound compares it with the tapped URL to decide
     * between starting and toggling off.
     */
    private var selectedSoundUrl = "none"

    var layoutManager: LinearLayoutManager? = null
        private set
    private var adView: AdView? = null
    private var playServicesAdView: com.google.android.gms.ads.AdView? = null

    var downloadDialog: Dialog? = null
        private set
    var dialogBinding: DownloadFileDialogBinding? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        soundsBinding = AllSoundsFragmentBinding.inflate(layoutInflater)
        return soundsBinding.root
    }

    override fun onResume() {
        super.onResume()
        setupRecyclerView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The banner held in adView is destroyed and the download dialog is dismissed here.
        adView?.destroy()
        downloadDialog?.dismiss()
    }

    /**
     * Releases the player and clears the selection, so returning to the screen starts with nothing
     * playing. currentSoundName ends as "none" because resetPlayerUi overwrites it.
     */
    override fun onPause() {
        super.onPause()
        currentSoundName = "null"
        selectedSoundUrl = "none"
        player?.apply {
            setPlayWhenReady(false)
            removeListener(this@SoundsFragment)
            release()
        }
        resetPlayerUi()
    }

    override fun onButtonClick(position: Int, item: SoundsModel) {
        Log.d("MyTag", "onItemClick: $position")
        // Without the permission, the request is made and nothing is downloaded. The item has to
        // be selected again once the permission is granted. Android 13+ never grants it (the file
        // goes to the app's own cache anyway), so it is asked only below that.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !PermissionHelper.hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            PermissionHelper.requestPermissions(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), permissionRequestCode)
        } else {
            Log.d("MyTag", "onItemClick: ${AppConstants.selectedSoundPath}")
            // The sound URL is passed as both path and download URL, so the retry branch in
            // downloadSoundFile's onError never differs from the first attempt for this caller.
            downloadSoundFile(item.soundUrl!!, item.soundUrl!!, item.name!!)
        }
    }

    override fun onItemClick(view: SoundItemBinding, item: SoundsModel) {
        // A new sound is started only when playbackThread is null or no longer alive; the current
        // player is stopped first, so at most one sound plays.
        if (playbackThread?.isAlive == false || playbackThread == null) {
            stopPlayback()
            playSound(view, item)
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> showBufferingState()
            Player.STATE_READY -> showReadyState()
            // Clearing the selection on end means the next tap of the same item plays it again
            // instead of toggling it off in playSound.
            Player.STATE_ENDED -> {
                selectedSoundUrl = "none"
                resetPlayerUi()
            }
            else -> {}
        }
    }

    /**
     * The list, adapter, ads and first fetch are set up once per fragment instance; a new view only
     * gets the layout manager, adapter and scroll listener again, so repeated onResume calls keep the
     * same list and do not fetch page one again.
     */
    private fun setupRecyclerView() {
        if (isFirstLoad || soundsBinding.recyclerView.adapter == null) {
            // The flag is read before it is cleared, so the later firstLoad checks still know
            // whether this is the first setup.
            val firstLoad = isFirstLoad
            isFirstLoad = false
            if (firstLoad) soundList = ArrayList()
            layoutManager = LinearLayoutManager(activity)
            soundsBinding.recyclerView.layoutManager = layoutManager
            soundsBinding.recyclerView.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
            soundsBinding.noSoundsTxt.visibility = View.GONE
            if (firstLoad) adapter = SectionListAdapter(requireActivity(), soundList!!, this)
            soundsBinding.recyclerView.adapter = adapter
            soundsBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, i1: Int) {
                    super.onScrollStateChanged(recyclerView, i1)
                    Log.d("MyTag", "onScrollStateChanged: $i1")
                    // 0: scroll idle
                    if (i1 == 0) {
                        if (!isLoading && hasMorePages) {
                            // Example: 5 rows on screen, first visible position 15 and 20 items in
                            // all give 5 + 15 >= 20, so loadMore runs. A first visible position of
                            // -1, meaning no rows are laid out, is excluded.
                            val visibleItemCount = layoutManager!!.childCount
                            val totalItemCount = layoutManager!!.itemCount
                            val pastVisibleItem = layoutManager!!.findFirstVisibleItemPosition()
                            if (visibleItemCount + pastVisibleItem >= totalItemCount && pastVisibleItem >= 0) {
                                loadMore()
                            }
                        }
                    }
                }
            })
            if (firstLoad) {
                setupAds()
                loadSounds()
            }
        }
    }

    /**
     * Runs only on first load, so each fragment instance adds at most one banner to adContainer.
     */
    private fun setupAds() {
        // One of two banner sources is used, chosen by showFacebook. Each hides adContainer when
        // loading fails and shows it when loading succeeds.
        if (AppConstants.showAds == true) {
            if (AppConstants.showFacebook == true) {
                adView = AdView(requireContext(), AppConstants.fbBannerId, AdSize.BANNER_HEIGHT_50)
                soundsBinding.adContainer.addView(adView)
                val adListener: AdListener = object : AdListener {
                    override fun onError(ad: Ad, adError: AdError) {
                        Log.d("MyTag", "onError: ${adError.errorMessage}")
                        soundsBinding.adContainer.visibility = View.GONE
                    }

                    override fun onAdLoaded(ad: Ad) {
                        Log.d("MyTag", "onAdLoaded: ")
                        soundsBinding.adContainer.visibility = View.VISIBLE
                    }

                    override fun onAdClicked(ad: Ad) {}
                    override fun onLoggingImpression(ad: Ad) {}
                }
                val loadAdConfig = adView!!.buildLoadAdConfig().withAdListener(adListener)
                    .build()
                adView!!.loadAd(loadAdConfig)
            } else {
                playServicesAdView = com.google.android.gms.ads.AdView(requireContext())
                playServicesAdView?.setAdSize(com.google.android.gms.ads.AdSize.BANNER)
                playServicesAdView?.setAdUnitId(AppConstants.bannerId)
                val request = AdRequest.Builder().build()
                playServicesAdView?.loadAd(request)
                playServicesAdView?.setAdListener(object : com.google.android.gms.ads.AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        Log.d("MyTag", "onAdFailedToLoad: $loadAdError")
                        soundsBinding.adContainer.visibility = View.GONE
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Log.d("MyTag", "onAdLoaded: ")
                        soundsBinding.adContainer.visibility = View.VISIBLE
                    }
                })
                soundsBinding.adContainer.addView(playServicesAdView!!)
            }
        }
    }

    private fun loadSounds() {
        // isLoading is set before the early returns. When pageCount is 0, or currentPage is past
        // pageCount, it stays true and the scroll listener requests no further page.
        isLoading = true
        if (pageCount == 0) {
            soundsBinding.recyclerView.visibility = View.GONE
            soundsBinding.noSoundsTxt.visibility = View.VISIBLE
            return
        }
        if (currentPage <= pageCount) {
            // Each call adds a new observer tied to the fragment's lifecycle on the LiveData
            // returned for that page.
            viewModel.getSounds(currentPage).observe(this) { handleResource(it) }
        }
    }

    private fun handleResource(resource: Resource<SoundsCategoryModel>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                onSoundsLoaded(resource.data!!)
            }

            Resource.Status.ERROR -> {
                // Clearing isLoading lets the next idle scroll at the bottom retry the same
                // currentPage, which was not advanced. The empty message is shown only if nothing
                // was loaded before.
                isLoading = false
                if (soundList.isNullOrEmpty()) {
                    soundsBinding.recyclerView.visibility = View.GONE
                    soundsBinding.noSoundsTxt.visibility = View.VISIBLE
                }
                hideLoadingFooter()
                Log.d("MyTag", "Error Occurred ${resource.message}")
            }

            Resource.Status.LOADING -> {
                Log.d("MyTag", "Data Is Loading")
            }
        }
    }

    private fun onSoundsLoaded(model: SoundsCategoryModel) {
        pageCount = model.totalPages
        if (pageCount == 0) {
            soundsBinding.recyclerView.visibility = View.GONE
            soundsBinding.noSoundsTxt.visibility = View.VISIBLE
            return
        }
        val list = model.categories
        if (!list.isNullOrEmpty()) {
            // If every item of the page is already in soundList, nothing is appended. If only some
            // are, the whole page is appended, including those already present.
            if (!soundList!!.containsAll(list)) {
                soundList!!.addAll(list)
            }
            if (soundList!!.isEmpty()) {
                soundsBinding.recyclerView.visibility = View.GONE
                soundsBinding.noSoundsTxt.visibility = View.VISIBLE
            } else {
                soundsBinding.recyclerView.visibility = View.VISIBLE
                soundsBinding.noSoundsTxt.visibility = View.GONE
                adapter?.setLoading(false)
                adapter?.notifyDataSetChanged()
                // The page counter advances only after a non-empty page is shown. Example:
                // pageCount 3, after page 3 currentPage becomes 4, and hasMorePages turns false.
                currentPage++
            }
            hasMorePages = currentPage <= pageCount
            isLoading = false
            hideLoadingFooter()
        } else {
            soundsBinding.recyclerView.visibility = View.GONE
            soundsBinding.noSoundsTxt.visibility = View.VISIBLE
        }
    }

    private fun loadMore() {
        Log.d("MyTag", "loadMore: $isLoading")
        isLoading = true
        soundsBinding.loadingLayout.visibility = View.VISIBLE
        // The footer is made visible first and then faded in; hideLoadingFooter fades it out and
        // hides it when done.
        YoYo.with(Techniques.FadeIn).duration(250).repeat(0).playOn(soundsBinding.loadingLayout)
        loadSounds()
    }

    private fun hideLoadingFooter() {
        // Fades out only if the footer is showing; the GONE state is set at the end of the
        // animation, so the view stays visible during the 250 ms fade.
        if (soundsBinding.loadingLayout.visibility == View.VISIBLE) {
            YoYo.with(Techniques.FadeOut).duration(250).repeat(0)
                .withListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        soundsBinding.loadingLayout.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                }).playOn(soundsBinding.loadingLayout)
        }
    }

    private fun playSound(binding: SoundItemBinding, item: SoundsModel) {
        itemBinding = binding
        // Tapping the item that is already selected only clears the selection. onItemClick has
        // already released the player, so this acts as a stop toggle and no new player is built.
        if (selectedSoundUrl == item.soundUrl) {
            selectedSoundUrl = "none"
            currentSoundName = "none"
        } else {
            selectedSoundUrl = item.soundUrl!!
            currentSoundName = item.soundId
            val trackSelector = com.google.android.exoplayer2.trackselection.DefaultTrackSelector(requireContext())
            // A new player is built for each started sound. The fragment is added as its listener,
            // so buffering and ready events reach onPlayerStateChanged.
            player =
                SimpleExoPlayer.Builder(requireContext()).setTrackSelector(trackSelector)
                    .build()
            val mediaItem = MediaItem.fromUri(item.soundUrl!!)
            player?.apply {
                setMediaItem(mediaItem)
                addListener(this@SoundsFragment)
                setPlayWhenReady(true)
                prepare()
            }
        }
    }

    private fun showBufferingState() {
        // itemBinding is always set in playSound before a player exists, so buffering events
        // arrive with a binding in place.
        itemBinding!!.playBtn.visibility = View.GONE
        itemBinding!!.pauseBtn.visibility = View.GONE
        itemBinding!!.loadingIndicator.visibility = View.VISIBLE
    }

    private fun showReadyState() {
        itemBinding?.apply {
            loadingIndicator.visibility = View.GONE
            pauseBtn.visibility = View.VISIBLE
            playBtn.visibility = View.GONE
        }
    }

    private fun resetPlayerUi() {
        itemBinding?.apply {
            playBtn.visibility = View.VISIBLE
            loadingIndicator.visibility = View.GONE
            pauseBtn.visibility = View.GONE
        }
        currentSoundName = "none"
    }

    /**
     * The player is released but the field keeps the reference. Later calls to stopPlayback or
     * onPause call release on it again before a new one is built.
     */
    private fun stopPlayback() {
        player?.apply {
            setPlayWhenReady(false)
            removeListener(this@SoundsFragment)
            release()
        }
        resetPlayerUi()
    }

    private fun downloadSoundFile(path: String, downloadUrl: String, soundName: String) {
        Log.d("MyTag", "downloadSoundFile: $downloadUrl")
        // The dialog and its binding are built once and reused. Later calls only reset the title,
        // progress text, bar and error view below.
        if (downloadDialog == null || dialogBinding == null) {
            downloadDialog = Dialog(requireActivity())
            dialogBinding = DownloadFileDialogBinding.inflate(LayoutInflater.from(requireActivity()))
            downloadDialog!!.setContentView(dialogBinding!!.root)
            try {
                downloadDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            } catch (e: Exception) {
                Log.d("MyTag", "showAlert: ERROR ${e.message}")
            }
            downloadDialog!!.setCanceledOnTouchOutside(false)
            downloadDialog!!.setCancelable(false)
            dialogBinding!!.downloadProgress.isIndeterminate = true
            // Cancels the request tagged with downloadFileName, which is the file name of the most
            // recent download.
            dialogBinding!!.cancelBtn.setOnClickListener { view->
                AndroidNetworking.cancel(downloadFileName)
                downloadDialog!!.cancel()
                downloadDialog!!.dismiss()
            }
        }
        dialogBinding!!.titleTxt.text = getString(R.string.preparng_sound)
        dialogBinding!!.progressTxt.text = getString(R.string.calculating)
        dialogBinding!!.progressTxt.visibility = View.VISIBLE
        dialogBinding!!.downloadProgress.progress = 0
        dialogBinding!!.errorMsg.visibility = View.GONE
        if (!downloadDialog!!.isShowing) {
            downloadDialog!!.show()
        }
        // A fresh file name is generated for every attempt, retries included. It is used as the
        // file name under downloadsPath and as the request tag.
        val filename = DialogUtils.generateFileName(".mp3")
        downloadFileName = filename
        dialogBinding!!.downloadProgress.isIndeterminate = false
        dialogBinding!!.errorMsg.visibility = View.GONE
        AndroidNetworking.download(downloadUrl, AppConstants.downloadsPath, filename)
            .setTag(filename)
            .setPriority(com.androidnetworking.common.Priority.MEDIUM)
            .build()
            .setDownloadProgressListener { currentBytes, totalBytes ->
                updateDownloadProgress(currentBytes, totalBytes)
            }
            .startDownload(object : com.androidnetworking.interfaces.DownloadListener {
                override fun onDownloadComplete() {
                    Log.d("MyTag", "onDownloadComplete: ")
                    dialogBinding!!.downloadProgress.isIndeterminate = true
                    downloadDialog!!.dismiss()
                    // The chosen sound is handed on through AppConstants as its name and full file
                    // path. onBackPressed then leaves this screen.
                    AppConstants.soundFlag = false
                    AppConstants.selectedSoundName = soundName
                    AppConstants.selectedSoundPath = AppConstants.downloadsPath + "/" + filename
                    requireActivity().onBackPressed()
                }

                override fun onError(error: com.androidnetworking.error.ANError) {
                    Log.d("MyTag", "onError: Video ${error.message}")
                    // A URL containing "q_auto" that differs from path is retried once with path
                    // as the URL. The retry passes path twice, so a second failure always shows
                    // the error message.
                    if (downloadUrl.contains("q_auto") && path != downloadUrl) {
                        downloadSoundFile(path, path, soundName)
                    } else {
                        dialogBinding!!.progressTxt.visibility = View.GONE
                        dialogBinding!!.errorMsg.visibility = View.VISIBLE
                        dialogBinding!!.errorMsg.text = getString(R.string.failed_process_sound)
                    }
                }
            })
    }

    private fun updateDownloadProgress(currentBytes: Long, totalBytes: Long) {
        dialogBinding!!.downloadProgress.isIndeterminate = false
        // Integer percentage: 512000 of 2048000 bytes gives 100 * 512000 / 2048000 = 25.
        // totalBytes must be positive for this division.
        downloadProgress = 100 * currentBytes / totalBytes
        Log.d("MyTag", " TotalBytes $totalBytes Current Bytes $currentBytes")
        dialogBinding!!.downloadProgress.progress = downloadProgress.toInt()
        dialogBinding!!.progressTxt.text =
            "${formatMegabytes(currentBytes)} / ${formatMegabytes(totalBytes)}"
    }

    /**
     * The remaining Player.EventListener callbacks change no UI; only onPlayerStateChanged updates
     * the item's buttons.
     */
    override fun onTracksChanged(trackGroups: com.google.android.exoplayer2.source.TrackGroupArray, trackSelections: com.google.android.exoplayer2.trackselection.TrackSelectionArray) {}

    override fun onSeekProcessed() {}

    override fun onShuffleModeEnabledChanged(value: Boolean) {}

    override fun onRepeatModeChanged(value: Int) {}

    override fun onIsLoadingChanged(value: Boolean) {}

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        super.onTimelineChanged(timeline, reason)
    }

    override fun onPlaybackSuppressionReasonChanged(value: Int) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
    }

    companion object {
        /**
         * Kept in the companion, so the value is shared by every instance of this fragment rather
         * than held per instance.
         */
        private var currentSoundName: String? = null

        fun newInstance(): SoundsFragment {
            return SoundsFragment()
        }

        /**
         * Divides by 1024 * 1024 and prints two decimals with an English locale. For example,
         * 1572864 bytes gives "1.50Mb".
         */
        private fun formatMegabytes(bytes: Long): String {
            return String.format(
                Locale.ENGLISH,
                "%.2fMb",
                bytes.toDouble().div(1024 * 1024)
            )
        }
    }
}
