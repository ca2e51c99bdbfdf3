/*
 * Delivers the notifications response to the LiveData created in InboxViewModel.getNotices as one
 * Resource. A non-null NotificationsModel becomes SUCCESS. An ApiError, a null error or a null
 * body each become ERROR, with data left null and a message telling which case occurred.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import app.model2.NotificationsModel
import com.valleren.starherowe.data.Resource
import api.ApiError
import api.ApiCallback

class NoticesCallback(private val liveData: MutableLiveData<Resource<NotificationsModel>>) :
        ApiCallback<NotificationsModel> {
    override fun onError(error: ApiError?) {
        if (error != null) {
            val apiError: ApiError = error
            // Builds a readable message from all five ApiError fields. A field that is null is
            // written as the text null.
            val errorMessage: java.lang.StringBuilder = java.lang.StringBuilder("MESSAGE = ")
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

    override fun onSuccess(data: NotificationsModel?) {
        if (data != null) {
            liveData.value = (Resource(Resource.Status.SUCCESS, data, null))
        } else {
            liveData.value = (Resource(Resource.Status.ERROR, null, "No Data Returned From Server"))
        }
    }
}
