/*
 * Reports the result of sending a gift to the LiveData returned by GiftsViewModel.sendGiftToUser.
 * The reply is a DefaultModel, and a non-null one is passed on as SUCCESS. Every other outcome is
 * ERROR with null data and a message.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import app.model2.DefaultModel
import com.valleren.starherowe.data.Resource
import api.ApiError
import api.ApiCallback

class SendGiftCallback(private val liveData: MutableLiveData<Resource<DefaultModel>>) :
    ApiCallback<DefaultModel> {
    override fun onError(error: ApiError?) {
        if (error != null) {
            val apiError: ApiError = error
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
     * An empty reply counts as failure here, so an observer checking only the status will not
     * treat a null DefaultModel as a sent gift.
     */
    override fun onSuccess(data: DefaultModel?) {
        if (data != null) {
            liveData.value = (Resource(Resource.Status.SUCCESS, data, null))
        } else {
            liveData.value = (Resource(Resource.Status.ERROR, null, "No Data Returned From Server"))
        }
    }
}
