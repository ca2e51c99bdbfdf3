/*
 * Starts the gift requests for a screen. Each method builds a JSON body, fires the matching
 * ApiService call on an IO coroutine and returns a fresh LiveData at once. GetGiftsCallback or
 * SendGiftCallback fills that LiveData later, so observers see nothing until a Resource is set.
 * Every call makes a new LiveData and a new request, and nothing is cached between calls apart
 * from the shared repository.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiService
import app.model2.GiftsModel
import app.model2.DefaultModel
import com.valleren.starherowe.data.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class GiftsViewModel : ViewModel() {

    /**
     * One ApiService per view model instance, used by both request methods.
     */
    private val repository: ApiService = ApiService()

    fun getGifts(): MutableLiveData<Resource<GiftsModel>> {
        val liveData: MutableLiveData<Resource<GiftsModel>> = MutableLiveData()
        val getGiftsJson = JSONObject()
        // A JSON failure is only printed, and the request is still sent with whatever fields were
        // added before it.
        try {
            getGiftsJson.put(
                "authToken",
                "YOUR_AUTH_TOKEN"
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        CoroutineScope(Dispatchers.IO).launch {
            repository.getGifts(getGiftsJson, GetGiftsCallback(liveData))
        }
        return liveData

    }

    fun sendGiftToUser(username: String, sendToUser: String, giftID: String): MutableLiveData<Resource<DefaultModel>> {
        val liveData: MutableLiveData<Resource<DefaultModel>> = MutableLiveData()
        val sendGiftJson = JSONObject()
        try {
            sendGiftJson.put(
                "authToken",
                "YOUR_AUTH_TOKEN"
            )
            sendGiftJson.put("username", username)
            sendGiftJson.put("sendToUser", sendToUser)
            sendGiftJson.put("giftID", giftID)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        CoroutineScope(Dispatchers.IO).launch {
            repository.sendGiftToUser(sendGiftJson, SendGiftCallback(liveData))
        }
        return liveData
    }
}
