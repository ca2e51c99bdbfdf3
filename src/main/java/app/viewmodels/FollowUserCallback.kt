/*
 * Turns the outcome of a follow request into a Resource posted on the LiveData passed in. Errors
 * become ERROR with either the joined ApiError fields or a fixed text when the error is null. A
 * non-null response becomes SUCCESS and a null one becomes ERROR, so observers never get SUCCESS
 * without data.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import app.model2.DefaultModel
import com.valleren.starherowe.data.Resource
import api.ApiError
import api.ApiCallback

class FollowUserCallback(private val result: MutableLiveData<Resource<DefaultModel>>): ApiCallback<DefaultModel?> {

    override fun onError(error: ApiError?) {
        if (error != null) {
            val errorModel: DefaultModel? = null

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

            // Assigning value calls LiveData.setValue, which Android only allows on the main
            // thread, so this callback must be delivered there.
            result.value = response

            return
        }

        val errorModel: DefaultModel? = null
        val response = Resource(
            Resource.Status.ERROR,
            errorModel,
            (
                    "Unknown Error Occurred")
        )
        result.value = response
    }

    override fun onSuccess(response: DefaultModel?) {
        if (response != null) {
            result.value = Resource(Resource.Status.SUCCESS, response, null)
        }
        else {
            val errorModel: DefaultModel? = null
            val errorResponse = Resource(
                Resource.Status.ERROR,
                errorModel,
                ("No Data Returned From Server")
            )
            result.value = errorResponse
        }
    }
}
