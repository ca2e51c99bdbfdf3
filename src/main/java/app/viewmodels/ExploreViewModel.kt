/*
 * Exposes four API requests, each returning a new MutableLiveData that later receives a Resource
 * with the result. Each public method builds a JSONObject of request parameters, launches the
 * matching ApiService call on the IO dispatcher, and returns the LiveData at once, before any
 * result arrives. A private callback class per request holds that same LiveData and turns the
 * response into a Resource: SUCCESS with the model, or ERROR with a message when the data is null
 * or the request fails. The calls share no state apart from the single ApiService instance.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiService
import com.valleren.starherowe.data.Resource
import api.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import api.ApiCallback
import app.model2.BannersModel
import app.model2.GamesModel
import app.model2.VideoCategoryModel
import app.model2.VideoListModel
import org.json.JSONException
import org.json.JSONObject

class ExploreViewModel : ViewModel() {

    /**
     * One ApiService instance serves all four requests of this ViewModel.
     */
    private val repository = ApiService()


    /**
     * Each call returns a new LiveData, so observers of an earlier call's LiveData see nothing
     * from a later call.
     */
    fun getBanners(): MutableLiveData<Resource<BannersModel>> {

        val liveData = MutableLiveData<Resource<BannersModel>>()

        val params = JSONObject()

        // If put throws JSONException, the stack trace is printed and the request is still sent
        // with whatever keys were added before the failure.
        try {
            params.put("authToken", "YOUR_AUTH_TOKEN")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // launch returns immediately, so the caller gets liveData with no value set; observers see
        // their first value only when a callback writes one.
        CoroutineScope(Dispatchers.IO).launch {
            repository.getAllBanners(params, BannersCallback(liveData))
        }

        return liveData
    }


    /**
     * Turns ApiCallback results for banners into Resource values and writes them to the LiveData
     * that getBanners passed in.
     */
    private class BannersCallback(private val liveData: MutableLiveData<Resource<BannersModel>>) :
        ApiCallback<BannersModel> {

        override fun onSuccess(data: BannersModel?) {
            // A null success payload is reported as ERROR rather than SUCCESS, so observers never
            // get a SUCCESS carrying null data.
            if (data != null) {
                liveData.value = Resource(Resource.Status.SUCCESS, data, null)
            } else {
                liveData.value = Resource(
                    Resource.Status.ERROR, null, "No Data Returned From Server"
                )
            }
        }

        override fun onError(error: ApiError?) {
            // The error fields are joined into one message. Example: message "x" and code 500 give
            // "MESSAGE = x, BODY = …, CODE = 500, …", and any null field is joined as the text
            // "null".
            if (error != null) {
                liveData.value = Resource(
                    Resource.Status.ERROR,
                    null,
                    "MESSAGE = " + error.message + ", BODY = " + error.body + ", DETAILS = " + error.details +
                            ", CODE = " + error.code + ", RESPONSE = " + error.response
                )
            } else {
                liveData.value =
                    Resource(Resource.Status.ERROR, null, "Unknown Error Occurred")
            }

        }
    }

    fun getGames(): MutableLiveData<Resource<GamesModel>> {

        val liveData = MutableLiveData<Resource<GamesModel>>()

        val params = JSONObject()

        try {
            params.put("authToken", "YOUR_AUTH_TOKEN")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        CoroutineScope(Dispatchers.IO).launch {
            repository.getGames(params, GamesCallback(liveData))
        }

        return liveData
    }


    /**
     * Uses the same mapping as BannersCallback, for GamesModel results from getGames.
     */
    private class GamesCallback(private val liveData: MutableLiveData<Resource<GamesModel>>) :
        ApiCallback<GamesModel> {

        override fun onSuccess(data: GamesModel?) {
            if (data != null) {
                liveData.value = Resource(Resource.Status.SUCCESS, data, null)
            } else {
                liveData.value = Resource(
                    Resource.Status.ERROR, null, "No Data Returned From Server"
                )
            }
        }

        override fun onError(error: ApiError?) {
            if (error != null) {
                liveData.value = Resource(
                    Resource.Status.ERROR,
                    null,
                    "MESSAGE = " + error.message + ", BODY = " + error.body + ", DETAILS = " + error.details +
                            ", CODE = " + error.code + ", RESPONSE = " + error.response
                )
            } else {
                liveData.value =
                    Resource(Resource.Status.ERROR, null, "Unknown Error Occurred")
            }

        }
    }

    /**
     * categoryID is passed to the repository as a string, separate from the JSON params; username
     * goes inside the params.
     */
    fun getVideoCategories(
        username: String,
        categoryID: Int
    ): MutableLiveData<Resource<VideoCategoryModel>> {

        val liveData = MutableLiveData<Resource<VideoCategoryModel>>()

        val params = JSONObject()

        try {
            params.put("authToken", "YOUR_AUTH_TOKEN")
            params.put("username", username)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        CoroutineScope(Dispatchers.IO).launch {
            repository.getVideoCategories(
                categoryID.toString(),
                params,
                VideoCategoriesCallback(liveData)
            )
        }

        return liveData
    }


    /**
     * Uses the same success and error mapping as the other callbacks, for VideoCategoryModel
     * results.
     */
    private class VideoCategoriesCallback(private val liveData: MutableLiveData<Resource<VideoCategoryModel>>) :
        ApiCallback<VideoCategoryModel> {

        override fun onSuccess(data: VideoCategoryModel?) {
            if (data != null) {
                liveData.value = Resource(Resource.Status.SUCCESS, data, null)
            } else {
                liveData.value = Resource(
                    Resource.Status.ERROR, null, "No Data Returned From Server"
                )
            }
        }

        override fun onError(error: ApiError?) {
            if (error != null) {
                liveData.value = Resource(
                    Resource.Status.ERROR,
                    null,
                    "MESSAGE = " + error.message + ", BODY = " + error.body + ", DETAILS = " + error.details +
                            ", CODE = " + error.code + ", RESPONSE = " + error.response
                )
            } else {
                liveData.value =
                    Resource(Resource.Status.ERROR, null, "Unknown Error Occurred")
            }

        }
    }

    /**
     * Both username and videoID go inside the JSON params, unlike getVideoCategories, which passes
     * its id as a separate argument.
     */
    fun getVideoData(
        username: String,
        videoID: String
    ): MutableLiveData<Resource<VideoListModel>> {

        val liveData = MutableLiveData<Resource<VideoListModel>>()

        val params = JSONObject()

        try {
            params.put("authToken", "YOUR_AUTH_TOKEN")
            params.put("username", username)
            params.put("videoID", videoID)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        CoroutineScope(Dispatchers.IO).launch {
            repository.getVideoData(params, VideoDataCallback(liveData))
        }

        return liveData
    }


    /**
     * Uses the same mapping for VideoListModel results; all four callback classes handle success
     * and error the same way.
     */
    private class VideoDataCallback(private val liveData: MutableLiveData<Resource<VideoListModel>>) :
        ApiCallback<VideoListModel> {

        override fun onSuccess(data: VideoListModel?) {
            if (data != null) {
                liveData.value = Resource(Resource.Status.SUCCESS, data, null)
            } else {
                liveData.value = Resource(
                    Resource.Status.ERROR, null, "No Data Returned From Server"
                )
            }
        }

        override fun onError(error: ApiError?) {
            if (error != null) {
                liveData.value = Resource(
                    Resource.Status.ERROR,
                    null,
                    "MESSAGE = " + error.message + ", BODY = " + error.body + ", DETAILS = " + error.details +
                            ", CODE = " + error.code + ", RESPONSE = " + error.response
                )
            } else {
                liveData.value =
                    Resource(Resource.Status.ERROR, null, "Unknown Error Occurred")
            }

        }
    }


}
