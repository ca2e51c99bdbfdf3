/*
 * Turns the outcome of the gifts request into one Resource value on the LiveData handed in by the
 * caller. An ApiError, a null error and a null success body all become ERROR with a text message
 * and no data. Only a non-null GiftsModel becomes SUCCESS.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import app.model2.GiftsModel
import com.valleren.starherowe.data.Resource
import api.ApiError
import api.ApiCallback

class GetGiftsCallback(private val liveData: MutableLiveData<Resource<GiftsModel>>) :
    ApiCallback<GiftsModel> {
    /**
     * Flattens the five error fields into one labelled line, e.g. message timeout and code 500
     * give "MESSAGE = timeout, BODY = …, CODE = 500, …". A null field is written as the text null.
     */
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
     * A successful call with no body is still reported as ERROR, so observers never see SUCCESS
     * with null data.
     */
    override fun onSuccess(data: GiftsModel?) {
        if (data != null) {
            liveData.value = (Resource(Resource.Status.SUCCESS, data, null))
        } else {
            liveData.value = (Resource(Resource.Status.ERROR, null, "No Data Returned From Server"))
        }
    }

}
