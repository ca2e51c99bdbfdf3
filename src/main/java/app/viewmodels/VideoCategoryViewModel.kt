/*
 * Fetches one page of videos for a user and category through ApiService, on a scope owned by this
 * ViewModel. The result arrives later through VideoCategoryCallback on the returned LiveData.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiService
import app.model2.MainVideosModel
import com.valleren.starherowe.data.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class VideoCategoryViewModel : ViewModel() {

    private val repository = ApiService()
    /**
     * SupervisorJob keeps one failed request from cancelling the scope and the other requests
     * still running.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun getCategoryVideos(username: String, category:String,page:Int): MutableLiveData<Resource<MainVideosModel>> {
        val result = MutableLiveData<Resource<MainVideosModel>>()
        val json = JSONObject()
        try {
            json.put("authToken","YOUR_AUTH_TOKEN")
            json.put("username",username)
            json.put("category",category)
        } catch (e: JSONException) { e.printStackTrace() }

        scope.launch {
            // The Int page is sent as text, e.g. 3 becomes "3".
            repository.getCategoryVideos(page.toString(),json, VideoCategoryCallback(result))
        }

        return result
    }

    override fun onCleared() {
        // Cancels requests still running once the ViewModel is cleared. After this the scope
        // cannot launch again.
        scope.cancel()
        super.onCleared()
    }
}
