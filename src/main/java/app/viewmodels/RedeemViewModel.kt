/*
 * Builds JSON request bodies for fetching redeem data and for submitting a redeem, and hands each
 * to ApiService inside an IO coroutine. Each method returns at once a fresh LiveData that the
 * matching callback fills later. The LiveData holds no value until the request finishes, and
 * observers must subscribe to the instance each call returns.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiService
import app.model2.DefaultModel
import app.model2.RedeemModel
import com.valleren.starherowe.data.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class RedeemViewModel : ViewModel() {
    private val repository: ApiService = ApiService()

    fun getRedeemData(username: String, page: Int): MutableLiveData<Resource<RedeemModel>> {

        val liveData = MutableLiveData<Resource<RedeemModel>>()

        val jsonObject = JSONObject()
        // A JSONException from put is only logged, so the request is still sent with whatever keys
        // were added before it.
        try {
            jsonObject.put("authToken", "YOUR_AUTH_TOKEN")
            jsonObject.put("username", username)
        } catch (e: JSONException) {
            e.printStackTrace()
        }


        CoroutineScope(Dispatchers.IO).launch {
            // The page number is sent as its decimal string, so page 3 becomes "3".
            repository.getRedeemData(jsonObject, "$page", RedeemDataCallback(liveData))
        }

        return liveData
    }

    fun makeRedeem(
        username: String,
        stars: String,
        method: String,
        details: String
    ): MutableLiveData<Resource<DefaultModel>> {

        val liveData = MutableLiveData<Resource<DefaultModel>>()

        val jsonObject = JSONObject()
        try {
            jsonObject.put("authToken", "YOUR_AUTH_TOKEN")
            jsonObject.put("username", username)
            jsonObject.put("stars", stars)
            jsonObject.put("method", method)
            jsonObject.put("details", details)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        CoroutineScope(Dispatchers.IO).launch {
            // RedeemCallback writes the outcome into the LiveData returned below.
            repository.makeRedeem(jsonObject, RedeemCallback(liveData))
        }

        return liveData
    }

}
