/*
 * Fills the LiveData from getUserFollowings with the outcome of a followings list request. A
 * non-null ApiError gives ERROR with its message, body, details, code and response joined in one
 * text, and a null error gives ERROR with a fixed text. A null response on success is also turned
 * into ERROR, so SUCCESS always carries a FollowingListModel.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import app.model2.FollowingListModel
import com.valleren.starherowe.data.Resource
import api.ApiError
import api.ApiCallback

class FollowingsCallback(private val result: MutableLiveData<Resource<FollowingListModel>>): ApiCallback<FollowingListModel?> {

    override fun onError(error: ApiError?) {
        if (error != null) {
            val errorModel: FollowingListModel? = null

            val response = Resource(
                Resource.Status.ERROR,
                errorModel,
                ("MESSAGE = "
                        + error.message
                        + ", BODY = " + error.body
                        + ", DETAILS = " + error.details
                        + ", CODE = " + error.code
                        + ", RESPONSE = " + error.response)
            )

            result.value = response

            return
        }

        // Reached only when onError gets null, so there are no error fields to report.
        val errorModel: FollowingListModel? = null
        val response = Resource(
            Resource.Status.ERROR,
            errorModel,
            (
                    "Unknown Error Occurred")
        )
        result.value = response
    }

    override fun onSuccess(response: FollowingListModel?) {
        if (response != null) {
            result.value = Resource(Resource.Status.SUCCESS, response, null)
        }
        else {
            val errorModel: FollowingListModel? = null
            val errorResponse = Resource(
                Resource.Status.ERROR,
                errorModel,
                ("No Data Returned From Server")
            )
            result.value = errorResponse
        }
    }
}
