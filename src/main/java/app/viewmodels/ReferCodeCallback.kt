/*
 * Converts DefaultModel results of the refer-code request into Resource values on the given
 * LiveData. SUCCESS carries the data, and both an ApiError and a null payload become ERROR with a
 * descriptive message.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import app.model2.DefaultModel
import api.ApiError
import api.ApiCallback
import com.valleren.starherowe.data.Resource

class ReferCodeCallback(private val liveData: MutableLiveData<Resource<DefaultModel>>) :
    ApiCallback<DefaultModel> {

    override fun onError(error: ApiError?) {
        if(error != null)
            // Concatenates the ApiError fields in a fixed order, and null fields appear as the
            // text null.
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
            // Direct value assignment is synchronous and allowed only on the main thread.
            liveData.value = Resource(Resource.Status.SUCCESS, data, null)
        else
            liveData.value = Resource(Resource.Status.ERROR, null,
                message = "No Data Returned From Server")
    }
}
