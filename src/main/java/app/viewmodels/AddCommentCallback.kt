/*
 * Turns the outcome of an add-comment API call into a Resource and posts it to the LiveData the
 * caller already holds. postValue can be called from any thread, and observers get the value on
 * the main thread.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import api.ApiCallback
import api.ApiError
import app.model2.DefaultModel
import com.valleren.starherowe.data.Resource
import com.valleren.starherowe.data.Resource.Status.ERROR
import com.valleren.starherowe.data.Resource.Status.SUCCESS

class AddCommentCallback(private val result: MutableLiveData<Resource<DefaultModel>>) : ApiCallback<DefaultModel> {
    override fun onError(error: ApiError?) {
        if(error !=null){
            // All ApiError fields go into one message in a fixed order, e.g. "MESSAGE = Timeout,
            // BODY = ..., DETAILS = ..., CODE = 504, RESPONSE = ...". A null field prints as the
            // text null.
            val errorResource = Resource<DefaultModel>(ERROR, data = null, "MESSAGE = ${error.message}"
                .plus(", BODY = ${error.body}")
                .plus(", DETAILS = ${error.details}")
                .plus(", CODE = ${error.code}")
                .plus(", RESPONSE = ${error.response}"))
            result.postValue(errorResource)
        }else{
            val errorResource = Resource<DefaultModel>(ERROR, data = null,"Unknown Error Occurred")
            result.postValue(errorResource)
        }
    }

    override fun onSuccess(data: DefaultModel?) {
        if(data !=null){
            val successResource = Resource(status = SUCCESS,data=data,message=null)
            result.postValue(successResource)
        }else{
            val errorResource = Resource<DefaultModel>(ERROR, data = null,"No Data Returned From Server")
            result.postValue(errorResource)
        }
    }
}
