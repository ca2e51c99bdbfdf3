/*
 * Gathers the publishing details for one video file and then either registers the video on the
 * server or copies it into the drafts folder. onCreate checks that the file exists, wires the
 * adapters and starts loadThumbnails. The cover frames it writes to the cache fill thumbs, while
 * the chosen index lives in PreferenceStore rather than in this class. Every edit of the
 * description runs onDescriptionChanged, which reads the word before the cursor and, for # or @,
 * refills hashtags or users in place so their adapters show the new suggestions. Posting runs
 * strictly in order: local checks, video upload, cover upload, then addNewVideo, with setBusy
 * locking both action buttons meanwhile.
 */
package com.valleren.starherowe.activities

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api.ApiError
import api.ApiService
import app.adapter.FileListAdapter
import app.adapter.LanguageAdapter
import app.adapter.StatsAdapter
import app.adapter.UserSearchAdapter
import app.binding.PublishVideoBinding
import app.listener.FileActionListener
import app.model2.DefaultModel
import app.model2.HashtagsModel
import app.model2.SearchUserModel
import app.prefs.AppConstants
import app.prefs.PreferenceStore
import app.util.DialogUtils
import app.util.showMessage
import app.viewmodels.SearchUserViewModel
import com.valleren.starherowe.R
import com.valleren.starherowe.data.Resource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The last step after editing, or a tap on a draft: the video at the extra "Publish Video Path" gets a description
 * (#hashtags and @mentions suggested as they are typed), a language, a cover frame and the comment/duet switches, and
 * is then either posted (the video and its cover are uploaded, then addNewVideo registers them) or kept in the
 * drafts folder (AppConstants.draftsPath).
 */
class PublishVideoActivity : AppCompatActivity(), View.OnClickListener, LanguageAdapter.LanguageCallback,
    FileActionListener, UserSearchAdapter.OnUserSelectedListener, StatsAdapter.StatsListener {

    private lateinit var binding: PublishVideoBinding
    /**
     * Shows the cover frames; it must exist before loadThumbnails finishes, because that method
     * fills thumbs and refreshes this adapter.
     */
    private lateinit var thumbAdapter: FileListAdapter
    private val searchUserViewModel: SearchUserViewModel by viewModels()
    private val repository = ApiService()
    private var videoPath = ""
    private var language = ""
    /**
     * Paths of the cover JPEGs, written once by loadThumbnails; the selected one is found by the
     * index stored in PreferenceStore.
     */
    private val thumbs = ArrayList<String>()
    /**
     * Backing list shared with the UserSearchAdapter; it is cleared and refilled in place so the
     * adapter keeps seeing the same list.
     */
    private val users = ArrayList<SearchUserModel.SearchUserData>()
    /**
     * The LiveData of the latest user search, kept so its observer can be removed when a newer
     * search starts.
     */
    private var userSearch: LiveData<*>? = null
    /**
     * Backing list shared with the StatsAdapter, refilled in place like users.
     */
    private val hashtags = ArrayList<HashtagsModel.Hashtag>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PublishVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DialogUtils.setupToolbar(this, binding.topBar)

        // A missing extra becomes "", which is never an existing file, so it takes the failure
        // branch below.
        videoPath = intent.getStringExtra("Publish Video Path") ?: ""
        if (!File(videoPath).isFile) {
            showMessage(this, getString(R.string.file_does_not_exist), "FAILED")
            finish()
            return
        }
        binding.loading.visibility = View.GONE
        binding.hashTagsRecyclerView.visibility = View.GONE
        binding.usersRecyclerView.visibility = View.GONE
        binding.allowCommentCheckbox.isChecked = true
        binding.allowDuetCheckbox.isChecked = true

        binding.hashTagsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.hashTagsRecyclerView.adapter = StatsAdapter(this, hashtags, this)
        binding.usersRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.usersRecyclerView.adapter = UserSearchAdapter(this, users, this)
        binding.languagesRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.languagesRecyclerView.adapter = LanguageAdapter(this, this)
        // Resets the stored cover choice before any frame exists, so the adapter and postVideo
        // start from index 0.
        PreferenceStore.setSelectedThumb(this, 0)
        thumbAdapter = FileListAdapter(thumbs, this, this)
        binding.thumbnailRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.thumbnailRecyclerView.adapter = thumbAdapter
        loadThumbnails()

        binding.descriptionTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every change, including text inserted by startTag or replaceCurrentWord, reruns the
            // suggestion lookup.
            override fun afterTextChanged(s: Editable?) = onDescriptionChanged()
        })
        for (view in listOf(binding.backBtn, binding.addHashTagBtn, binding.addFriendBtn, binding.draftBtn, binding.postBtn)) {
            view.setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backBtn -> finish()
            R.id.addHashTagBtn -> startTag("#")
            R.id.addFriendBtn -> startTag("@")
            R.id.draftBtn -> saveDraft()
            R.id.postBtn -> postVideo()
        }
    }

    /** Cover choices: frames at five points of the video, saved as JPEG files in the cache; the first is selected. */
    private fun loadThumbnails() {
        lifecycleScope.launch(Dispatchers.IO) {
            val frames = ArrayList<String>()
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(videoPath)
                // Duration is in milliseconds; a missing or non-numeric value becomes 0.
                val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
                // getFrameAtTime takes microseconds, hence the factor 1000; a 10,000 ms video
                // gives 0, 2,000,000, 4,000,000, 6,000,000 and 8,000,000 µs, so the last moment is
                // never sampled, and an unknown duration gives a single frame at 0.
                val times = if (duration > 0) (0 until 5).map { duration * 1000 * it / 5 } else listOf(0L)
                val folder = File(cacheDir, "thumbs").apply { mkdirs() }
                for (time in times) {
                    // A time without a frame is skipped, so fewer than five covers can come back.
                    val frame = retriever.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST_SYNC) ?: continue
                    val file = File(folder, DialogUtils.generateFileName(".jpg"))
                    FileOutputStream(file).use { frame.compress(Bitmap.CompressFormat.JPEG, 85, it) }
                    frames.add(file.path)
                }
            } catch (e: RuntimeException) {
                Log.d("MyTag", "loadThumbnails: ${e.message}")
            } finally {
                retriever.release()
            }
            // The list and adapter are only touched on the main thread, after all frames are
            // written.
            withContext(Dispatchers.Main) {
                thumbs.addAll(frames)
                thumbAdapter.setLoading(false)
                thumbAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onFileClick(position: Int, path: String) {
        PreferenceStore.setSelectedThumb(this, position)
        // A full refresh, so both the previously and the newly selected frame are redrawn.
        thumbAdapter.notifyDataSetChanged()
    }

    /** "Aa English" → "English", as the videos carry it. */
    override fun onLanguageSelected(language: String) {
        // A value without a space is kept whole.
        this.language = language.substringAfter(' ')
    }

    /** The word being typed: from the last space or line break before the cursor up to it. */
    private fun currentWord(): String {
        val text = binding.descriptionTxt.text.toString()
        // selectionEnd can be -1 without a selection, so it is clamped into the text.
        val end = binding.descriptionTxt.selectionEnd.coerceIn(0, text.length)
        // Spaces and line breaks are the only separators; for "Hi #fu" with the cursor at the end
        // this gives "#fu".
        return text.substring(0, end).substringAfterLast(' ').substringAfterLast('\n')
    }

    private fun startTag(sign: String) {
        val text = binding.descriptionTxt.text!!
        val at = binding.descriptionTxt.selectionEnd.coerceIn(0, text.length)
        binding.descriptionTxt.requestFocus()
        // Adds a separating space only after a non-space character: "nice|" becomes "nice #",
        // while "nice |" becomes "nice #". The edit then fires onDescriptionChanged with the bare
        // sign as the current word.
        text.insert(at, if (at > 0 && !text[at - 1].isWhitespace()) " $sign" else sign)
    }

    private fun replaceCurrentWord(with: String) {
        val end = binding.descriptionTxt.selectionEnd.coerceIn(0, binding.descriptionTxt.text!!.length)
        // Replaces back to the start of the current word: with "go #ca" and the cursor at 6, the
        // word "#ca" spans 3..6. The trailing space in each replacement makes the next current
        // word empty, which hides both lists.
        binding.descriptionTxt.text!!.replace(end - currentWord().length, end, with)
    }

    /** A word starting with # lists matching hashtags, one starting with @ matching users; a tap completes it. */
    private fun onDescriptionChanged() {
        val word = currentWord()
        binding.hashTagsRecyclerView.visibility = if (word.startsWith("#")) View.VISIBLE else View.GONE
        binding.usersRecyclerView.visibility = if (word.startsWith("@")) View.VISIBLE else View.GONE
        // Each keystroke inside a tag starts a new search; stale replies are filtered in the
        // callbacks.
        if (word.startsWith("#")) searchHashtags(word)
        if (word.startsWith("@")) searchUsers(word)
    }

    private fun searchHashtags(word: String) {
        // The leading sign is dropped, so a bare "#" searches with an empty term.
        val params = JSONObject().put("authToken", "YOUR_AUTH_TOKEN").put("searchTerm", word.substring(1))
        lifecycleScope.launch(Dispatchers.IO) {
            repository.searchHashtag(params, "1", word, object : ApiCallback<HashtagsModel> {
                override fun onSuccess(data: HashtagsModel?) {
                    // A reply for a word that is no longer being typed is dropped.
                    if (data == null || currentWord() != word) return
                    // Replaced in place, because the adapter holds this list.
                    hashtags.clear()
                    hashtags.addAll(data.hashtags)
                    binding.hashTagsRecyclerView.adapter?.notifyDataSetChanged()
                }

                override fun onError(error: ApiError?) {
                    Log.d("MyTag", "searchHashtag: ${error?.message}")
                }
            })
        }
    }

    private fun searchUsers(word: String) {
        // The previous search's observer is detached, so only the newest LiveData can fill the
        // list.
        userSearch?.removeObservers(this)
        val search = searchUserViewModel.searchUser(word.substring(1), 1, word)
        userSearch = search
        search.observe(this) { resource ->
            if (resource.status == Resource.Status.SUCCESS && currentWord() == word) {
                users.clear()
                // A successful resource is taken to carry data; the list is replaced in place for
                // the adapter.
                users.addAll(resource.data!!.users)
                binding.usersRecyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * removePrefix gives exactly one # whether or not the name already has it.
     */
    override fun onNameClicked(name: String) = replaceCurrentWord("#" + name.removePrefix("#") + " ")

    override fun onUserSelected(username: String) = replaceCurrentWord("@$username ")

    /**
     * Disabling both buttons keeps a second post or draft from starting while one is running.
     */
    private fun setBusy(busy: Boolean) {
        binding.loading.visibility = if (busy) View.VISIBLE else View.GONE
        binding.postBtn.isEnabled = !busy
        binding.draftBtn.isEnabled = !busy
    }

    /** Copies the video into the drafts folder under a new name; a video that is already a draft stays as it is. */
    private fun saveDraft() {
        val source = File(videoPath)
        val drafts = File(AppConstants.draftsPath)
        setBusy(true)
        lifecycleScope.launch {
            // The || short-circuits: a file already in the drafts folder counts as saved without
            // copying. File equality compares the path strings as written.
            val saved = source.parentFile == drafts || withContext(Dispatchers.IO) {
                try {
                    drafts.mkdirs()
                    // copyTo does not overwrite; an existing target throws
                    // FileAlreadyExistsException, an IOException, and ends in the failure message.
                    source.copyTo(File(drafts, DialogUtils.generateFileName(".mp4")))
                    true
                } catch (e: IOException) {
                    Log.d("MyTag", "saveDraft: ${e.message}")
                    false
                }
            }
            setBusy(false)
            if (saved) {
                showMessage(this@PublishVideoActivity, getString(R.string.draft_saved_success), "SUCCESS")
                finish()
            } else {
                showMessage(this@PublishVideoActivity, getString(R.string.unable_to_save_draft), "FAILED")
            }
        }
    }

    /**
     * Needs a login and the accepted terms, and stays within the daily limit of the settings (daily_video_post_limit,
     * counted here per day; the server refuses past it too, and its message is shown).
     */
    private fun postVideo() {
        // Each check ends the method with its message via return.
        if (!PreferenceStore.isLoggedIn(this)) return showMessage(this, getString(R.string.login_required), "INFO")
        if (!binding.termsConditionsCheckbox.isChecked) return showMessage(this, getString(R.string.accept_terms_to_post), "INFO")
        val prefs = getSharedPreferences(AppConstants.prefsName, MODE_PRIVATE)
        // The day key uses the device's time zone, so the count restarts at local midnight.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // The stored count applies only to today: a "Posted Date" of yesterday with 3 posts gives
        // 0.
        val postedToday = if (prefs.getString("Posted Date", "") == today) prefs.getInt("Posted Today", 0) else 0
        if (postedToday >= AppConstants.dailyVideoPostLimit) {
            return showMessage(this, getString(R.string.daily_post_limit_reached, AppConstants.dailyVideoPostLimit), "INFO")
        }
        setBusy(true)
        lifecycleScope.launch {
            val token = JSONObject().put("authToken", "YOUR_AUTH_TOKEN")
            // The video goes first; its address is null when the upload failed.
            val videoUrl = upload(token, File(videoPath))
            val thumb = thumbs.getOrNull(PreferenceStore.getSelectedThumb(this@PublishVideoActivity))
            // The cover is uploaded only after the video succeeded. With no cover at the stored
            // index, "" is sent as the cover address.
            val thumbUrl = if (videoUrl == null || thumb == null) "" else upload(token, File(thumb))
            // A failed video or cover upload ends here, before addNewVideo, and the screen stays
            // open for another try.
            if (videoUrl == null || thumbUrl == null) {
                setBusy(false)
                showMessage(this@PublishVideoActivity, getString(R.string.video_upload_failed), "FAILED")
                return@launch
            }
            val params = JSONObject().apply {
                put("authToken", "YOUR_AUTH_TOKEN")
                put("username", PreferenceStore.getUsername(this@PublishVideoActivity))
                put("video_url", videoUrl)
                put("video_thumb", thumbUrl)
                put("description", binding.descriptionTxt.text.toString().trim())
                put("language", language)
                put("address", AppConstants.STATE)
                put("latitude", AppConstants.LATITUDE)
                put("longitude", AppConstants.LONGITUDE)
                put("is_comment_allowed", binding.allowCommentCheckbox.isChecked)
                put("is_duet_allowed", binding.allowDuetCheckbox.isChecked)
            }
            // The request is started on the IO dispatcher; the outcome arrives through the
            // callback below.
            withContext(Dispatchers.IO) {
                repository.addNewVideo(params, object : ApiCallback<DefaultModel> {
                    override fun onSuccess(data: DefaultModel?) {
                        setBusy(false)
                        // Success is recognised only by a message of "success" in any case. Any
                        // other message, such as the server's own refusal past the daily limit, is
                        // shown as the failure text.
                        if (data == null || !data.message.equals("success", ignoreCase = true)) {
                            showMessage(this@PublishVideoActivity, data?.message ?: getString(R.string.some_error_occurred), "FAILED")
                            return
                        }
                        // Counted only after the server confirms, using the count read before the
                        // upload, so 2 posts today become 3 under today's date.
                        prefs.edit().putString("Posted Date", today).putInt("Posted Today", postedToday + 1).apply()
                        // A posted draft leaves the drafts.
                        if (File(videoPath).parentFile == File(AppConstants.draftsPath)) File(videoPath).delete()
                        showMessage(this@PublishVideoActivity,
                            if (data.starsAdded) getString(R.string.video_posted_stars, AppConstants.postVideoStars) else getString(R.string.video_posted_success),
                            "SUCCESS")
                        // Back to the main screen, closing the camera and editor screens above it.
                        startActivity(Intent(this@PublishVideoActivity, MainActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                        finish()
                    }

                    override fun onError(error: ApiError?) {
                        setBusy(false)
                        Log.d("MyTag", "addNewVideo: ${error?.message} ${error?.body}")
                        showMessage(this@PublishVideoActivity, getString(R.string.some_error_occurred), "FAILED")
                    }
                })
            }
        }
    }

    /** The stored file's address, or null when the upload failed. */
    private suspend fun upload(params: JSONObject, file: File): String? {
        // Bridges the callback API to this suspend function: either callback completes it once,
        // and await below resumes with that value.
        val url = CompletableDeferred<String?>()
        withContext(Dispatchers.IO) {
            repository.uploadFile(params, file, object : ApiCallback<String> {
                override fun onSuccess(data: String?) {
                    // A success that carries no address also gives null, which the caller treats
                    // as a failed upload.
                    url.complete(data)
                }

                override fun onError(error: ApiError?) {
                    Log.d("MyTag", "upload: ${error?.message} ${error?.body}")
                    url.complete(null)
                }
            })
        }
        return url.await()
    }
}
