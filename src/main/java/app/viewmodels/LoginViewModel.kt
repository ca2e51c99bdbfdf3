/*
 * Signs a user in by one of three routes: a Facebook account, a Google email, or a username and
 * password. Each route builds its own JSON body, calls the matching ApiService sign-in method on
 * the IO dispatcher and returns a fresh LiveData at once. All three share one repository and map
 * the callback the same way. SUCCESS carries the DefaultModel, while any error, or a success with
 * null data, becomes ERROR with a message. No state is kept between calls, so the methods can be
 * called in any order.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiService
import app.model2.DefaultModel
import api.ApiCallback
import com.valleren.starherowe.data.Resource
import api.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class LoginViewModel: ViewModel() {

    private val repository = ApiService()

    /**
     * Sends the account string under the key "facebook_account". If a put throws, the stack trace
     * is printed and the request still goes out with whatever keys were already set.
     */
    fun loginWithFacebook(facebookAccount: String): MutableLiveData<Resource<DefaultModel>> {
        val liveData = MutableLiveData<Resource<DefaultModel>>()
        val jsonObject = JSONObject()
        try {
            jsonObject.put("authToken", "YOUR_AUTH_TOKEN")
            jsonObject.put("facebook_account", facebookAccount)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        CoroutineScope(Dispatchers.IO).launch {
            repository.signInWithFacebook(jsonObject, object : ApiCallback<DefaultModel?> {

                override fun onError(apiError: ApiError?) {
                    if (apiError != null) {
                        // The error text joins five ApiError fields in a fixed order, as "MESSAGE
                        // = ..., BODY = ..., DETAILS = ..., CODE = ..., RESPONSE = ...". A null
                        // field shows as "null" through the string template.
                        val error = "MESSAGE = ${apiError.message}, BODY = ${apiError.body}, DETAILS = ${apiError.details}, CODE = ${apiError.code}, RESPONSE = ${apiError.response}"
                        val myResource = Resource<DefaultModel>(Resource.Status.ERROR, null, error)
                        liveData.value = myResource
                    } else {
                        // A null ApiError is not dropped: observers still receive an ERROR, with a
                        // generic message.
                        val myResource = Resource<DefaultModel>(Resource.Status.ERROR, null, "Unknown Error Occurred")
                        liveData.value = myResource
                    }
                }

                override fun onSuccess(data: DefaultModel?) {
                    if (data != null) {
                        val myResource = Resource(Resource.Status.SUCCESS, data, null)
                        liveData.value = myResource
                    } else {
                        val myResource = Resource<DefaultModel>(Resource.Status.ERROR, null, "No Data Returned From Server")
                        liveData.value = myResource
                    }
                }

            })

        }
        return liveData
    }

    /**
     * Sends only the email, under "email", and calls signInWithGoogle. The rest of the flow
     * matches loginWithFacebook.
     */
    fun loginWithGoogle(email: String): MutableLiveData<Resource<DefaultModel>> {
        val liveData = MutableLiveData<Resource<DefaultModel>>()
        val jsonObject = JSONObject()
        try {
            jsonObject.put("authToken", "YOUR_AUTH_TOKEN")
            jsonObject.put("email", email)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        CoroutineScope(Dispatchers.IO).launch {
            repository.signInWithGoogle(jsonObject, object : ApiCallback<DefaultModel?> {

                override fun onError(apiError: ApiError?) {
                    if (apiError != null) {
                        val error = "MESSAGE = ${apiError.message}, BODY = ${apiError.body}, DETAILS = ${apiError.details}, CODE = ${apiError.code}, RESPONSE = ${apiError.response}"
                        val myResource = Resource<DefaultModel>(Resource.Status.ERROR, null, error)
                        liveData.value = myResource
                    } else {
                        val myResource = Resource<DefaultModel>(Resource.Status.ERROR, null, "Unknown Error Occurred")
                        liveData.value = myResource
                    }
                }

                // As in the other routes, SUCCESS is set only for a non-null model, and a null one
                // becomes ERROR.
                override fun onSuccess(data: DefaultModel?) {
                    if (data != null) {
                        val myResource = Resource(Resource.Status.SUCCESS, data, null)
                        liveData.value = myResource
                    } else {
                        val myResource = Resource<DefaultModel>(Resource.Status.ERROR, null, "No Data Returned From Server")
                        liveData.value = myResource
                    }
                }

            })

        }
        return liveData
    }

    /**
     * Puts the username and password under their own keys and calls signInWithUsernamePassword.
     * The result mapping is the same as in the other two methods.
     */
    fun loginWithUsernamePassword(username: String, password: String): MutableLiveData<Resource<DefaultModel>> {
        val liveData = MutableLiveData<Resource<DefaultModel>>()
        val jsonObject = JSONObject()
        try {
            jsonObject.put("authToken", "YOUR_AUTH_TOKEN")
            jsonObject.put("username", username)
            jsonObject.put("password", password)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The coroutine runs in a standalone scope on Dispatchers.IO, separate from the
        // ViewModel's own lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            repository.signInWithUsernamePassword(jsonObject, object : ApiCallback<DefaultModel?> {

                override fun onError(apiError: ApiError?) {
                    if (apiError != null) {
                        val error = "MESSAGE = ${apiError.message}, BODY = ${apiError.body}, DETAILS = ${apiError.details}, CODE = ${apiError.code}, RESPONSE = ${apiError.response}"
                        val myResource = Resource<DefaultModel>(Resource.Status.ERROR, null, error)
                        liveData.value = myResource
                    } else {
                        val myResource = Resource<DefaultModel>(Resource.Status.ERROR, null, "Unknown Error Occurred")
                        liveData.value = myResource
                    }
                }

                // A successful callback with null data is reported as ERROR "No Data Returned From
                // Server", so a SUCCESS resource here always carries a non-null model.
                override fun onSuccess(data: DefaultModel?) {
                    if (data != null) {
                        val myResource = Resource(Resource.Status.SUCCESS, data, null)
                        liveData.value = myResource
                    } else {
                        val myResource = Resource<DefaultModel>(Resource.Status.ERROR, null, "No Data Returned From Server")
                        liveData.value = myResource
                    }
                }

            })

        }
        return liveData
    }

}
