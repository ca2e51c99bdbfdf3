/*
 * Sends the username and refer code as a JSON body to ApiService.applyReferCode inside an IO
 * coroutine. It returns immediately a new LiveData that ReferCodeCallback later fills with the
 * Resource result.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiService
import app.model2.DefaultModel
import com.valleren.starherowe.data.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class ReferCodeViewModel : ViewModel() {

    private val repository: ApiService = ApiService()

    fun applyReferCode(
        username: String,
        referCode: String
    ): MutableLiveData<Resource<DefaultModel>> {

        // A new LiveData is created per call, so repeated calls each get their own result stream
        // and earlier ones are not updated.
        val liveData = MutableLiveData<Resource<DefaultModel>>()

        val jsonObject = JSONObject()
        try {
            jsonObject.put("authToken", "YOUR_AUTH_TOKEN")
            jsonObject.put("username", username)
            jsonObject.put("referCode", referCode)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        CoroutineScope(Dispatchers.IO).launch {
            repository.applyReferCode(jsonObject, ReferCodeCallback(liveData))
        }

        return liveData
    }

}
