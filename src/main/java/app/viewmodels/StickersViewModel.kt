/*
 * Fetches the sticker list from ApiService and exposes it as a Resource in LiveData. getStickers
 * sends only an auth token, runs the call in an IO-dispatcher coroutine and returns an empty
 * LiveData at once; StickersCallback then posts one SUCCESS or ERROR Resource into it.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiService
import app.model2.StickersModel
import com.valleren.starherowe.data.Resource
import api.ApiError
import api.ApiCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class StickersViewModel : ViewModel() {

    private val repository: ApiService = ApiService()

    /**
     * A non-null model gives SUCCESS with no message, while a null model or any error gives ERROR
     * with null data and a text message.
     */
    private class StickersCallback(private val liveData: MutableLiveData<Resource<StickersModel>>) : ApiCallback<StickersModel> {
        override fun onError(error: ApiError?) {
            if (error != null) {
                val errorMessage = "MESSAGE = " + error.message + ", BODY = " + error.body + ", DETAILS = " + error.details + ", CODE = " + error.code + ", RESPONSE = " + error.response
                liveData.postValue(Resource(Resource.Status.ERROR, null, errorMessage))
            } else {
                liveData.postValue(Resource(Resource.Status.ERROR, null, "Unknown Error Occurred"))
            }
        }

        override fun onSuccess(model: StickersModel?) {
            if (model != null) {
                liveData.postValue(Resource(Resource.Status.SUCCESS, model, null))
            } else {
                liveData.postValue(Resource(Resource.Status.ERROR, null, "No Data Returned From Server"))
            }
        }
    }

    fun getStickers(): MutableLiveData<Resource<StickersModel>> {
        // Each call creates and returns its own LiveData, so a UI that calls getStickers twice
        // must observe the second instance to see the second result.
        val _stickersResource = MutableLiveData<Resource<StickersModel>>()
        val params = JSONObject()
        try {
            params.put("authToken", "YOUR_AUTH_TOKEN")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        CoroutineScope(Dispatchers.IO).launch {
            repository.getStickers(params, StickersCallback(_stickersResource))
        }

        return _stickersResource
    }

}
