/*
 * Builds a JSON request body for one user's liked videos and passes it, with the page number, to
 * ApiService from a coroutine on the IO dispatcher. The method returns a LiveData right away, and
 * the callback fills it later. The callback turns the reply into a Resource: SUCCESS with the
 * model, or ERROR with a message and no data.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiService
import app.model2.MainVideosModel
import api.ApiCallback
import com.valleren.starherowe.data.Resource
import api.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class LikedVideosViewModel: ViewModel() {

    private val repository= ApiService()

    /**
     * Each call makes a new LiveData, so an observer must attach to the object this call returns;
     * it stays empty until a callback sets it.
     */
    fun getUserLikedVideos(username: String, realUser: String, myPage: Int): MutableLiveData<Resource<MainVideosModel>> {
        val liveData = MutableLiveData<Resource<MainVideosModel>>()
        val jsonObject = JSONObject()
        try {
            jsonObject.put("authToken", "YOUR_AUTH_TOKEN")
            jsonObject.put("username", username)
            jsonObject.put("realUser", realUser)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        CoroutineScope(Dispatchers.IO).launch {
            // The page is sent as text, so myPage 2 goes as "2" beside the JSON body built above.
            repository.getUserLikedVideos(myPage.toString(), jsonObject, object : ApiCallback<MainVideosModel?> {

                override fun onError(apiError: ApiError?) {
                    if (apiError != null) {
                        val error = "MESSAGE = ${apiError.message}, BODY = ${apiError.body}, DETAILS = ${apiError.details}, CODE = ${apiError.code}, RESPONSE = ${apiError.response}"
                        val myResource = Resource<MainVideosModel>(Resource.Status.ERROR, null, error)
                        liveData.value = myResource
                    } else {
                        val myResource = Resource<MainVideosModel>(Resource.Status.ERROR, null, "Unknown Error Occurred")
                        liveData.value = myResource
                    }
                }

                override fun onSuccess(data: MainVideosModel?) {
                    if (data != null) {
                        val myResource = Resource(Resource.Status.SUCCESS, data, null)
                        liveData.value = myResource
                    } else {
                        // A successful reply with null data is still reported as ERROR, so
                        // observers see SUCCESS only with a non-null model.
                        val myResource = Resource<MainVideosModel>(Resource.Status.ERROR, null, "No Data Returned From Server")
                        liveData.value = myResource
                    }
                }

            })

        }
        return liveData
    }

}
