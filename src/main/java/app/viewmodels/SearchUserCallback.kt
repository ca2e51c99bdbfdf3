package app.viewmodels

import androidx.lifecycle.MutableLiveData
import app.model2.SearchUserModel
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.valleren.starherowe.data.Resource

class SearchUserCallback(private val liveData: MutableLiveData<Resource<SearchUserModel>>) :
    ParsedRequestListener<SearchUserModel> {

    /**
     * Any failure, including a null error, becomes ERROR with a readable message.
     */
    override fun onError(error: ANError?) {
        if(error != null)
            // All ANError fields are concatenated into one string, and any null field shows as
            // "null".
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

    override fun onResponse(data: SearchUserModel?) {
        // SUCCESS is set only with non-null data. An empty reply becomes ERROR.
        if(data != null)
            liveData.value = Resource(Resource.Status.SUCCESS, data, null)
        else
            liveData.value = Resource(Resource.Status.ERROR, null,
                message = "No Data Returned From Server")
    }
}
