/*
 * Publishes the single-video response requested by InboxViewModel.getVideoData as a Resource on
 * the given LiveData. The result is SUCCESS with the VideoListModel, or ERROR with a message and
 * no data.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import app.model2.VideoListModel
import com.valleren.starherowe.data.Resource
import api.ApiError
import api.ApiCallback

class VideoDataCallback(private val liveData: MutableLiveData<Resource<VideoListModel>>) :
        ApiCallback<VideoListModel> {
    override fun onError(error: ApiError?) {
        if (error != null) {
            val apiError: ApiError = error
            // The message lists the error fields in a fixed order, e.g. "MESSAGE = x, BODY = y,
            // DETAILS = z, CODE = 404, RESPONSE = r", so messages from different calls read alike.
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

    /**
     * Only a non-null body counts as success.
     */
    override fun onSuccess(data: VideoListModel?) {
        if (data != null) {
            liveData.value = (Resource(Resource.Status.SUCCESS, data, null))
        } else {
            liveData.value = (Resource(Resource.Status.ERROR, null, "No Data Returned From Server"))
        }
    }
}
