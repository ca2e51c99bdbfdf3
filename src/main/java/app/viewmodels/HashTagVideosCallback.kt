package app.viewmodels

import androidx.lifecycle.MutableLiveData
import app.model2.MainVideosModel
import com.valleren.starherowe.data.Resource
import f2.a_2
import i2.n_2

/**
 * Both methods write the LiveData directly with setValue, which LiveData only allows on the main
 * thread.
 */
class HashTagVideosCallback(private val liveData: MutableLiveData<Resource<MainVideosModel>>) :
    n_2<MainVideosModel> {
    override fun a(error: a_2?) {
        if (error != null) {
            val apiError: a_2 = error
            // A null message or field is appended as the text "null", giving "MESSAGE = null, ..."
            // rather than skipping that part.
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

    override fun b(data: MainVideosModel?) {
        // A null result becomes ERROR, so SUCCESS never carries null data.
        if (data != null) {
            liveData.value = (Resource(Resource.Status.SUCCESS, data, null))
        } else {
            liveData.value = (Resource(Resource.Status.ERROR, null, "No Data Returned From Server"))
        }
    }
}
