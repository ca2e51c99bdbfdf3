package app.viewmodels

import androidx.lifecycle.MutableLiveData
import app.model2.NotificationsModel
import com.valleren.starherowe.data.Resource
import f2.a_2
import i2.n_2

/**
 * Each method sets the value once through setValue, so it has to be called on the main thread.
 */
class NoticesCallback(private val liveData: MutableLiveData<Resource<NotificationsModel>>) :
        n_2<NotificationsModel> {
    override fun a(error: a_2?) {
        if (error != null) {
            val apiError: a_2 = error
            // Example result with null parts: "MESSAGE = null, BODY = null, DETAILS = null, CODE =
            // null, RESPONSE = null". The cast fails if the error is not a Throwable.
            val errorMessage: java.lang.StringBuilder = java.lang.StringBuilder("MESSAGE = ")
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

    override fun b(data: NotificationsModel?) {
        // A null payload is turned into ERROR, so SUCCESS always has data.
        if (data != null) {
            liveData.value = (Resource(Resource.Status.SUCCESS, data, null))
        } else {
            liveData.value = (Resource(Resource.Status.ERROR, null, "No Data Returned From Server"))
        }
    }
}
