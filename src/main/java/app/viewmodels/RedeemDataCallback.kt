/*
 * Converts RedeemModel API results into Resource values on the supplied LiveData. Each callback
 * invocation assigns exactly one value, either SUCCESS carrying the data or ERROR with a message,
 * and a null payload counts as ERROR.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import app.model2.RedeemModel
import api.ApiError
import api.ApiCallback
import com.valleren.starherowe.data.Resource

class RedeemDataCallback(private val liveData: MutableLiveData<Resource<RedeemModel>>) :
    ApiCallback<RedeemModel> {

    override fun onError(error: ApiError?) {
        if(error != null)
            // Joins all ApiError fields into one message, so a missing field shows as null, for
            // example RESPONSE = null.
            liveData.value = Resource(Resource.Status.ERROR, null,
                message = "MESSAGE = " + error.message +
                        ", BODY = " + error.body +
                        ", DETAILS = " + error.details +
                        ", CODE = " + error.code +
                        ", RESPONSE = " + error.response)
        else
            liveData.value = Resource(Resource.Status.ERROR, null,
                message = "Unknown Error Occurred")
    }

    override fun onSuccess(data: RedeemModel?) {
        if(data != null)
            // Setting value directly requires the caller to be on the main thread.
            liveData.value = Resource(Resource.Status.SUCCESS, data, null)
        else
            liveData.value = Resource(Resource.Status.ERROR, null,
                message = "No Data Returned From Server")
    }
}
