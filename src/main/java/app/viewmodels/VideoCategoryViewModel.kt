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

/**
 * Each call returns a new LiveData, so an observer sees only the result of that one request.
 */
class VideoCategoryViewModel : ViewModel() {

    private val repository = ApiService()

    fun getCategoryVideos(username: String, category:String,page:Int): MutableLiveData<Resource<MainVideosModel>> {
        val result = MutableLiveData<Resource<MainVideosModel>>()
        val json = JSONObject()
        try {
            json.put("authToken","YOUR_AUTH_TOKEN")
            json.put("username",username)
            json.put("category",category)
        } catch (e: JSONException) { e.printStackTrace() }

        CoroutineScope(Dispatchers.IO).launch {
            // The page goes to the API as a string, e.g. 2 becomes "2".
            repository.getCategoryVideos(page.toString(),json, VideoCategoryCallback(result))
        }

        return result
    }
}
