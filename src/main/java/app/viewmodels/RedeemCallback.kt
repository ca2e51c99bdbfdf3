/*
 * Converts DefaultModel API results into Resource values on the LiveData passed in. An observer of
 * that LiveData sees SUCCESS with data or ERROR with a message, and a null payload is reported as
 * ERROR.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import app.model2.DefaultModel
import api.ApiError
import api.ApiCallback
import com.valleren.starherowe.data.Resource

class RedeemCallback(private val liveData: MutableLiveData<Resource<DefaultModel>>) :
    ApiCallback<DefaultModel> {

    override fun onError(error: ApiError?) {
        if(error != null)
            // Flattens every ApiError field into one string, and a null field prints as the text
            // null, for example CODE = null.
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

    override fun onSuccess(data: DefaultModel?) {
        if(data != null)
            // Assigning value rather than postValue delivers synchronously and is permitted only
            // on the main thread.
            liveData.value = Resource(Resource.Status.SUCCESS, data, null)
        else
            liveData.value = Resource(Resource.Status.ERROR, null,
                message = "No Data Returned From Server")
    }
}
