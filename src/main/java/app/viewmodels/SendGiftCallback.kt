package app.viewmodels

import androidx.lifecycle.MutableLiveData
import app.model2.DefaultModel
import com.valleren.starherowe.data.Resource
import f2.a_2
import i2.n_2

/**
 * Every path ends in one setValue call, and LiveData requires that call on the main thread.
 */
class SendGiftCallback(private val liveData: MutableLiveData<Resource<DefaultModel>>) :
    n_2<DefaultModel> {
    override fun a(error: a_2?) {
        if (error != null) {
            val apiError: a_2 = error
            // The result is one line of five labelled parts separated by ", ". A missing part
            // shows as "null", for example "CODE = null".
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

    override fun b(data: DefaultModel?) {
        // Observers can rely on non-null data whenever the status is SUCCESS.
        if (data != null) {
            liveData.value = (Resource(Resource.Status.SUCCESS, data, null))
        } else {
            liveData.value = (Resource(Resource.Status.ERROR, null, "No Data Returned From Server"))
        }
    }
}
