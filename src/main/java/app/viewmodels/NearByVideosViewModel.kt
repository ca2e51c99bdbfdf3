/*
 * Fetches videos near a location for a user. It builds a JSON body from the username, address,
 * coordinates and state, then passes it with the page number to ApiService on the IO dispatcher.
 * It returns a LiveData that the callback fills later. Errors and empty successes become ERROR
 * resources with text, and a non-null model becomes SUCCESS.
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

class NearByVideosViewModel: ViewModel() {

    private val repository= ApiService()

    /**
     * Latitude and longitude arrive and are sent as strings rather than numbers, so the caller
     * decides their format, for example "12.5".
     */
    fun getNearByVideos(username: String, address: String, latitude: String, longitude: String, state: String, page: Int): MutableLiveData<Resource<MainVideosModel>> {
        val liveData = MutableLiveData<Resource<MainVideosModel>>()
        val jsonObject = JSONObject()
        try {
            jsonObject.put("authToken", "YOUR_AUTH_TOKEN")
            jsonObject.put("username", username)
            jsonObject.put("address", address)
            jsonObject.put("latitude", latitude)
            jsonObject.put("longitude", longitude)
            jsonObject.put("state", state)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        CoroutineScope(Dispatchers.IO).launch {
            // The page is converted to text, so page 3 goes as "3" beside the body.
            repository.getNearByVideos(page.toString(), jsonObject, object : ApiCallback<MainVideosModel?> {

                override fun onError(apiError: ApiError?) {
                    if (apiError != null) {
                        // The ERROR text lists the message, body, details, code and response in
                        // that order.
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
                        // A success without a model becomes ERROR, so observers never get SUCCESS
                        // with null data.
                        val myResource = Resource<MainVideosModel>(Resource.Status.ERROR, null, "No Data Returned From Server")
                        liveData.value = myResource
                    }
                }

            })

        }
        return liveData
    }

}
