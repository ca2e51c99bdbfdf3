package app.viewmodels

import androidx.lifecycle.MutableLiveData
import app.model2.VideoListModel
import com.valleren.starherowe.data.Resource
import f2.a_2
import i2.n_2

/**
 * Both methods set the LiveData with setValue, which is only permitted on the main thread.
 */
class VideoDataCallback(private val liveData: MutableLiveData<Resource<VideoListModel>>) :
        n_2<VideoListModel> {
    override fun a(error: a_2?) {
        if (error != null) {
            val apiError: a_2 = error
            // The five parts are joined with ", ". Any null part is written as "null" instead of
            // being left out.
            val errorMessage: StringBuilder = StringBuilder("MESSAGE = ")
                .append((apiError as Throwable).message).append(", ")
                .append("BODY = ").append(apiError.b()).append(", ")
                .append("DETAILS = ").append(apiError.e()).append(", ")
                .append("CODE = ").append(apiError.c()).append(", ")
                .append("RESPONSE = ").append(apiError.f())
            liveData.value = (Resource(Resource.Status.ERROR, null, message = errorMessage.toString()))
        } else {
            liveData.value = (Resource(Resource.Status.ERROR, null, "Unknown Error Occurred"))
        }
    }

    override fun b(data: VideoListModel?) {
        // SUCCESS is published only with non-null data. Otherwise an ERROR with a fixed message is
        // published.
        if (data != null) {
            liveData.value = (Resource(Resource.Status.SUCCESS, data, null))
        } else {
            liveData.value = (Resource(Resource.Status.ERROR, null, "No Data Returned From Server"))
        }
    }
}
