/*
 * Bottom sheet that acts on one video: it shares, downloads, starts a duet with, copies a link to,
 * reports or favourites the video, or changes its playback speed. The share and download rows
 * follow one path. downloadVideo gets the raw video into tempVideoPath, either copied from the
 * proxy cache or downloaded. downloadWatermarkAndProceed makes sure the watermark GIF is on disk,
 * addWatermarkAndShare and executeWatermarkCommand run the encoder into downloadedVideoPath, and
 * shareVideo then offers the result. These steps share downloadedVideoPath, tempVideoPath,
 * loadingDialog, dialogBinding and progressPercent through fields, so downloadedVideoPath and
 * tempVideoPath must be assigned before any encoding starts. The duet row uses its own download
 * into a local path and then hands the file to CameraActivity.
 */
package app.ui

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.viewModels
import app.binding.DownloadFileDialogBinding
import app.binding.SheetMoreBinding
import app.cache.VideoProxyCache
import app.prefs.AppConstants
import app.prefs.PreferenceStore
import app.prefs.VideoEncoder
import app.util.DialogUtils
import app.util.AppUtils
import app.util.PermissionHelper
import app.util.UriPathResolver
import app.util.getUsername
import app.util.showMessage
import app.viewmodels.ShareViewModel
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.valleren.starherowe.R
import com.valleren.starherowe.activities.CameraActivity
import com.valleren.starherowe.data.Resource
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import java.util.Locale

/**
 * This bottom sheet offers share, download, duet, copy-link, report, favourite and playback-speed
 * actions for one video. The video values come from the secondary constructor and are kept across
 * recreation through the saved instance state; the speed listener is not, so the speed rows of a
 * restored sheet do nothing.
 */
class VideoActionSheet() : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Request code passed to PermissionHelper when camera and microphone access is asked for
     * before a duet; the permission result does not restart the duet here, so the user taps the
     * duet row again once access is granted.
     */
    private val PERMISSION_REQUEST_CODE_CAMERA = 22
    /**
     * Assigned in onCreateView; touching it before the view exists throws
     * UninitializedPropertyAccessException, which is why all click wiring waits for onViewCreated.
     */
    lateinit var binding: SheetMoreBinding
    /**
     * Scoped to this fragment through viewModels(), so it lives as long as the sheet; only the
     * favourite and report actions call it.
     */
    private val viewModel: ShareViewModel by viewModels()
    /**
     * Read only through safe calls in the speed branches, so with no listener those rows just
     * close the sheet.
     */
    private var moreBsInterface: SpeedListener? = null
    /**
     * Set by the secondary constructor or restored from the bundle in onCreate;
     * addVideoToFavourites and the report button assert it with !!.
     */
    private var videoId: String? = null
    private var videoUsername: String? = null
    private var userProfile: String? = null
    private var videoUrl: String? = null
    /**
     * Final output of a download: either the string form of a content URI created in the picked
     * folder, or a plain file path. While it is non-blank and points at an existing file,
     * downloadVideo skips straight to sharing it.
     */
    private var downloadedVideoPath = ""
    /**
     * Raw video before the watermark is added; the encoder reads from it, and it is deleted after
     * the encode succeeds or fails. When no watermark is available it becomes the output itself.
     */
    private var tempVideoPath = ""
    /**
     * Assigned in downloadVideo with an extension taken from the end of userProfile.
     */
    private var thumbnailPath = ""
    /**
     * Snapshot of videoUrl taken when a download starts; used as the request URL and in the error
     * log.
     */
    var sourceUrl: String? = null
        private set
    /**
     * Built by the report checkboxes as a list of labels, each prefixed by " , ", then cleaned up
     * before being sent.
     */
    private var reportReason = ""
    /**
     * Shared by the duet and download flows; the download flow replaces it on every run, while the
     * duet flow builds it only when it is still null.
     */
    var dialogBinding: DownloadFileDialogBinding? = null
        private set
    var loadingDialog: Dialog? = null
        private set
    /**
     * Whole-number percent 0 to 100 from the latest progress callback, computed with integer
     * division.
     */
    private var progressPercent: Long = 0
    /**
     * Tag of the duet download, kept so that the duet cancel button can cancel that request by
     * name.
     */
    private var fileName = ""
    /**
     * Decides only whether the duet row is shown and clickable; the download row is wired whatever
     * its value.
     */
    private var showDownload: Boolean = true

    /**
     * Used by create; the system recreates the fragment through the no-argument constructor, so
     * these values survive only through onSaveInstanceState.
     */
    constructor(
        videoID: String,
        videoUrl: String,
        videoUsername: String,
        userProfile: String,
        moreBSInterface: SpeedListener,
        showDownload: Boolean
    ) : this() {
        videoId = videoID
        this.videoUrl = videoUrl
        this.videoUsername = videoUsername
        this.userProfile = userProfile
        this.moreBsInterface = moreBSInterface
        this.showDownload = showDownload
    }

    companion object {
        /**
         * Plain forwarding factory to the secondary constructor.
         */
        fun create(
            videoID: String,
            videoUrl: String,
            videoUsername: String,
            userProfile: String,
            moreBSInterface: SpeedListener,
            showDownload: Boolean
        ) = VideoActionSheet(
            videoID,
            videoUrl,
            videoUsername,
            userProfile,
            moreBSInterface,
            showDownload
        )
    }

    /**
     * Restores the video values only when a saved bundle exists. A missing key makes getString
     * return null, and the getBoolean default keeps the constructor value for the flag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            videoId = it.getString("videoId")
            videoUrl = it.getString("videoUrl")
            videoUsername = it.getString("videoUsername")
            userProfile = it.getString("userProfile")
            showDownload = it.getBoolean("showDownload", showDownload)
        }
    }

    /**
     * The keys written here must match those read in onCreate; the speed listener is not a bundle
     * value and is not stored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("videoId", videoId)
        outState.putString("videoUrl", videoUrl)
        outState.putString("videoUsername", videoUsername)
        outState.putString("userProfile", userProfile)
        outState.putBoolean("showDownload", showDownload)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container because the bottom sheet dialog attaches the root itself;
        // the binding is kept for setupClickListeners.
        binding = SheetMoreBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click wiring happens here, not in onCreateView, so that binding is already assigned when
        // it is used.
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // Clearing both paths means a freshly created view never reuses a file from an earlier
        // sheet and always downloads again.
        downloadedVideoPath = ""
        tempVideoPath = ""
        // Every row routes to onClick on this fragment, which dispatches by view id.
        binding.apply {
            closeShare.setOnClickListener(this@VideoActionSheet)
            whatsAppShare.setOnClickListener(this@VideoActionSheet)
            facebookShare.setOnClickListener(this@VideoActionSheet)
            twitterShare.setOnClickListener(this@VideoActionSheet)
            instagramShare.setOnClickListener(this@VideoActionSheet)
            otherShare.setOnClickListener(this@VideoActionSheet)
            downloadLayout.setOnClickListener(this@VideoActionSheet)
            copyLinkLayout.setOnClickListener(this@VideoActionSheet)
            reportVideoLayout.setOnClickListener(this@VideoActionSheet)
            favVideoLayout.setOnClickListener(this@VideoActionSheet)
            speed01x.setOnClickListener(this@VideoActionSheet)
            speed05x.setOnClickListener(this@VideoActionSheet)
            speed15x.setOnClickListener(this@VideoActionSheet)
            speed1x.setOnClickListener(this@VideoActionSheet)
            speed2x.setOnClickListener(this@VideoActionSheet)
            // With showDownload false the duet row is hidden and gets no listener, so startDuet
            // cannot be reached from the view.
            if (showDownload) {
                duetVideoLayout.visibility = View.VISIBLE
                duetVideoLayout.setOnClickListener(this@VideoActionSheet)
            } else duetVideoLayout.visibility = View.GONE
        }

        // Loads an ad into the sheet's container through DialogUtils, using the host activity.
        DialogUtils.loadAd(requireActivity(), binding.adContainer)
    }

    /**
     * Dispatches on the clicked view's id; a null view or an id not listed falls through and
     * nothing happens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.closeShare -> {
                this@VideoActionSheet.dismiss()
            }

            R.id.whatsAppShare -> {
                // The share and download branches below repeat one pattern with a different target
                // name. When no folder has been chosen, the folder picker opens with request code
                // 10 and the tapped action does not run in this call.
                Log.d("MyTag", "saveFile: URI = ${DialogUtils.getFolderUri(requireContext())}")
                // The condition holds only when the stored folder URI string has at least one
                // non-whitespace character; otherwise the picker is opened instead of downloading.
                if (DialogUtils.getFolderUri(requireContext()).trim().isNotEmpty() &&
                    DialogUtils.getFolderUri(requireContext()).isNotBlank()
                ) downloadVideo(true, "WhatsApp")
                else DialogUtils.openFolderPicker(requireActivity(), 10)
            }

            // Passes "Facebook", which shareVideo matches exactly to choose its intent.
            R.id.facebookShare -> {
                Log.d("MyTag", "saveFile: URI = ${DialogUtils.getFolderUri(requireContext())}")
                if (DialogUtils.getFolderUri(requireContext()).trim().isNotEmpty() &&
                    DialogUtils.getFolderUri(requireContext()).isNotBlank()
                ) downloadVideo(true, "Facebook")
                else DialogUtils.openFolderPicker(requireActivity(), 10)
            }

            // Passes "Instagram", matched exactly in shareVideo.
            R.id.instagramShare -> {
                Log.d("MyTag", "saveFile: URI = ${DialogUtils.getFolderUri(requireContext())}")
                if (DialogUtils.getFolderUri(requireContext()).trim().isNotEmpty() &&
                    DialogUtils.getFolderUri(requireContext()).isNotBlank()
                ) downloadVideo(true, "Instagram")
                else DialogUtils.openFolderPicker(requireActivity(), 10)
            }

            // Passes "Twitter", matched exactly in shareVideo.
            R.id.twitterShare -> {
                Log.d("MyTag", "saveFile: URI = ${DialogUtils.getFolderUri(requireContext())}")
                if (DialogUtils.getFolderUri(requireContext()).trim().isNotEmpty() &&
                    DialogUtils.getFolderUri(requireContext()).isNotBlank()
                ) downloadVideo(true, "Twitter")
                else DialogUtils.openFolderPicker(requireActivity(), 10)
            }

            // "Other" makes shareVideo use a plain system chooser with no fixed target app.
            R.id.otherShare -> {
                Log.d("MyTag", "saveFile: URI = ${DialogUtils.getFolderUri(requireContext())}")
                if (DialogUtils.getFolderUri(requireContext()).trim().isNotEmpty() &&
                    DialogUtils.getFolderUri(requireContext()).isNotBlank()
                ) downloadVideo(true, "Other")
                else DialogUtils.openFolderPicker(requireActivity(), 10)
            }

            // isApp false sends the finished file to the generic "downloaded successfully" share
            // dialog, not an app-specific intent.
            R.id.downloadLayout -> {
                Log.d("MyTag", "saveFile: URI = ${DialogUtils.getFolderUri(requireContext())}")
                if (DialogUtils.getFolderUri(requireContext()).trim().isNotEmpty() &&
                    DialogUtils.getFolderUri(requireContext()).isNotBlank()
                ) downloadVideo(false, "")
                else DialogUtils.openFolderPicker(requireActivity(), 10)
            }

            // Login is checked inside addVideoToFavourites, not here.
            R.id.favVideoLayout -> addVideoToFavourites()
            R.id.copyLinkLayout -> {
                // The share link is built only from videoId; no download or login is needed for
                // it.
                val textStr = "https://video-share.example/app/?videoID=$videoId"
                copyToClipboard(requireContext(), textStr)
            }

            R.id.reportVideoLayout -> {
                // Reporting needs a logged-in user, because the reporter's username is sent with
                // the report.
                if (PreferenceStore.isLoggedIn(requireContext())) showReportDialog()
                else showMessage(
                    requireActivity(),
                    getString(R.string.login_required),
                    "WARNING"
                )
            }

            // Login and permission checks are done inside startDuet.
            R.id.duetVideoLayout -> startDuet()
            // Each speed row sends one fixed factor (0.1, 0.5, 1.0, 1.5 or 2.0) to the listener
            // and closes the sheet in the same tap.
            R.id.speed_0_1x -> {
                moreBsInterface?.setPlaybackSpeed(0.1f)
                dismiss()
            }

            R.id.speed_0_5x -> {
                moreBsInterface?.setPlaybackSpeed(0.5f)
                dismiss()
            }

            R.id.speed_1x -> {
                moreBsInterface?.setPlaybackSpeed(1.0f)
                dismiss()
            }

            R.id.speed_1_5x -> {
                moreBsInterface?.setPlaybackSpeed(1.5f)
                dismiss()
            }

            R.id.speed_2x -> {
                moreBsInterface?.setPlaybackSpeed(2.0f)
                dismiss()
            }
        }
    }

    private fun startDuet() {
        // Order of checks: login first, then both CAMERA and RECORD_AUDIO must be granted. A
        // missing permission only triggers a request and downloads nothing.
        if (PreferenceStore.isLoggedIn(context)) {
            // videoUrl is asserted non-null here, so a sheet restored without a saved URL throws
            // on this path.
            if (PermissionHelper.hasPermission(
                    context,
                    Manifest.permission.CAMERA
                ) && PermissionHelper.hasPermission(
                    context,
                    Manifest.permission.RECORD_AUDIO
                )
            ) downloadDuetFile(videoUrl!!)
            else {
                // Both permissions are asked for together, even if one is already granted.
                val permissions = arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
                PermissionHelper.requestPermissions(context, permissions, PERMISSION_REQUEST_CODE_CAMERA)
            }
        } else {
            showMessage(requireActivity(), getString(R.string.login_required), "WARNING")
        }
    }

    /**
     * Fetches the video for a duet into the downloads folder, from the proxy cache when possible
     * or else over the network, then launches CameraActivity with that file.
     */
    private fun downloadDuetFile(videoUrl: String) {
        Log.d("MyTag", "downloadDuetFile: $videoUrl")
        // The dialog and its binding are built only once and kept across calls, so repeated duet
        // taps reuse the same window and cancel handler.
        if (loadingDialog == null || dialogBinding == null) {
            loadingDialog = Dialog(requireContext())
            dialogBinding = DownloadFileDialogBinding.inflate(LayoutInflater.from(context))
            loadingDialog?.setContentView(dialogBinding!!.root)
            try {
                // Guarded because window can be null; on failure the dialog keeps its default
                // background.
                loadingDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            } catch (e: Exception) {
                Log.d("MyTag", "showAlert: ERROR " + e.message)
            }
            // The dialog can be closed neither by an outside touch nor by the back key, so the
            // cancel button is the only way out while a download runs.
            loadingDialog?.setCanceledOnTouchOutside(false)
            loadingDialog?.setCancelable(false)
            dialogBinding?.downloadProgress?.isIndeterminate = true
            // Cancels the network request tagged with fileName and any running encode before
            // closing the dialog.
            dialogBinding?.cancelBtn?.setOnClickListener {
                AndroidNetworking.cancel(fileName)
                VideoEncoder.cancelEncode()
                loadingDialog?.cancel()
                loadingDialog?.dismiss()
            }
        }

        // Reset on every call so a reused dialog no longer shows the error or progress of an
        // earlier attempt.
        dialogBinding?.titleTxt?.text = getString(R.string.prepring_video_for_duet)
        dialogBinding?.progressTxt?.text = getString(R.string.calculating)
        dialogBinding?.downloadProgress?.progress = 0
        dialogBinding?.errorMsg?.visibility = View.GONE
        // show() is skipped when the reused dialog is already visible.
        if (!loadingDialog?.isShowing!!) loadingDialog?.show()

        // A newly generated .mp4 name keeps each duet download in its own file.
        val videoFileName = DialogUtils.generateFileName(".mp4")
        // This local value shadows the field of the same name, so the duet flow never changes the
        // tempVideoPath used by the download flow.
        val tempVideoPath = "${AppConstants.downloadsPath}/$videoFileName"

        // Cache shortcut: when the proxy cache holds this URL, its proxy URL is resolved to a
        // local file and copied into the duet path, and no network request is made.
        if (VideoProxyCache.getInstance(requireContext()).isCached(this.videoUrl)) {
            val url: String =
                VideoProxyCache.getInstance(requireContext()).getProxyUrl(this.videoUrl)
            val urpp = UriPathResolver(requireContext()).resolvePath(Uri.parse(url))
            Log.d("MyTag", "duetVideo: $urpp")
            if (!urpp.isNullOrEmpty()) {
                val cachedFile = File(urpp)
                // Both the file check and the copy must succeed; otherwise control falls through
                // to the network download below.
                if (cachedFile.exists() && UriPathResolver.copyFile(cachedFile, File(tempVideoPath))) {
                    loadingDialog?.dismiss()
                    // CameraActivity gets a duet flag of true and the absolute path of the copied
                    // file as extras.
                    val intent = Intent(requireContext(), CameraActivity::class.java)
                    intent.putExtra("Is Duet Video", true)
                    intent.putExtra("Duet Video Path", tempVideoPath)
                    startActivity(intent)
                    this.dismiss()
                    // The return stops the network download from starting after the cache copy has
                    // already succeeded.
                    return
                }
            }
        }
        // From here on progress is known, so the bar switches from indeterminate to a percentage.
        dialogBinding?.downloadProgress?.isIndeterminate = false
        // Stored before the request is built so the cancel button can cancel it by this tag.
        this.fileName = videoFileName

        AndroidNetworking.download(
            videoUrl, AppConstants.downloadsPath, videoFileName
        ).setTag(fileName).setPriority(Priority.MEDIUM).build()
            .setDownloadProgressListener { bytesDownloaded, totalBytes ->
                dialogBinding?.downloadProgress?.isIndeterminate = false
                // Example: 5,242,880 of 20,971,520 bytes gives 524,288,000 / 20,971,520 = 25.
                progressPercent = (100 * bytesDownloaded) / totalBytes
                dialogBinding?.downloadProgress?.progress = progressPercent.toInt()
                dialogBinding?.progressTxt?.text = formatProgressText(
                    bytesDownloaded,
                    totalBytes
                )
            }.startDownload(object : DownloadListener {
                // Launches the camera just as the cache path does; the sheet closes after starting
                // the activity.
                override fun onDownloadComplete() {
                    Log.d("MyTag", "onDownloadComplete: ")
                    loadingDialog?.dismiss()
                    val intent = Intent(requireContext(), CameraActivity::class.java)
                    intent.putExtra("Is Duet Video", true)
                    intent.putExtra("Duet Video Path", tempVideoPath)
                    startActivity(intent)
                    this@VideoActionSheet.dismiss()
                }

                // The error stays in the non-cancellable dialog, so the user leaves through the
                // cancel button.
                override fun onError(anError: ANError) {
                    Log.d("MyTag", "onError: Video " + anError.message)
                    dialogBinding?.progressTxt?.visibility = View.GONE
                    dialogBinding?.errorMsg?.visibility = View.VISIBLE
                    dialogBinding?.errorMsg?.text = getString(R.string.failed_to_prepare_for_duet)
                }
            })
    }

    /**
     * Offers the finished file at downloadedVideoPath. With isApp true it targets the app named by
     * appName; otherwise it opens a generic chooser. The intent is sent only after the user
     * confirms in DialogUtils' dialog.
     */
    private fun shareVideo(isApp: Boolean, appName: String) {
        // A document URI from the picked folder can be shared as is. A plain path has to go
        // through FileProvider, whose authority is packageName + ".provider".
        // FileProvider.getUriForFile throws IllegalArgumentException for a file outside the
        // provider's configured paths.
        val contentUri: Uri =
            if (DocumentFile.isDocumentUri(requireContext(), Uri.parse(downloadedVideoPath))) Uri.parse(
                downloadedVideoPath
            )
            else FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".provider",
                File(downloadedVideoPath)
            )

        // Everything in the trailing lambda runs only when the user confirms the dialog.
        if (isApp) DialogUtils.showConfirmDialog(
            requireContext(),
            true,
            false,
            getString(R.string.share),
            getString(R.string.cancel),
            getString(R.string.video_is_ready_to_share),
            getString(R.string.share_video)
        ) {
            Log.d("MyTag", "VIDEO URI: $contentUri")
            // appName is matched as an exact, case-sensitive string; any other value sends no
            // intent and only closes the dialog.
            when (appName) {
                "Other" -> {
                    // The grant flags let the chosen app read the content URI passed in
                    // EXTRA_STREAM.
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        type = "video/*"
                        putExtra(
                            Intent.EXTRA_SUBJECT,
                            getString(R.string.app_name)
                        )
                        putExtra(
                            Intent.EXTRA_TEXT,
                            getString(R.string.video_share_message) + " " + getString(
                                R.string.app_name
                            ) + " Now\n\nApp Link : https://play.google.com/store/apps/details?id=" + requireContext().packageName
                        )
                        putExtra(Intent.EXTRA_STREAM, contentUri)
                    }
                    startActivity(Intent.createChooser(shareIntent, "Share Via"))
                }

                "Facebook" -> {
                    // The intent is created as ACTION_VIEW, but its action is replaced with
                    // ACTION_SEND before use; setPackage limits the chooser to a single package.
                    val shareIntent = Intent(Intent.ACTION_VIEW).apply {
                        type = "video/*"
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_STREAM, contentUri)
                        putExtra(
                            Intent.EXTRA_SUBJECT,
                            getString(R.string.app_name)
                        )
                        setPackage("com.facebook.orca")
                        putExtra(
                            Intent.EXTRA_TEXT,
                            getString(R.string.video_share_message) + " " + getString(
                                R.string.app_name
                            ) + " Now\n\nApp Link : https://play.google.com/store/apps/details?id=" + requireContext().packageName
                        )
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    // An ActivityNotFoundException from this start is turned into a "not
                    // installed" warning instead of a crash.
                    try {
                        startActivity(
                            Intent.createChooser(
                                shareIntent,
                                "Share Video..."
                            )
                        )
                    } catch (ex: ActivityNotFoundException) {
                        showMessage(
                            requireActivity(),
                            getString(R.string.facebook_not_installed),
                            "WARNING"
                        )
                    }
                }

                "Twitter" -> {
                    // The new-task flags start the target in its own task; a failure to resolve is
                    // reported as not installed.
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "video/*"
                        putExtra(
                            Intent.EXTRA_SUBJECT,
                            getString(R.string.app_name)
                        )
                        putExtra(
                            Intent.EXTRA_TEXT,
                            getString(R.string.video_share_message) + " " + getString(
                                R.string.app_name
                            ) + " Now\n\nApp Link : https://play.google.com/store/apps/details?id=" + requireContext().packageName
                        )
                        putExtra(Intent.EXTRA_STREAM, contentUri)
                        setPackage("com.twitter.android.composer.ComposerActivity")
                        addCategory(Intent.CATEGORY_LAUNCHER)
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    }
                    try {
                        startActivity(shareIntent)
                    } catch (ex: ActivityNotFoundException) {
                        showMessage(
                            requireActivity(),
                            getString(R.string.twitter_not_installed),
                            "WARNING"
                        )
                    }
                }

                "WhatsApp" -> {
                    // Sent directly to one package without a chooser; when that package is
                    // missing, startActivity throws ActivityNotFoundException and the warning
                    // below is shown.
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        type = "video/*"
                        putExtra(
                            Intent.EXTRA_SUBJECT,
                            getString(R.string.app_name)
                        )
                        putExtra(
                            Intent.EXTRA_TEXT,
                            getString(R.string.video_share_message) + " " + getString(
                                R.string.app_name
                            ) + " Now\n\nApp Link : https://play.google.com/store/apps/details?id=" + requireContext().packageName
                        )
                        putExtra(Intent.EXTRA_STREAM, contentUri)
                        setPackage("com.whatsapp")
                    }
                    try {
                        startActivity(shareIntent)
                    } catch (ex: ActivityNotFoundException) {
                        showMessage(
                            requireActivity(),
                            getString(R.string.whatsapp_not_installed),
                            "WARNING"
                        )
                    }
                }

                "Instagram" -> {
                    // Built like the Facebook branch: the action becomes ACTION_SEND, one package
                    // is set, and the intent goes through a chooser.
                    val shareIntent = Intent(Intent.ACTION_VIEW).apply {
                        type = "video/*"
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_STREAM, contentUri)
                        putExtra(
                            Intent.EXTRA_SUBJECT,
                            getString(R.string.app_name)
                        )
                        setPackage("com.instagram.android")
                        putExtra(
                            Intent.EXTRA_TEXT,
                            getString(R.string.video_share_message) + " " + getString(
                                R.string.app_name
                            ) + " Now\n\nApp Link : https://play.google.com/store/apps/details?id=" + requireContext().packageName
                        )
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    try {
                        startActivity(
                            Intent.createChooser(
                                shareIntent,
                                "Share Video..."
                            )
                        )
                    } catch (ex: ActivityNotFoundException) {
                        showMessage(
                            requireActivity(),
                            getString(R.string.instagram_not_installed),
                            "WARNING"
                        )
                    }
                }
            }
            // Runs after whichever branch was taken, including a caught ActivityNotFoundException.
            DialogUtils.dismissDialog()
        }

        else DialogUtils.showConfirmDialog(
            requireContext(),
            true,
            false,
            getString(R.string.share),
            getString(R.string.cancel),
            getString(R.string.video_is_downloaded_successfully),
            getString(R.string.share_video)
        ) {
            // Generic share after a plain download: the same text and stream, read and write
            // grants, and a chooser title from resources.
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                type = "video/*"
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.video_share_message) + " " + getString(
                        R.string.app_name
                    ) + " Now\n\nApp Link : https://play.google.com/store/apps/details?id=" + requireContext().packageName
                )
                putExtra(Intent.EXTRA_STREAM, contentUri)
            }
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)))
            DialogUtils.dismissDialog()
        }
    }

    /**
     * Produces a watermarked copy of the video in the user's chosen folder and then shares it. An
     * earlier result is reused when its file still exists; otherwise the work runs through a cache
     * copy or a download, then the watermark GIF, then the encoder.
     */
    private fun downloadVideo(isApp: Boolean, appName: String) {
        // Reuse check: the path must be non-blank and File(...).exists() must return true for the
        // value given. A document URI string is passed as is; any other path goes through
        // UriPathResolver.
        if ((downloadedVideoPath.isNotEmpty() && downloadedVideoPath.isNotBlank()) &&
            (File(
                if (
                    DocumentFile.isDocumentUri(requireContext(), Uri.parse(downloadedVideoPath))
                ) downloadedVideoPath
                else UriPathResolver(requireContext()).resolvePath(Uri.parse(downloadedVideoPath))
            ).exists())
        ) {
            // Returns early, so no dialog is built and nothing is downloaded.
            shareVideo(isApp, appName)
            return
        }

        // Unlike the duet flow, a new dialog and binding replace the old ones on every download.
        loadingDialog = Dialog(requireContext())
        dialogBinding = DownloadFileDialogBinding.inflate(LayoutInflater.from(requireContext()))
        loadingDialog?.setContentView(dialogBinding!!.root)
        try {
            loadingDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
            Log.d("MyTag", "showAlert: ERROR " + e.message)
        }
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.setCancelable(false)
        dialogBinding?.downloadProgress?.isIndeterminate = true

        // Cancel handler: tempVideoPath and the download tag below are taken the same way, so the
        // name after the last "/" matches the running request. Example: ".../abc_temp.mp4" gives
        // "abc_temp.mp4".
        dialogBinding?.cancelBtn?.setOnClickListener {
            val fileName = tempVideoPath.substring(tempVideoPath.lastIndexOf("/") + 1)
            AndroidNetworking.cancel(fileName)
            VideoEncoder.cancelEncode()

            // Clearing downloadedVideoPath makes the next tap start a fresh download instead of
            // reusing a partial output.
            if (downloadedVideoPath.trim { it <= ' ' }.isNotEmpty()) {
                val file = File(downloadedVideoPath)
                if (file.exists()) file.delete()
                downloadedVideoPath = ""
            }
            loadingDialog?.cancel()
            loadingDialog?.dismiss()
        }

        // Shown before the output file is created, so messages from resolveDownloadFile appear
        // over this dialog.
        loadingDialog?.show()
        // Captured here because the network request and its error log both read sourceUrl.
        sourceUrl = videoUrl

        val folderUri = Uri.parse(DialogUtils.getFolderUri(requireContext()))
        // The output entry is created now, before any bytes arrive, so downloadedVideoPath is set
        // even if a later step fails.
        downloadedVideoPath = resolveDownloadFile(folderUri)
        // userProfile is asserted non-null; a value ending in "png" gets ".png" and every other
        // value gets ".jpg".
        thumbnailPath = DialogUtils.getFilePath(if (userProfile!!.endsWith("png")) ".png" else ".jpg")
        // The raw download goes to this temp path; the watermarked result goes to
        // downloadedVideoPath.
        tempVideoPath = DialogUtils.getFilePath("_temp.mp4")

        Log.d("MyTag", "downloadVideo: DOWNLOADED_VIDEO_PATH = $downloadedVideoPath")
        Log.d("MyTag", "downloadVideo: TEMP_VIDEO_PATH = $tempVideoPath")

        // Cache shortcut: a cached copy is copied into tempVideoPath and the network step is
        // skipped.
        if (VideoProxyCache.getInstance(requireContext()).isCached(videoUrl)) {
            val url: String =
                VideoProxyCache.getInstance(requireContext()).getProxyUrl(videoUrl)
            val urpp = UriPathResolver(requireContext()).resolvePath(Uri.parse(url))
            if (!urpp.isNullOrEmpty()) {
                val cachedFile = File(urpp)

                // Both checks must pass; a failed copy falls through to the network download.
                if (cachedFile.exists() && UriPathResolver.copyFile(cachedFile, File(tempVideoPath))) {
                    dialogBinding?.downloadProgress?.isIndeterminate = true
                    downloadWatermarkAndProceed(isApp, appName)
                    return
                }
            }
        }

        // The request writes downloadsPath/fileName, with fileName taken from tempVideoPath so
        // that the cancel handler's tag matches.
        val fileName = tempVideoPath.substring(tempVideoPath.lastIndexOf("/") + 1)
        AndroidNetworking.download(
            sourceUrl, AppConstants.downloadsPath, fileName
        ).setTag(fileName).setPriority(Priority.MEDIUM).build()
            .setDownloadProgressListener { bytesDownloaded, totalBytes ->
                dialogBinding?.downloadProgress?.isIndeterminate = false
                // Integer percent, for example 3 MiB of 12 MiB gives 25.
                progressPercent = (100 * bytesDownloaded) / totalBytes
                Log.d("MyTag", " TotalBytes $totalBytes Current Bytes $bytesDownloaded")
                dialogBinding?.downloadProgress?.progress = progressPercent.toInt()
                dialogBinding?.progressTxt?.text =
                    formatProgressText(bytesDownloaded, totalBytes)
            }.startDownload(object : DownloadListener {
                // Goes to the watermark step with the bar indeterminate until the encoder reports
                // progress.
                override fun onDownloadComplete() {
                    Log.d("MyTag", "onDownloadComplete: ")
                    dialogBinding?.downloadProgress?.isIndeterminate = true
                    downloadWatermarkAndProceed(isApp, appName)
                }

                // The dialog stays open with the error text; downloadedVideoPath keeps the already
                // created output entry.
                override fun onError(anError: ANError) {
                    Log.d("MyTag", "URL: $sourceUrl")
                    Log.d("MyTag", "onError: Video " + anError.message)
                    dialogBinding?.progressTxt?.visibility = View.GONE
                    dialogBinding?.errorMsg?.visibility = View.VISIBLE
                    dialogBinding?.errorMsg?.text = getString(R.string.some_error_occurred)
                }
            })
    }

    /**
     * Makes sure the watermark GIF exists before encoding. When the stored path is missing on
     * disk, a new .gif path is saved and the GIF is downloaded to that name. addWatermarkAndShare
     * runs whether that download succeeds or fails.
     */
    fun downloadWatermarkAndProceed(isApp: Boolean, appName: String) {
        if (File(
                PreferenceStore.getWatermark(requireContext())
            ).exists().not()
        ) {
            // The new path must be saved first, because the file name and the later existence
            // check both read it back from preferences.
            PreferenceStore.setWatermark(requireContext(), DialogUtils.getFilePath(".gif"))
            dialogBinding?.downloadProgress?.isIndeterminate = false
            // Name after the last "/" of the stored path, used both as the download file name and
            // as the request tag.
            val fileName =
                PreferenceStore.getWatermark(requireContext()).substring(
                    PreferenceStore.getWatermark(requireContext()).lastIndexOf(
                        "/"
                    ) + 1
                )

            AndroidNetworking.download(
                AppConstants.watermarkGifUrl, AppConstants.downloadsPath, fileName
            ).setTag(fileName).setPriority(Priority.MEDIUM).build()
                .setDownloadProgressListener { bytesDownloaded, totalBytes ->
                    progressPercent = (100 * bytesDownloaded) / totalBytes
                    Log.d(
                        "MyTag", " TotalBytes $totalBytes Current Bytes $bytesDownloaded"
                    )
                    dialogBinding?.downloadProgress?.progress = progressPercent.toInt()
                    dialogBinding?.progressTxt?.text = formatProgressText(
                        bytesDownloaded, totalBytes
                    )
                }.startDownload(object : DownloadListener {
                    override fun onDownloadComplete() {
                        Log.d("MyTag", "onDownloadComplete: ")
                        dialogBinding?.downloadProgress?.isIndeterminate = true
                        addWatermarkAndShare(isApp, appName)
                    }

                    // On failure no GIF exists, so addWatermarkAndShare takes its no-watermark
                    // branch and shares the raw video.
                    override fun onError(anError: ANError) {
                        Log.d("MyTag", "URL: ${AppConstants.watermarkGifUrl}")
                        Log.d("MyTag", "onError: Watermark " + anError.message)
                        dialogBinding?.downloadProgress?.isIndeterminate = true
                        addWatermarkAndShare(isApp, appName)
                    }
                })
        } else {
            // The GIF is already on disk, so the encode starts at once.
            dialogBinding?.downloadProgress?.isIndeterminate = true
            addWatermarkAndShare(isApp, appName)
        }
    }

    /**
     * Builds the FFmpeg arguments that put the watermark GIF on the video, or, without a GIF,
     * treats the raw file as the result and shares it.
     */
    fun addWatermarkAndShare(isApp: Boolean, appName: String) {
        val file = File(PreferenceStore.getWatermark(requireContext()))

        var videoHeight = AppUtils.getVideoHeight(tempVideoPath)
        val videoWidth = AppUtils.getVideoWidth(tempVideoPath)
        // The overlay is about a third of the video width, cut to a whole number: 720 / 3.25 =
        // 221.5, which becomes 221.
        var overlaySizeInt = (videoWidth / 3.25).toInt()
        // Odd sizes are raised by one to be even, as 4:2:0 video encoders need; a 1279 height
        // becomes 1280, and an overlay of 221 becomes 222.
        val width = if (videoWidth % 2 != 0) videoWidth + 1 else videoWidth
        val height = if (videoHeight % 2 != 0) videoHeight + 1 else videoHeight
        val overLaySize = if (overlaySizeInt % 2 != 0) overlaySizeInt + 1 else overlaySizeInt
        Log.d("MyTag", "addWatermarkCommand: $overLaySize $height $width")

        // Input 0 is the video; inputs 1 and 2 are the same GIF, each read with -ignore_loop 0 so
        // that it loops. The filter scales the video to the even size, scales each GIF to
        // overLaySize wide with the height kept in proportion (-1), and places one at (1,1) and
        // the other at the bottom-right corner. shortest=1 ends each overlay with the shorter
        // input, which for a looping GIF is the video.
        if (file.exists()) {
            val ss = arrayOf("-i", tempVideoPath)
            val ss1 = ss.append("-ignore_loop").append("0").append("-i")
            val ss2 = ss1.append(file.absolutePath).append("-ignore_loop")
                .append("0")
                .append("-i")
                .append(file.absolutePath)
                .append("-filter_complex")
                .append(
                    "[0]scale=$width:$height[s1];[1]scale=$overLaySize:-1[s2];[s1][s2]overlay=1:1:shortest=1[f1];[2]scale=$overLaySize:-1[s3];[f1][s3]overlay=($width - overlay_w):($height - overlay_h):shortest=1"
                )
                .append("-preset").append("ultrafast")
            val ss4 = ss2

            // The output is the last argument. A document URI is changed by
            // FFmpegKitConfig.getSafParameterForWrite into a form FFmpeg can write to; a plain
            // path is passed as is.
            var commandArray: Array<out String> = if (DocumentFile.isDocumentUri(
                    requireContext(), Uri.parse(downloadedVideoPath)
                )
            ) ss4.append(
                FFmpegKitConfig.getSafParameterForWrite(
                    requireContext(), Uri.parse(downloadedVideoPath)
                )
            )
            else ss4.append(downloadedVideoPath)

            executeWatermarkCommand(commandArray, isApp, appName)
        } else {
            // With no watermark the temp file itself becomes the output, so it is kept rather than
            // deleted.
            downloadedVideoPath = tempVideoPath
            // Asks the media scanner to index the file so that gallery apps can see it.
            MediaScannerConnection.scanFile(
                requireContext(),
                arrayOf(File(downloadedVideoPath).absolutePath),
                arrayOf("mp4"),
                null
            )
            loadingDialog?.dismiss()
            showMessage(
                requireActivity(),
                getString(R.string.video_is_downloaded_successfully),
                "SUCCESS"
            )
            shareVideo(isApp, appName)
        }
    }

    private fun executeWatermarkCommand(
        commandArray: Array<out String>,
        isApp: Boolean,
        appName: String
    ) {
        // The duration is passed to the encoder, which uses it for the percentages sent to
        // onProgress.
        val duration = AppUtils.getVideoDuration(requireContext(), tempVideoPath)

        VideoEncoder.encodeVideo(duration, commandArray, object : VideoEncoder.EncodeCallback {
            // Percentage updates also hide any earlier error text and switch the bar to
            // determinate.
            override fun onProgress(percentage: Int) {
                dialogBinding?.errorMsg?.visibility = View.GONE
                dialogBinding?.downloadProgress?.isIndeterminate = false
                dialogBinding?.downloadProgress?.progress = percentage
                dialogBinding?.progressTxt?.text = ("$percentage / 100")
            }

            // The share offer starts before the temp file is deleted; the output is a separate
            // file, so deleting the temp input does not affect what is shared.
            override fun onSuccess() {
                loadingDialog?.dismiss()
                showMessage(
                    requireActivity(),
                    getString(R.string.video_is_downloaded_successfully),
                    "SUCCESS"
                )
                shareVideo(isApp, appName)

                val file = File(tempVideoPath)
                if (file.exists()) file.delete()
            }

            // The dialog is closed before the error text is set, so the user sees the failure only
            // in the message below.
            override fun onFailure() {
                loadingDialog?.cancel()
                loadingDialog?.dismiss()
                dialogBinding?.errorMsg?.visibility = View.VISIBLE
                dialogBinding?.errorMsg?.text = "Unexpected Error Occurred."
                showMessage(
                    requireActivity(),
                    getString(R.string.failed_to_prepare_video),
                    "FAILED"
                )

                // The temp input is removed on failure too; downloadedVideoPath is left as it is.
                val file = File(tempVideoPath)
                if (file.exists()) file.delete()
            }
        })
    }

    /**
     * Returns where the final video goes. In a usable picked folder it is the content URI string
     * of a new .mp4 created there; otherwise it is a plain file path from DialogUtils, so the
     * download still goes ahead.
     */
    private fun resolveDownloadFile(folderUri: Uri): String =
        when (val docFolder = DocumentFile.fromTreeUri(requireContext(), folderUri)?.takeIf {
            // A tree URI that no longer resolves to a directory counts as a deleted folder and
            // takes the null branch.
            it.isDirectory
        }) {
            // Clears the stored folder, tells the user and reopens the picker, and still returns a
            // fallback path so the current download continues.
            null -> {
                Log.d("MyTag", "No Dir")
                DialogUtils.clearFolderUri(requireContext(), folderUri)
                showMessage(
                    requireActivity(),
                    getString(R.string.this_folder_is_deleted_choose_another_folder),
                    "FAILED"
                )
                DialogUtils.openFolderPicker(requireActivity(), 10)
                DialogUtils.getFilePath(".mp4")
            }

            else -> {
                val file = docFolder.createFile("video/*", DialogUtils.generateFileName(".mp4"))
                // A null or non-existent result means the folder cannot be written; the user is
                // told and the fallback path is used.
                if (file == null || !file.exists()) {
                    Log.d("MyTag", "no file or cannot write")
                    showMessage(
                        requireActivity(),
                        getString(R.string.no_file_cannot_write),
                        "FAILED"
                    )
                    DialogUtils.getFilePath(".mp4")
                } else {
                    Log.d("MyTag", "file.uri = ${file.uri}")
                    file.uri.toString()
                }
            }
        }

    /**
     * Needs a logged-in user. The LiveData from the view model is observed with this fragment as
     * lifecycle owner, so updates stop once the fragment is destroyed.
     */
    private fun addVideoToFavourites() {
        if (PreferenceStore.isLoggedIn(requireContext())) {
            viewModel.addVidToFav(getUsername(requireActivity()), videoId!!)
                .observe(this) { resource ->
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            Log.d("MyTag", "addVidToFav: ${resource.data?.message}")
                            // Counts as success only when the server message equals "success",
                            // ignoring case; any other message, null included, shows the error.
                            if (resource.data?.message.equals("success", ignoreCase = true)) showMessage(
                                requireActivity(),
                                getString(R.string.video_added_to_favourites),
                                "SUCCESS"
                            )
                            else showMessage(
                                requireActivity(),
                                getString(R.string.some_error_occured),
                                "FAILED"
                            )
                        }

                        Resource.Status.ERROR -> {
                            Log.d("MyTag", "Error Occurred " + resource.message)
                            showMessage(
                                requireActivity(),
                                getString(R.string.some_error_occured),
                                "FAILED"
                            )
                        }

                        // Loading updates are only logged; no spinner is shown.
                        Resource.Status.LOADING -> {
                            Log.d("MyTag", "Data Is Loading")
                        }
                    }
                }
        } else showMessage(requireActivity(), getString(R.string.login_required), "WARNING")
    }

    private fun showReportDialog() {
        // A user may not report their own video; the check compares the video's owner with the
        // current username.
        if (videoUsername == getUsername(requireActivity())) {
            showMessage(
                requireActivity(),
                getString(R.string.you_cannot_report_own_video),
                "WARNING"
            )
            return
        }
        // Cleared each time the dialog opens so that earlier selections are not sent again.
        reportReason = ""
        val reportVideoDialog = Dialog(requireContext())
        reportVideoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        reportVideoDialog.setContentView(R.layout.report_dialog)
        reportVideoDialog.setCanceledOnTouchOutside(true)
        // No dim behind the dialog and a transparent window, so only the layout's own background
        // shows.
        reportVideoDialog.window!!.setDimAmount(0.0f)
        reportVideoDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 1 Sexual Content  2 Violent or repulsive content  3 Hateful or abusive content
        // 4 Harmful dangerous act  5 Child abuse  6 Infringes my rights  7 Promotes terrorism
        // 8 Spam or misleading
        val cb1 = reportVideoDialog.findViewById<CheckBox>(R.id.sexualContent)
        val cb2 = reportVideoDialog.findViewById<CheckBox>(R.id.violentRepulsiveContent)
        val cb3 = reportVideoDialog.findViewById<CheckBox>(R.id.hatefulOrAbusiveContent)
        val cb4 = reportVideoDialog.findViewById<CheckBox>(R.id.dangerousActContent)
        val cb5 = reportVideoDialog.findViewById<CheckBox>(R.id.childAbuseContent)
        val cb6 = reportVideoDialog.findViewById<CheckBox>(R.id.infringesMyRightsContent)
        val cb7 = reportVideoDialog.findViewById<CheckBox>(R.id.promotesTerrorismContent)
        val cb8 = reportVideoDialog.findViewById<CheckBox>(R.id.spamOrMisleadingContent)

        // Checking adds " , label" and unchecking removes every occurrence of it. Example: check A
        // then B gives " , A , B"; uncheck A gives " , B".
        cb1.setOnCheckedChangeListener { _, isChecked ->
            reportReason = if (isChecked) reportReason + " , " + cb1.text
            else reportReason.replace(" , " + cb1.text, "")
        }
        cb2.setOnCheckedChangeListener { _, isChecked ->
            reportReason = if (isChecked) reportReason + " , " + cb2.text
            else reportReason.replace(" , " + cb2.text, "")
        }
        cb3.setOnCheckedChangeListener { _, isChecked ->
            reportReason = if (isChecked) reportReason + " , " + cb3.text
            else reportReason.replace(" , " + cb3.text, "")
        }
        cb4.setOnCheckedChangeListener { _, isChecked ->
            reportReason = if (isChecked) reportReason + " , " + cb4.text
            else reportReason.replace(" , " + cb4.text, "")
        }
        cb5.setOnCheckedChangeListener { _, isChecked ->
            reportReason = if (isChecked) reportReason + " , " + cb5.text
            else reportReason.replace(" , " + cb5.text, "")
        }
        cb6.setOnCheckedChangeListener { _, isChecked ->
            reportReason = if (isChecked) reportReason + " , " + cb6.text
            else reportReason.replace(" , " + cb6.text, "")
        }
        cb7.setOnCheckedChangeListener { _, isChecked ->
            reportReason = if (isChecked) reportReason + " , " + cb7.text
            else reportReason.replace(" , " + cb7.text, "")
        }
        cb8.setOnCheckedChangeListener { _, isChecked ->
            reportReason = if (isChecked) reportReason + " , " + cb8.text
            else reportReason.replace(" , " + cb8.text, "")
        }

        reportVideoDialog.findViewById<View>(R.id.cancelBtn).setOnClickListener {
            reportVideoDialog.dismiss()
        }

        // The report is sent only when at least one box is ticked.
        reportVideoDialog.findViewById<View>(R.id.reportBtn).setOnClickListener {
            if (reportReason.trim { it <= ' ' } != "") {
                // Trim, drop the leading comma, then trim again: " , A , B" becomes ", A , B",
                // then " A , B", then "A , B".
                reportReason = reportReason.trim { it <= ' ' }.substring(1).trim { it <= ' ' }
                Log.d("MyTag", "onClick: Reason $reportReason")
                // Sends the owner, the video id, the reporter and the reasons; videoUsername and
                // videoId are asserted non-null.
                viewModel.reportVideo(
                    videoUsername!!, videoId!!, getUsername(requireActivity()), reportReason
                ).observe(this) { resource ->
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            Log.d("MyTag", "reportVideoDialog: ${resource.data?.message}")
                            if (resource.data?.message.equals(
                                    "success", ignoreCase = true
                                )
                            ) showMessage(
                                requireActivity(),
                                getString(R.string.video_is_reported),
                                "SUCCESS"
                            )
                            else showMessage(
                                requireActivity(),
                                getString(R.string.failed_to_report_video),
                                "FAILED"
                            )
                        }

                        Resource.Status.ERROR -> {
                            Log.d("MyTag", "Error Occurred " + resource.message)
                            showMessage(
                                requireActivity(),
                                getString(R.string.failed_to_report_video),
                                "FAILED"
                            )
                        }

                        Resource.Status.LOADING -> {
                            Log.d("MyTag", "Data Is Loading")
                        }
                    }
                }
                // The dialog closes as soon as the request starts; the result appears later as a
                // message from the observer.
                reportVideoDialog.dismiss()
            } else showMessage(
                requireActivity(),
                getString(R.string.select_report_reason),
                "WARNING"
            )
        }
        reportVideoDialog.show()
    }

    /**
     * Puts the text on the clipboard as plain text labelled "Copied Text" and confirms with a
     * message.
     */
    private fun copyToClipboard(context: Context, text: String) {

        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)

        showMessage(requireActivity(), getString(R.string.video_url_copied), "SUCCESS")
    }

    /**
     * Example: 1,572,864 of 20,971,520 bytes gives "1.50Mb / 20.00Mb".
     */
    private fun formatProgressText(currentBytes: Long, totalBytes: Long): String {
        return formatMegabytes(currentBytes) + " / " + formatMegabytes(totalBytes)
    }

    private fun formatMegabytes(bytes: Long): String {
        // Divides by 1,048,576 and keeps two decimals; Locale.ENGLISH keeps the decimal point a
        // dot whatever the device locale.
        return String.format(Locale.ENGLISH, "%.2fMb", bytes / (1024.0 * 1024.0))
    }

    // Returns a copy of the array with the element added at the end
    @Suppress("UNCHECKED_CAST")
    private fun <T> Array<T>.append(o: T): Array<T> = copyOf(this.size + 1).apply {
        // copyOf gives an Array<T?> whose only new slot, at the old size, is null; it is filled
        // here, which is why the unchecked cast back to Array<T> holds. Each call copies the whole
        // array.
        this[this@append.size] = o
    } as Array<T>

    /**
     * Supplied by whoever opens the sheet; it receives the chosen factor, which is always one of
     * 0.1, 0.5, 1.0, 1.5 or 2.0.
     */
    interface SpeedListener {
        fun setPlaybackSpeed(speed: Float)
    }
}
