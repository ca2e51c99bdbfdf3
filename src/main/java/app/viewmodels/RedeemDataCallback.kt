package app.viewmodels

import androidx.lifecycle.MutableLiveData
import app.model2.RedeemModel
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.valleren.starherowe.data.Resource

class RedeemDataCallback(private val liveData: MutableLiveData<Resource<RedeemModel>>) :
    ParsedRequestListener<RedeemModel> {

    /**
     * A null error still posts ERROR, with a generic message, so observers always receive a
     * status.
     */
    override fun onError(error: ANError?) {
        if(error != null)
            // Every ANError field is concatenated, and an absent field appears as "null" in the
            // text.
            liveData.value = Resource(Resource.Status.ERROR, null,
                message = "MESSAGE = " + error.message +
                        ", BODY = " + error.errorBody +
                        ", DETAILS = " + error.errorDetail +
                        ", CODE = " + error.errorCode +
                        ", RESPONSE = " + error.response)
        else
            liveData.value = Resource(Resource.Status.ERROR, null,
                message = "Unknown Error Occurred")
    }

    override fun onResponse(data: RedeemModel?) {
        // SUCCESS always carries non-null data. A null reply is reported as ERROR.
        if(data != null)
            liveData.value = Resource(Resource.Status.SUCCESS, data, null)
        else
            liveData.value = Resource(Resource.Status.ERROR, null,
                message = "No Data Returned From Server")
    }
}
