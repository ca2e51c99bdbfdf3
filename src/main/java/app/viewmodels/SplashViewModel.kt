/*
 * Loads app settings and single-video data from ApiService, each request reporting through its own
 * LiveData of Resource. Both public methods follow the same sequence: build a JSON object of
 * credentials and identifiers, launch the service call in an IO-dispatcher coroutine, and return a
 * new, still empty LiveData at once. The matching private callback then posts one ERROR or SUCCESS
 * Resource into it, turning a null error or a null model into an ERROR with a fixed message.
 */
package app.viewmodels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiService
import app.model2.SettingsModel
import app.model2.VideoListModel
import com.valleren.starherowe.data.Resource
import api.ApiError
import api.ApiCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class SplashViewModel : ViewModel() {

    private val repository: ApiService = ApiService()

    fun getSettings(
        username: String,
        appVersion: String,
        token: String,
        deviceId: String
    ): MutableLiveData<Resource<SettingsModel>> {
        // A new LiveData is made per call, so a repeated call does not update observers of an
        // earlier one.
        val _settingsResource = MutableLiveData<Resource<SettingsModel>>()
        val params = JSONObject()
        try {
            params.put(
                "authToken",
                "YOUR_AUTH_TOKEN"
            )
            params.put("username", username)
            params.put("appVersion", appVersion)
            params.put("token", token)
            params.put("deviceId", deviceId)
        } catch (e: JSONException) {
            // If a put fails, the exception is only printed and the request below still goes out
            // with whichever keys were added before the failure.
            e.printStackTrace()
        }

        CoroutineScope(Dispatchers.IO).launch {
            repository.getAppSettings(params, SettingsCallback(_settingsResource))
        }

        return _settingsResource
    }

    /**
     * Posts one Resource per callback invocation; postValue is used so the thread the service
     * calls back on does not matter.
     */
    private class SettingsCallback(private val liveData: MutableLiveData<Resource<SettingsModel>>) :
        ApiCallback<SettingsModel> {
        override fun onError(error: ApiError?) {
            // Logs the raw error, including null, before it is turned into a message; the other
            // callbacks here do not log.
            Log.d("MyTag", "onError: " + error)
            if (error != null) {
                // A non-null error is flattened into one string of message, body, details, code
                // and response, in that order.
                val errorMessage =
                    "MESSAGE = " + error.message + ", BODY = " + error.body + ", DETAILS = " + error.details + ", CODE = " + error.code + ", RESPONSE = " + error.response
                liveData.postValue(Resource(Resource.Status.ERROR, null, errorMessage))
            } else {
                liveData.postValue(Resource(Resource.Status.ERROR, null, "Unknown Error Occurred"))
            }
        }

        override fun onSuccess(model: SettingsModel?) {
            if (model != null) {
                liveData.postValue(Resource(Resource.Status.SUCCESS, model, null))
            } else {
                liveData.postValue(Resource(Resource.Status.ERROR, null, "No Data Returned From Server"))
            }
        }
    }

    /**
     * Same pattern as getSettings, but the only request keys besides the auth token are the
     * username and video ID, and the result type is VideoListModel.
     */
    fun getVideoData(username: String, videoID: String): MutableLiveData<Resource<VideoListModel>> {
        val _videoDataModel = MutableLiveData<Resource<VideoListModel>>()
        val params = JSONObject()
        try {
            params.put(
                "authToken",
                "YOUR_AUTH_TOKEN"
            )
            params.put("username", username)
            params.put("videoID", videoID)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        CoroutineScope(Dispatchers.IO).launch {
            repository.getVideoData(
                params,
                VideoDataCallback(_videoDataModel)
            )
        }

        return _videoDataModel
    }


    private class VideoDataCallback(private val liveData: MutableLiveData<Resource<VideoListModel>>) :
        ApiCallback<VideoListModel> {
        override fun onError(error: ApiError?) {
            if (error != null) {
                val errorMessage =
                    "MESSAGE = " + error.message + ", BODY = " + error.body + ", DETAILS = " + error.details + ", CODE = " + error.code + ", RESPONSE = " + error.response
                liveData.postValue(Resource(Resource.Status.ERROR, null, errorMessage))
            } else {
                liveData.postValue(Resource(Resource.Status.ERROR, null, "Unknown Error Occurred"))
            }
        }

        override fun onSuccess(model: VideoListModel?) {
            if (model != null) {
                liveData.postValue(Resource(Resource.Status.SUCCESS, model, null))
            } else {
                liveData.postValue(Resource(Resource.Status.ERROR, null, "No Data Returned From Server"))
            }
        }
    }


}
