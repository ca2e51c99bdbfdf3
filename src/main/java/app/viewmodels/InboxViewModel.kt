/*
 * Fetches inbox data for a user: a page of notifications filtered by notice type, and the details
 * of a single video. Both methods follow the same steps. They build a JSON body with authToken and
 * username, launch the ApiService call on an IO coroutine, and return a new LiveData at once.
 * NoticesCallback or VideoDataCallback fills that LiveData when the response arrives.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiService
import app.model2.NotificationsModel
import app.model2.VideoListModel
import com.valleren.starherowe.data.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class InboxViewModel : ViewModel() {

    private val repository: ApiService = ApiService()

    fun getNotices(
        username: String,
        page: Int,
        noticeType: String
    ): MutableLiveData<Resource<NotificationsModel>> {
        val liveData: MutableLiveData<Resource<NotificationsModel>> = MutableLiveData()
        val getANoticesJson = JSONObject()
        try {
            getANoticesJson.put(
                "authToken",
                "YOUR_AUTH_TOKEN"
            )
            getANoticesJson.put("username", username)
            getANoticesJson.put("noticeType", noticeType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The page number goes to ApiService as a string outside the JSON body, e.g. page 3
        // becomes "3".
        CoroutineScope(Dispatchers.IO).launch {
            repository.getUserNotifications(
                page.toString(),
                getANoticesJson,
                NoticesCallback(liveData)
            )
        }
        return liveData
    }

    /**
     * Unlike getNotices, this sends no page, only the user and the videoID, and the result is a
     * VideoListModel.
     */
    fun getVideoData(username: String, videoID: String): MutableLiveData<Resource<VideoListModel>> {
        val liveData: MutableLiveData<Resource<VideoListModel>> = MutableLiveData()
        val getVideoJson = JSONObject()
        try {
            getVideoJson.put(
                "authToken",
                "YOUR_AUTH_TOKEN"
            )
            getVideoJson.put("username", username)
            getVideoJson.put("videoID", videoID)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        CoroutineScope(Dispatchers.IO).launch {
            repository.getVideoData(getVideoJson, VideoDataCallback(liveData))
        }
        return liveData
    }
}
