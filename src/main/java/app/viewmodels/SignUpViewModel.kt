/*
 * Registers a new user by one of three sign-up kinds: Facebook, Google, or username and password.
 * All three go through the same ApiService.registerNewUser call. Each method builds a JSONObject
 * body, launches the request on an IO coroutine and at once returns a new LiveData that gets a
 * value only when the attached callback runs. Every body carries authToken, username, token,
 * app_version, firstName, lastName, profilePic and deviceId; they differ in the account fields:
 * facebook_account plus email, email alone, or password. The three callbacks map any reply to a
 * Resource the same way, so the choice of callback does not change the result.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiService
import app.model2.DefaultModel
import com.valleren.starherowe.data.Resource
import api.ApiError
import api.ApiCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class SignUpViewModel : ViewModel() {

    /**
     * One ApiService per ViewModel instance, shared by all three registration methods.
     */
    private val repository = ApiService()

    /**
     * The facebook parameter is stored under the key facebook_account, the only key here whose
     * name differs from its parameter; this is the only body with both facebook_account and email.
     */
    fun registerUserWithFacebook( username : String, facebook : String, token: String, app_version: String, firstName: String, lastName: String, profilePic: String, email: String, deviceId: String ) : MutableLiveData<Resource<DefaultModel>> {
        val liveData = MutableLiveData<Resource<DefaultModel>>()

        val jsonObject = JSONObject()
        // A failing put stops filling at that key; the catch only prints the trace, and the
        // request below is still sent with the keys added so far.
        try {
            jsonObject.put( "authToken", "YOUR_AUTH_TOKEN" )
            jsonObject.put( "username", username )
            jsonObject.put( "facebook_account", facebook )
            jsonObject.put( "token", token )
            jsonObject.put( "app_version", app_version )
            jsonObject.put( "firstName", firstName )
            jsonObject.put( "lastName", lastName )
            jsonObject.put( "profilePic", profilePic )
            jsonObject.put( "email", email )
            jsonObject.put( "deviceId", deviceId )

        } catch (e : JSONException){
            e.printStackTrace()
        }

        // Runs registerNewUser on an IO-dispatched coroutine; this method returns before the
        // server replies, so the caller first holds an empty LiveData.
        CoroutineScope(Dispatchers.IO).launch {
            repository.registerNewUser( jsonObject, FacebookRegisterCallback(liveData) )
        }
        return liveData
    }

    /**
     * Same flow as the Facebook method, but the body has neither facebook_account nor password;
     * email is its only account field.
     */
    fun registerUserWithGoogle( username : String, email : String, token: String, app_version: String, firstName: String, lastName: String, profilePic: String, deviceId: String  ) : MutableLiveData<Resource<DefaultModel>> {
        val liveData = MutableLiveData<Resource<DefaultModel>>()

        val jsonObject = JSONObject()
        try {
            jsonObject.put( "authToken", "YOUR_AUTH_TOKEN" )
            jsonObject.put( "username", username )
            jsonObject.put( "email", email )
            jsonObject.put( "token", token )
            jsonObject.put( "app_version", app_version )
            jsonObject.put( "firstName", firstName )
            jsonObject.put( "lastName", lastName )
            jsonObject.put( "profilePic", profilePic )
            jsonObject.put( "deviceId", deviceId )

        } catch (e : JSONException){
            e.printStackTrace()
        }

        CoroutineScope(Dispatchers.IO).launch {
            repository.registerNewUser( jsonObject, GoogleRegisterCallback(liveData) )
        }
        return liveData
    }

    /**
     * The body has password in place of email; otherwise its keys and flow match
     * registerUserWithGoogle.
     */
    fun registerUserWithUsernamePassword( username : String, password : String, token: String, app_version: String, firstName: String, lastName: String, profilePic: String, deviceId: String ) : MutableLiveData<Resource<DefaultModel>> {
        val liveData = MutableLiveData<Resource<DefaultModel>>()

        val jsonObject = JSONObject()
        try {
            jsonObject.put( "authToken", "YOUR_AUTH_TOKEN" )
            jsonObject.put( "username", username )
            jsonObject.put( "password", password )
            jsonObject.put( "token", token )
            jsonObject.put( "app_version", app_version )
            jsonObject.put( "firstName", firstName )
            jsonObject.put( "lastName", lastName )
            jsonObject.put( "profilePic", profilePic )
            jsonObject.put( "deviceId", deviceId )

        } catch (e : JSONException){
            e.printStackTrace()
        }

        CoroutineScope(Dispatchers.IO).launch {
            repository.registerNewUser( jsonObject, UsernameRegisterCallback(liveData) )
        }
        return liveData
    }


    /**
     * A non-null error becomes ERROR with a combined message, a null error ERROR with a fixed
     * text, data SUCCESS, and missing data ERROR.
     */
    private class FacebookRegisterCallback(
        private val liveData:  MutableLiveData<Resource<DefaultModel>>
    ): ApiCallback<DefaultModel> {
        /**
         * Values are set through liveData.value, which LiveData only allows on the main thread, so
         * ApiService must invoke this there.
         */
        override fun onError(error: ApiError?) {
            error?.let {
                // Each field passes through a string template, so a missing one reads as null; an
                // error with only a code yields text such as BODY = null, DETAILS = null.
                var message = "MESSAGE = ${error.message}, BODY = ${error.body}, DETAILS = ${error.details}, CODE = ${error.code}, RESPONSE = ${error.response}"
                liveData.value = Resource( Resource.Status.ERROR, null, message )
            } ?: run {
                liveData.value = Resource(Resource.Status.ERROR, null, "Unknown Error Occurred")
            }
        }
        /**
         * Null data is never passed on as SUCCESS; observers get an ERROR with a fixed message
         * instead.
         */
        override fun onSuccess(data: DefaultModel?) {
            data?.let {
                liveData.value = Resource( Resource.Status.SUCCESS, data, null)
            } ?: run {
                liveData.value = Resource( Resource.Status.ERROR, null, "No Data Returned From Server" )
            }
        }
    }

    /**
     * Behaves exactly like FacebookRegisterCallback; attached to the Google request.
     */
    private class GoogleRegisterCallback(
        private val liveData:  MutableLiveData<Resource<DefaultModel>>
    ): ApiCallback<DefaultModel> {
        override fun onError(error: ApiError?) {
            error?.let {
                var message = "MESSAGE = ${error.message}, BODY = ${error.body}, DETAILS = ${error.details}, CODE = ${error.code}, RESPONSE = ${error.response}"
                liveData.value = Resource( Resource.Status.ERROR, null, message )
            } ?: run {
                liveData.value = Resource(Resource.Status.ERROR, null, "Unknown Error Occurred")
            }
        }
        override fun onSuccess(data: DefaultModel?) {
            data?.let {
                liveData.value = Resource( Resource.Status.SUCCESS, data, null)
            } ?: run {
                liveData.value = Resource( Resource.Status.ERROR, null, "No Data Returned From Server" )
            }
        }
    }

    /**
     * Behaves exactly like FacebookRegisterCallback; attached to the username and password
     * request.
     */
    private class UsernameRegisterCallback(
        private val liveData:  MutableLiveData<Resource<DefaultModel>>
    ): ApiCallback<DefaultModel> {
        override fun onError(error: ApiError?) {
            error?.let {
                var message = "MESSAGE = ${error.message}, BODY = ${error.body}, DETAILS = ${error.details}, CODE = ${error.code}, RESPONSE = ${error.response}"
                liveData.value = Resource( Resource.Status.ERROR, null, message )
            } ?: run {
                liveData.value = Resource(Resource.Status.ERROR, null, "Unknown Error Occurred")
            }
        }
        override fun onSuccess(data: DefaultModel?) {
            data?.let {
                liveData.value = Resource( Resource.Status.SUCCESS, data, null)
            } ?: run {
                liveData.value = Resource( Resource.Status.ERROR, null, "No Data Returned From Server" )
            }
        }
    }
}
