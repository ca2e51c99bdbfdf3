/*
 * Sends a star credit (username, star count and reason) as a JSON body through
 * ApiService.addUserStars from the IO dispatcher. The returned LiveData receives one Resource when
 * the callback answers.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiCallback
import api.ApiError
import api.ApiService
import app.model2.DefaultModel
import com.valleren.starherowe.data.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class PlayGamesViewModel : ViewModel() {
    private val repository: ApiService = ApiService()

    /** Credits the game's stars; the data of a SUCCESS is a DefaultModel whose message tells whether they were added. */
    fun addUserStars(username: String, stars: String, reason: String): MutableLiveData<Resource<Any>> {
        val liveData = MutableLiveData<Resource<Any>>()
        val jsonObject = JSONObject()
        try {
            jsonObject.put("authToken", "YOUR_AUTH_TOKEN")
            jsonObject.put("username", username)
            // stars is sent as the string the caller gives, and nothing here checks that it is a
            // number.
            jsonObject.put("stars", stars)
            jsonObject.put("reason", reason)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        CoroutineScope(Dispatchers.IO).launch {
            repository.addUserStars(jsonObject, object : ApiCallback<DefaultModel> {
                override fun onSuccess(model: DefaultModel?) {
                    // A null model becomes ERROR, so observers never read SUCCESS without data.
                    if (model != null) liveData.value = Resource(Resource.Status.SUCCESS, model, null)
                    else liveData.value = Resource(Resource.Status.ERROR, null, "No Data Returned From Server")
                }

                override fun onError(error: ApiError?) {
                    // Every ApiError field goes into one text, e.g. "MESSAGE = ..., BODY = ...,
                    // CODE = ...", for the caller to show or log; a null error gets a fixed text
                    // instead.
                    if (error != null)
                        liveData.value = Resource(Resource.Status.ERROR, null,
                            "MESSAGE = ${error.message}, BODY = ${error.body}, DETAILS = ${error.details}, " +
                                    "CODE = ${error.code}, RESPONSE = ${error.response}")
                    else liveData.value = Resource(Resource.Status.ERROR, null, "Unknown Error Occurred")
                }
            })
        }
        return liveData
    }
}
