/*
 * Each feed request builds its JSON body, starts the ApiService call on the IO dispatcher and
 * returns a new LiveData that a FeedCallback fills. Like, unlike and the view count differ only in
 * which ApiService method they call. They pass that method as a lambda to videoAction, which
 * builds the body and the callback once. getForYouVideos has its own body without a videoID and
 * sends the page apart from it.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiCallback
import api.ApiError
import api.ApiService
import app.model2.DefaultModel
import app.model2.MainVideosModel
import com.valleren.starherowe.data.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * The feed's requests: the "for you" pages, like / unlike and the view count. The video actions
 * all send {authToken, username, videoID}.
 */
class VideoFeedViewModel : ViewModel() {

    private val repository = ApiService()

    fun getForYouVideos(username: String, page: Int): MutableLiveData<Resource<MainVideosModel>> {
        val liveData = MutableLiveData<Resource<MainVideosModel>>()
        val params = JSONObject()
        try {
            params.put("authToken", "YOUR_AUTH_TOKEN")
            params.put("username", username)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        CoroutineScope(Dispatchers.IO).launch {
            // The page goes as text beside the body, e.g. page 2 as "2".
            repository.getForYouVideos(page.toString(), params, FeedCallback(liveData))
        }
        return liveData
    }

    fun likeVideo(username: String, videoID: String) = videoAction(username, videoID) { params, callback ->
        repository.likeVideo(params, callback)
    }

    fun unLikeVideo(username: String, videoID: String) = videoAction(username, videoID) { params, callback ->
        repository.unLikeVideo(params, callback)
    }

    fun updateVideoViews(username: String, videoID: String) = videoAction(username, videoID) { params, callback ->
        repository.updateVideoViews(params, callback)
    }

    /**
     * request is a suspend lambda because it runs inside the launched coroutine; it receives the
     * prepared body and a callback bound to this call's LiveData.
     */
    private fun videoAction(
        username: String,
        videoID: String,
        request: suspend (JSONObject, ApiCallback<DefaultModel>) -> Unit
    ): MutableLiveData<Resource<DefaultModel>> {
        val liveData = MutableLiveData<Resource<DefaultModel>>()
        val params = JSONObject()
        try {
            params.put("authToken", "YOUR_AUTH_TOKEN")
            params.put("username", username)
            params.put("videoID", videoID)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        CoroutineScope(Dispatchers.IO).launch {
            // A new FeedCallback per call keeps replies apart: two quick likes fill two different
            // LiveData.
            request(params, FeedCallback(liveData))
        }
        return liveData
    }

    /**
     * A null model and a failed request both become ERROR, so observers never get SUCCESS with
     * null data.
     */
    private class FeedCallback<T>(private val liveData: MutableLiveData<Resource<T>>) : ApiCallback<T> {
        override fun onSuccess(data: T?) {
            liveData.value = if (data != null) Resource(Resource.Status.SUCCESS, data, null)
            else Resource(Resource.Status.ERROR, null, "No Data Returned From Server")
        }

        override fun onError(error: ApiError?) {
            // A present error's fields are joined into one text, e.g. "MESSAGE = …, CODE = …"; a
            // null error falls through the elvis to a fixed text.
            liveData.value = Resource(Resource.Status.ERROR, null, error?.let {
                "MESSAGE = ${it.message}, BODY = ${it.body}, DETAILS = ${it.details}, " +
                        "CODE = ${it.code}, RESPONSE = ${it.response}"
            } ?: "Unknown Error Occurred")
        }
    }
}
