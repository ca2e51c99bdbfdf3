/*
 * Requests one page of videos for a hashtag and hands back a LiveData that HashTagVideosCallback
 * later sets to the result. The JSON body holds authToken, username and hashtag. The page number
 * travels separately as a string.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiService
import app.model2.MainVideosModel
import com.valleren.starherowe.data.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class HashTagVideosViewModel : ViewModel() {

    private val repository: ApiService = ApiService()

    fun getHashTagVideos(username: String, hashtag: String, page: Int): MutableLiveData<Resource<MainVideosModel>> {
        val liveData = MutableLiveData<Resource<MainVideosModel>>()
        val listHashtagVideosJson = JSONObject()
        // If building the JSON fails, the error is only printed and the call still goes out.
        try {
            listHashtagVideosJson.put(
                "authToken",
                "YOUR_AUTH_TOKEN"
            )
            listHashtagVideosJson.put("username", username)
            listHashtagVideosJson.put("hashtag", hashtag)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        CoroutineScope(Dispatchers.IO).launch {
            // page is converted with toString, so page 2 is passed as "2". Each call gets its own
            // callback and LiveData.
            repository.getHashtagVideos(page.toString(), listHashtagVideosJson, HashTagVideosCallback(liveData))
        }
        return liveData
    }
}
