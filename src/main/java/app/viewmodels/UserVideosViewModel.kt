/*
 * Pages through a user's videos and deletes a video. Each request builds a JSON body, launches the
 * ApiService call on the IO dispatcher and hands back a LiveData that the callback fills. The
 * generic post and fail keep each LiveData's own model type, so getUserVideos yields
 * Resource<MainVideosModel> and deleteUserVideos yields Resource<DefaultModel> without casts.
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

class UserVideosViewModel : ViewModel() {
    private val repository: ApiService = ApiService()

    /** One page of the videos posted by username, as seen by realUser; the page goes in the query string. */
    fun getUserVideos(username: String, realUser: String, page: Int): MutableLiveData<Resource<MainVideosModel>> {
        val liveData = MutableLiveData<Resource<MainVideosModel>>()
        val jsonObject = JSONObject()
        try {
            jsonObject.put("authToken", "YOUR_AUTH_TOKEN")
            jsonObject.put("username", username)
            jsonObject.put("realUser", realUser)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The method returns before the launched call finishes, so the LiveData starts empty and
        // observers see nothing until the reply.
        CoroutineScope(Dispatchers.IO).launch {
            // The page number travels apart from the body, turned into text: page 3 goes as "3".
            repository.getUserVideos(page.toString(), jsonObject, object : ApiCallback<MainVideosModel> {
                override fun onSuccess(model: MainVideosModel?) = post(liveData, model)
                override fun onError(error: ApiError?) = fail(liveData, error)
            })
        }
        return liveData
    }

    /** The screen passes only the video id (it lists the viewer's own videos), so no username is sent. */
    fun deleteUserVideos(videoId: String): MutableLiveData<Resource<DefaultModel>> {
        val liveData = MutableLiveData<Resource<DefaultModel>>()
        val jsonObject = JSONObject()
        try {
            jsonObject.put("authToken", "YOUR_AUTH_TOKEN")
            jsonObject.put("videoID", videoId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        CoroutineScope(Dispatchers.IO).launch {
            repository.deleteVideo(jsonObject, object : ApiCallback<DefaultModel> {
                override fun onSuccess(model: DefaultModel?) = post(liveData, model)
                override fun onError(error: ApiError?) = fail(liveData, error)
            })
        }
        return liveData
    }

    /**
     * Generic over T so both requests can share it: a non-null model becomes SUCCESS, and a null
     * one becomes ERROR with a fixed text.
     */
    private fun <T> post(liveData: MutableLiveData<Resource<T>>, model: T?) {
        if (model != null) liveData.value = Resource(Resource.Status.SUCCESS, model, null)
        else liveData.value = Resource(Resource.Status.ERROR, null, "No Data Returned From Server")
    }

    /**
     * An ApiError's message, body, details, code and response are joined into one ERROR text; a
     * missing error gets a fixed text.
     */
    private fun <T> fail(liveData: MutableLiveData<Resource<T>>, error: ApiError?) {
        if (error != null)
            liveData.value = Resource(Resource.Status.ERROR, null,
                "MESSAGE = ${error.message}, BODY = ${error.body}, DETAILS = ${error.details}, " +
                        "CODE = ${error.code}, RESPONSE = ${error.response}")
        else liveData.value = Resource(Resource.Status.ERROR, null, "Unknown Error Occurred")
    }
}
