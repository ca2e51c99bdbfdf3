/*
 * Builds the JSON bodies for the contest requests and hands them to ApiService on the IO
 * dispatcher. Each call returns a fresh MutableLiveData at once, and the callback fills it later.
 * Both requests handle replies the same way: post turns a reply into SUCCESS, or into ERROR when
 * it is null, and fail folds an ApiError's fields into one ERROR text. A screen observes the
 * LiveData it got back, and a second call never writes into the first one's.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiCallback
import api.ApiError
import api.ApiService
import app.model2.ContestModel
import app.model2.DefaultModel
import com.valleren.starherowe.data.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class ContestViewModel : ViewModel() {
    private val repository: ApiService = ApiService()

    /** The data of a SUCCESS is a ContestModel; the contest's own "message" (an error text) is left to the caller. */
    fun getContestData(username: String, contestId: String): MutableLiveData<Resource<Any>> {
        val liveData = MutableLiveData<Resource<Any>>()
        val jsonObject = JSONObject()
        // A put that throws is only logged, and the request still goes out with the fields added
        // before it.
        try {
            jsonObject.put("authToken", "YOUR_AUTH_TOKEN")
            jsonObject.put("username", username)
            jsonObject.put("contestID", contestId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The launch returns at once, so the caller gets an empty LiveData before any reply and
        // must observe it to see the outcome.
        CoroutineScope(Dispatchers.IO).launch {
            repository.getContestData(jsonObject, object : ApiCallback<ContestModel> {
                override fun onSuccess(model: ContestModel?) = post(liveData, model)
                override fun onError(error: ApiError?) = fail(liveData, error)
            })
        }
        return liveData
    }

    /** The server takes the entry stars from the contest itself; entryStars goes along as sent by the screen. */
    fun participateInContest(username: String, contestId: String, entryStars: String): MutableLiveData<Resource<Any>> {
        val liveData = MutableLiveData<Resource<Any>>()
        val jsonObject = JSONObject()
        try {
            jsonObject.put("authToken", "YOUR_AUTH_TOKEN")
            jsonObject.put("username", username)
            jsonObject.put("contestID", contestId)
            jsonObject.put("entryStars", entryStars)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        CoroutineScope(Dispatchers.IO).launch {
            repository.participateInContest(jsonObject, object : ApiCallback<DefaultModel> {
                override fun onSuccess(model: DefaultModel?) = post(liveData, model)
                override fun onError(error: ApiError?) = fail(liveData, error)
            })
        }
        return liveData
    }

    private fun post(liveData: MutableLiveData<Resource<Any>>, model: Any?) {
        // A reply with no model becomes ERROR, so a SUCCESS set here always carries data.
        if (model != null) liveData.value = Resource(Resource.Status.SUCCESS, model, null)
        else liveData.value = Resource(Resource.Status.ERROR, null, "No Data Returned From Server")
    }

    private fun fail(liveData: MutableLiveData<Resource<Any>>, error: ApiError?) {
        if (error != null)
            liveData.value = Resource(Resource.Status.ERROR, null,
                "MESSAGE = ${error.message}, BODY = ${error.body}, DETAILS = ${error.details}, " +
                        "CODE = ${error.code}, RESPONSE = ${error.response}")
        else liveData.value = Resource(Resource.Status.ERROR, null, "Unknown Error Occurred")
    }
}
