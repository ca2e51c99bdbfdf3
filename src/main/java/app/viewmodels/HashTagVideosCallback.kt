/*
 * Maps the hashtag video list response onto the caller's LiveData as one Resource. A body that
 * arrives gives SUCCESS carrying the MainVideosModel. Anything else gives ERROR with a message and
 * null data.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import app.model2.MainVideosModel
import com.valleren.starherowe.data.Resource
import api.ApiError
import api.ApiCallback

class HashTagVideosCallback(private val liveData: MutableLiveData<Resource<MainVideosModel>>) :
    ApiCallback<MainVideosModel> {
    /**
     * A null error still yields ERROR with a fixed generic message, so the observer gets a final
     * state either way.
     */
    override fun onError(error: ApiError?) {
        if (error != null) {
            val apiError: ApiError = error
            // Each field is labelled and comma separated in a fixed order: message, body, details,
            // code, response.
            val errorMessage: StringBuilder = StringBuilder("MESSAGE = ")
                .append(apiError.message).append(", ")
                .append("BODY = ").append(apiError.body).append(", ")
                .append("DETAILS = ").append(apiError.details).append(", ")
                .append("CODE = ").append(apiError.code).append(", ")
                .append("RESPONSE = ").append(apiError.response)
            liveData.value = (Resource(Resource.Status.ERROR, null, message = errorMessage.toString()))
        } else {
            liveData.value = (Resource(Resource.Status.ERROR, null, "Unknown Error Occurred"))
        }
    }

    override fun onSuccess(data: MainVideosModel?) {
        if (data != null) {
            liveData.value = (Resource(Resource.Status.SUCCESS, data, null))
        } else {
            liveData.value = (Resource(Resource.Status.ERROR, null, "No Data Returned From Server"))
        }
    }
}
