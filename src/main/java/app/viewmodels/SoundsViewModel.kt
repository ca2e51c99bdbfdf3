/*
 * Requests the sounds of one category from ApiService and passes the outcome to the UI as a
 * Resource wrapped in LiveData. getSounds fills a JSON parameter object, starts the call in a
 * coroutine on the IO dispatcher and returns its LiveData straight away, before any result exists.
 * SoundsCallback later posts a SUCCESS or ERROR Resource into that same LiveData.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiService
import app.model2.SoundsCategoryModel
import com.valleren.starherowe.data.Resource
import api.ApiError
import api.ApiCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class SoundsViewModel : ViewModel() {

    private val repository: ApiService = ApiService()

    /**
     * A null model becomes an ERROR, so SUCCESS always carries data; postValue works from any
     * thread, so it does not matter which thread the service calls back on.
     */
    private class SoundsCallback(private val liveData: MutableLiveData<Resource<SoundsCategoryModel>>) : ApiCallback<SoundsCategoryModel> {
        override fun onError(error: ApiError?) {
            if (error != null) {
                val errorMessage = "MESSAGE = " + error.message + ", BODY = " + error.body + ", DETAILS = " + error.details + ", CODE = " + error.code + ", RESPONSE = " + error.response
                liveData.postValue(Resource(Resource.Status.ERROR, null, errorMessage))
            } else {
                liveData.postValue(Resource(Resource.Status.ERROR, null, "Unknown Error Occurred"))
            }
        }

        override fun onSuccess(model: SoundsCategoryModel?) {
            if (model != null) {
                liveData.postValue(Resource(Resource.Status.SUCCESS, model, null))
            } else {
                liveData.postValue(Resource(Resource.Status.ERROR, null, "No Data Returned From Server"))
            }
        }
    }

    fun getSounds(categoryID: Int): MutableLiveData<Resource<SoundsCategoryModel>> {
        // Each call makes a fresh LiveData, so observers must watch the returned one; categoryID
        // 12 is sent to the service as "12".
        val _soundsCategoryResource = MutableLiveData<Resource<SoundsCategoryModel>>()
        val params = JSONObject()
        try {
            params.put("authToken", "YOUR_AUTH_TOKEN")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        CoroutineScope(Dispatchers.IO).launch {
            repository.getAllSounds(categoryID.toString(), params, SoundsCallback(_soundsCategoryResource))
        }

        return _soundsCategoryResource
    }
}
