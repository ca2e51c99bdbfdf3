/*
 * Loads one page of a user's favourite videos and removes a video from those favourites, reporting
 * each outcome through LiveData. Each method builds a JSON body, launches the ApiService call in a
 * new IO coroutine, and returns an empty MutableLiveData right away. The request's callback later
 * sets a single Resource on it: SUCCESS with the model, or ERROR with a message. Nothing is kept
 * in the view model between calls, so callers must observe the LiveData they are given.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiService
import com.valleren.starherowe.data.Resource
import api.ApiError
import api.ApiCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model2.DefaultModel
import app.model2.MainVideosModel
import org.json.JSONException
import org.json.JSONObject

class FavVideosViewModel:ViewModel() {
    /**
     * One ApiService per view model instance, used by both requests.
     */
    private val repository: ApiService = ApiService()

    /**
     * Each call returns a new LiveData, so requesting pages 1 and 2 gives two independent results;
     * the page number goes as a separate string argument (3 becomes "3"), not in the JSON body.
     */
    fun getUserFavVideos(username:String,realUser:String,pageNumber:Int): MutableLiveData<Resource<MainVideosModel>> {
        val mutableLiveData = MutableLiveData<Resource<MainVideosModel>>()
        val userFavVideos = JSONObject().apply {
            try {
                // Fixed service token sent with every request
                put("authToken", "YOUR_AUTH_TOKEN")
                put("username", username)
                put("realUser", realUser)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        CoroutineScope(Dispatchers.IO).launch {
            repository.getUserFavVideos(pageNumber.toString(), userFavVideos, object : ApiCallback<MainVideosModel> {
                override fun onSuccess(model: MainVideosModel?) {
                    // A null model on success is still reported as ERROR, so observers see SUCCESS
                    // only with a non-null model.
                    if (model != null) mutableLiveData.value = (Resource(Resource.Status.SUCCESS, model, null))
                    else mutableLiveData.value = (Resource(Resource.Status.ERROR, null, "No Data Returned From Server"))

                }

                override fun onError(error: ApiError?) {
                    if (error != null)
                        // All ApiError fields are folded into one text message, so observers get a
                        // string rather than the error object.
                        mutableLiveData.value = (Resource(Resource.Status.ERROR, null,
                            "MESSAGE = ${error.message}, " +
                                    "BODY = ${error.body}, DETAILS = ${error.details}, " +
                                    "CODE = ${error.code}, " +
                                    "RESPONSE = ${error.response}"
                        ))
                    else mutableLiveData.value = (Resource(Resource.Status.ERROR, null, "Unknown Error Occurred"))


                }
            })
        }
        return mutableLiveData
    }


    /**
     * Follows the same flow as getUserFavVideos but takes no page, and identifies the video to
     * remove by videoID.
     */
    fun removeVidFromFav(username:String, videoID: String):MutableLiveData<Resource<DefaultModel>>{

        val mutableLiveData = MutableLiveData<Resource<DefaultModel>>()
        val removeVideo = JSONObject().apply {
            try {
                // Fixed service token sent with every request
                put("authToken", "YOUR_AUTH_TOKEN")
                put("username", username)
                put("videoID", videoID)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        CoroutineScope(Dispatchers.IO).launch {
            repository.removeFromFavVideos(removeVideo, object : ApiCallback<DefaultModel> {
                override fun onSuccess(model: DefaultModel?) {

                    if (model != null) mutableLiveData.value = (Resource(Resource.Status.SUCCESS, model, null))
                    else mutableLiveData.value = (Resource(Resource.Status.ERROR, null, "No Data Returned From Server"))
                }

                override fun onError(error: ApiError?) {
                    if (error != null)
                        mutableLiveData.value = (Resource(Resource.Status.ERROR, null,
                            "MESSAGE = ${error.message}, " +
                                    "BODY = ${error.body}, DETAILS = ${error.details}, " +
                                    "CODE = ${error.code}, " +
                                    "RESPONSE = ${error.response}"
                        ))
                    else mutableLiveData.value = (Resource(Resource.Status.ERROR, null, "Unknown Error Occurred"))

                }

            })
        }
        // Returned before the callback runs, so observers first see no value.
        return  mutableLiveData
    }
}
