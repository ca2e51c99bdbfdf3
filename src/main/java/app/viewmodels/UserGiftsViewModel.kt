/*
 * Wraps two ApiService requests, fetching a page of a user's gifts and redeeming one gift, as
 * LiveData that a screen observes. Each method builds a JSON body, starts the request in a
 * coroutine on the IO dispatcher and returns its LiveData at once. The ApiCallback later sets a
 * single Resource on it: SUCCESS with the model, or ERROR with a message.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiCallback
import api.ApiError
import api.ApiService
import app.model2.DefaultModel
import app.model2.UserGiftsModel
import com.valleren.starherowe.data.Resource
import com.valleren.starherowe.data.Resource.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class UserGiftsViewModel: ViewModel() {

    /**
     * One ApiService instance serves both requests for the life of this ViewModel.
     */
    private val repository = ApiService()

    /**
     * Every call returns a new LiveData, so observers of an earlier page don't receive this one;
     * currentPage goes to the service as a string, for example 3 becomes "3".
     */
    fun getUserGifts(username: String, currentPage: Int): MutableLiveData<Resource<UserGiftsModel>> {

        val result = MutableLiveData<Resource<UserGiftsModel>>()

        val jsonObject = JSONObject()
        // If a put throws, the error is only printed and the request still goes out with whatever
        // fields were added before it.
        try {
            jsonObject.put("authToken","YOUR_AUTH_TOKEN")
            jsonObject.put("username",username)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        CoroutineScope(Dispatchers.IO).launch {

            repository.getUserGifts(jsonObject, currentPage.toString(), object : ApiCallback<UserGiftsModel?> {

                override fun onSuccess(model: UserGiftsModel?) {
                    // A null model counts as failure, so observers never get SUCCESS with null
                    // data.
                    if (model!=null)
                        result.value = Resource(Status.SUCCESS, model,null)
                    else result.value = Resource(Status.ERROR,null,"No Data Returned From Server")
                }

                override fun onError(error: ApiError?) {
                    error?.let {
                        // All the ApiError fields are joined into one message string for the ERROR
                        // resource.
                        result.value = Resource(Status.ERROR,null,"MESSAGE = ${it.message}, BODY = ${it.body}, DETAILS = ${it.details}, CODE = ${it.code}, RESPONSE = ${it.response}")
                    } ?: run {
                        result.value = Resource(Status.ERROR,null,"Unknown Error Occurred")
                    }
                }
            })
        }
        return result
    }

    /**
     * stars and userGiftID are sent exactly as given, as strings, together with the username.
     */
    fun redeemUserGift(username: String, stars: String, userGiftID: String): MutableLiveData<Resource<DefaultModel>> {

        val result = MutableLiveData<Resource<DefaultModel>>()

        val jsonObject = JSONObject()
        try {
            jsonObject.put("authToken","YOUR_AUTH_TOKEN")
            jsonObject.put("username",username)
            jsonObject.put("stars",stars)
            jsonObject.put("userGiftID",userGiftID)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        CoroutineScope(Dispatchers.IO).launch {

            repository.redeemUserGift(jsonObject, object : ApiCallback<DefaultModel?> {

                override fun onSuccess(model: DefaultModel?) {
                    if (model!=null)
                        result.value = Resource(Status.SUCCESS, model,null)
                    else result.value = Resource(Status.ERROR,null,"No Data Returned From Server")
                }

                override fun onError(error: ApiError?) {
                    error?.let {
                        result.value = Resource(Status.ERROR,null,"MESSAGE = ${it.message}, BODY = ${it.body}, DETAILS = ${it.details}, CODE = ${it.code}, RESPONSE = ${it.response}")
                    } ?: run {
                        result.value = Resource(Status.ERROR,null,"Unknown Error Occurred")
                    }
                }
            })
        }
        return result
    }
}
