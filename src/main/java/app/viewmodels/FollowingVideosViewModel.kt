/*
 * Requests one page of videos for a user: it builds a JSON body, calls ApiService on an IO
 * coroutine and returns a LiveData that FollowingVideosCallback fills once the call reports back.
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

class FollowingVideosViewModel : ViewModel() {

    private val repository = ApiService()

    fun getFollowingVideos(username: String, page: Int): MutableLiveData<Resource<MainVideosModel>> {
        val result = MutableLiveData<Resource<MainVideosModel>>()

        val followingVideosJson = JSONObject()
        try {
            followingVideosJson.put(
                "authToken",
                "YOUR_AUTH_TOKEN"
            )
            followingVideosJson.put("username", username)
        } catch (e1: JSONException) {
            e1.printStackTrace()
        }

        CoroutineScope(Dispatchers.IO).launch {
            // The page number is turned into text inside the coroutine, e.g. page 2 becomes "2",
            // before the repository call.
            val pageStr = page.toString()
            repository.getFollowingVideos(pageStr, followingVideosJson, FollowingVideosCallback(result))
        }

        return result
    }

}
