/*
 * Converts SearchUserModel API results into Resource values on the LiveData passed in. Observers
 * receive SUCCESS with the search result, or ERROR when an ApiError arrives or the server returns
 * no data.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import app.model2.SearchUserModel
import api.ApiError
import api.ApiCallback
import com.valleren.starherowe.data.Resource

class SearchUserCallback(private val liveData: MutableLiveData<Resource<SearchUserModel>>) :
    ApiCallback<SearchUserModel> {

    override fun onError(error: ApiError?) {
        if(error != null)
            // Builds the message from every ApiError field in order, and a null field shows as
            // null, for example BODY = null.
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

    override fun onSuccess(data: SearchUserModel?) {
        if(data != null)
            // Uses value rather than postValue, so this must run on the main thread.
            liveData.value = Resource(Resource.Status.SUCCESS, data, null)
        else
            liveData.value = Resource(Resource.Status.ERROR, null,
                message = "No Data Returned From Server")
    }
}
