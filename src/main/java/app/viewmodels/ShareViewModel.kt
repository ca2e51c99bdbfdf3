/*
 * Sends two actions on a video, adding it to a user's favourites and reporting it, and returns a
 * LiveData that later holds the outcome. Each public method creates a fresh LiveData, fills a
 * JSONObject, starts the request on an IO coroutine and returns at once. The LiveData has no value
 * until one of the private callbacks sets it. That callback sets SUCCESS with data, or ERROR with
 * a message and null data.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiService
import app.model2.DefaultModel
import com.valleren.starherowe.data.Resource
import api.ApiError
import api.ApiCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds the JSON request bodies for the favourite and report actions. Each goes to ApiService
 * with a callback that turns the outcome into a Resource.
 */
class ShareViewModel : ViewModel() {

    /**
     * One ApiService per ViewModel instance, used by both request methods.
     */
    private val repository = ApiService()

    fun addVidToFav( username : String, videoID : String ) : MutableLiveData<Resource<DefaultModel>> {
        // A new LiveData per call, so two calls never share a result; observers must watch the
        // object this call returns.
        val liveData = MutableLiveData<Resource<DefaultModel>>()

        val jsonObject = JSONObject()
        // If a put throws, the remaining keys are skipped and the partial body is still sent,
        // since the catch only prints the trace.
        try {
            jsonObject.put( "authToken", "YOUR_AUTH_TOKEN" )
            jsonObject.put( "username", username )
            jsonObject.put( "videoID", videoID )

        } catch (e : JSONException){
            e.printStackTrace()
        }

        // The request starts off the calling thread and this method returns before it finishes;
        // only the callback writes the result.
        CoroutineScope(Dispatchers.IO).launch {
            repository.addToFavVideos( jsonObject, AddFavCallback(liveData) )
        }
        return liveData
    }

    /**
     * Same flow as addVidToFav, with a body holding the owner, video, reporter and reason, and
     * results mapped by ReportVideoCallback.
     */
    fun reportVideo( videoOwner : String, videoID : String, reportedBy : String, reason: String ) : MutableLiveData<Resource<DefaultModel>> {
        val liveData = MutableLiveData<Resource<DefaultModel>>()

        val jsonObject = JSONObject()
        try {
            jsonObject.put( "authToken", "YOUR_AUTH_TOKEN" )
            jsonObject.put( "videoOwner", videoOwner )
            jsonObject.put( "videoID", videoID )
            jsonObject.put( "reportedBy", reportedBy )
            jsonObject.put( "reason", reason )

        } catch (e : JSONException){
            e.printStackTrace()
        }

        CoroutineScope(Dispatchers.IO).launch {
            repository.reportVideo( jsonObject, ReportVideoCallback(liveData) )
        }
        return liveData
    }


    /**
     * Writes go through liveData.value, which LiveData accepts only on the main thread, so these
     * methods must be called there.
     */
    private class AddFavCallback(
        private val liveData:  MutableLiveData<Resource<DefaultModel>>
    ): ApiCallback<DefaultModel> {
        /**
         * Joins five ApiError fields through string templates, so a null field shows as the word
         * null, e.g. BODY = null; a null error gets a fixed message instead.
         */
        override fun onError(error: ApiError?) {
            error?.let {
                var message = "MESSAGE = ${error.message}, BODY = ${error.body}, DETAILS = ${error.details}, CODE = ${error.code}, RESPONSE = ${error.response}"
                liveData.value = Resource( Resource.Status.ERROR, null, message )
            } ?: run {
                liveData.value = Resource(Resource.Status.ERROR, null, "Unknown Error Occurred")
            }
        }
        /**
         * A success without data becomes an ERROR, so observers never see SUCCESS with null data.
         */
        override fun onSuccess(data: DefaultModel?) {
            data?.let {
                liveData.value = Resource( Resource.Status.SUCCESS, data, null)
            } ?: run {
                liveData.value = Resource( Resource.Status.ERROR, null, "No Data Returned From Server" )
            }
        }
    }

    /**
     * Maps results exactly as AddFavCallback does; only the request it is attached to differs.
     */
    private class ReportVideoCallback(
        private val liveData:  MutableLiveData<Resource<DefaultModel>>
    ): ApiCallback<DefaultModel> {
        override fun onError(error: ApiError?) {
            error?.let {
                var message = "MESSAGE = ${error.message}, BODY = ${error.body}, DETAILS = ${error.details}, CODE = ${error.code}, RESPONSE = ${error.response}"
                liveData.value = Resource( Resource.Status.ERROR, null, message )
            } ?: run {
                liveData.value = Resource(Resource.Status.ERROR, null, "Unknown Error Occurred")
            }
        }
        override fun onSuccess(data: DefaultModel?) {
            data?.let {
                liveData.value = Resource( Resource.Status.SUCCESS, data, null)
            } ?: run {
                liveData.value = Resource( Resource.Status.ERROR, null, "No Data Returned From Server" )
            }
        }
    }


}
