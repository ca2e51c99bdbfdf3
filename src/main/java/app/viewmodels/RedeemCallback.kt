package app.viewmodels

import androidx.lifecycle.MutableLiveData
import app.model2.DefaultModel
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.valleren.starherowe.data.Resource

class RedeemCallback(private val liveData: MutableLiveData<Resource<DefaultModel>>) :
    ParsedRequestListener<DefaultModel> {

    /**
     * Both a null and a non-null error end in ERROR, so an observer never waits without a status.
     */
    override fun onError(error: ANError?) {
        if(error != null)
            // Fields that are absent are rendered as the text "null" in this message.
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

    override fun onResponse(data: DefaultModel?) {
        // A null DefaultModel counts as failure, so SUCCESS never holds null data.
        if(data != null)
            liveData.value = Resource(Resource.Status.SUCCESS, data, null)
        else
            liveData.value = Resource(Resource.Status.ERROR, null,
                message = "No Data Returned From Server")
    }
}
