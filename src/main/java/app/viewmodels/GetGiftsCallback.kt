package app.viewmodels

import androidx.lifecycle.MutableLiveData
import app.model2.GiftsModel
import com.valleren.starherowe.data.Resource
import f2.a_2
import i2.n_2

/**
 * Each method below sets the LiveData value exactly once. LiveData.setValue must run on the main
 * thread.
 */
class GetGiftsCallback(private val liveData: MutableLiveData<Resource<GiftsModel>>) :
    n_2<GiftsModel> {
    override fun a(error: a_2?) {
        if (error != null) {
            val apiError: a_2 = error
            // StringBuilder appends a null part as "null", for example "MESSAGE = null, BODY =
            // null, ...". The cast throws ClassCastException if the error is not a Throwable.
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

    override fun b(data: GiftsModel?) {
        // SUCCESS always carries non-null data. A null payload is reported as ERROR.
        if (data != null) {
            liveData.value = (Resource(Resource.Status.SUCCESS, data, null))
        } else {
            liveData.value = (Resource(Resource.Status.ERROR, null, "No Data Returned From Server"))
        }
    }

}
