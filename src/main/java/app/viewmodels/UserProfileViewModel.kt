/*
 * Wraps profile network requests in view-model calls whose results the UI observes through
 * LiveData. Each call builds a JSONObject body holding a fixed authToken string plus its
 * arguments. It then launches a coroutine on the IO dispatcher that passes the body and an
 * ApiCallback to the shared ApiService, and returns a fresh MutableLiveData at once. The callbacks
 * turn each outcome into a Resource with SUCCESS or ERROR status and post it, so observers get the
 * result once the request ends. Calls share only the ApiService, so they can be made in any order
 * and each result goes only to the LiveData its own call returned.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiService
import api.ApiCallback
import api.ApiError
import app.model2.DefaultModel
import app.model2.ProfileModel
import com.valleren.starherowe.data.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

class UserProfileViewModel : ViewModel() {

    /**
     * Created with the view model and reused by every request method, so concurrent calls share
     * this one service instance.
     */
    private val repository : ApiService = ApiService()

    /**
     * Sends a report body with keys profileOwner, reportedBy and reason through
     * ApiService.reportProfile.
     */
    fun reportProfile(
        profileOwner: String,
        reportedBy: String,
        reason: String
    ):  MutableLiveData<Resource<DefaultModel>> {
        // A new LiveData for each call, so two reports made in a row are observed separately, and
        // an observer of an earlier call's LiveData never sees this call's result.
        val mutableLiveData = MutableLiveData<Resource<DefaultModel>>()

        val json = JSONObject()
        // If a put throws, the stack trace is printed and execution goes on, so the request is
        // sent with whatever keys were set before the exception.
        try {
            json.put("authToken", "YOUR_AUTH_TOKEN")
            json.put("profileOwner", profileOwner)
            json.put("reportedBy", reportedBy)
            json.put("reason", reason)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // This scope is independent of the view model's lifecycle, so the launched job keeps
        // running even after the view model is cleared.
        CoroutineScope(Dispatchers.IO).launch{
            // Which thread runs these callbacks is up to ApiService, and postValue below accepts
            // calls from any thread.
            repository.reportProfile(json, object : ApiCallback<DefaultModel>{
                override fun onError(error: ApiError?) {
                    if (error != null) {
                        // Kotlin string templates print a null field as the text null, so an error
                        // with message Timeout, code 408 and nothing else yields "MESSAGE =
                        // Timeout, BODY = null, DETAILS = null, CODE = 408, RESPONSE = null".
                        val resource = Resource<DefaultModel>(
                            status = Resource.Status.ERROR,
                            data = null,
                            message = "MESSAGE = ${error.message}, BODY = ${error.body}, DETAILS = ${error.details}, CODE = ${error.code}, RESPONSE = ${error.response}"
                        )
                        mutableLiveData.postValue(resource)
                    }
                    else{
                        // A null ApiError still produces an ERROR resource, so this branch
                        // delivers a value to the observer rather than nothing.
                        val resource = Resource<DefaultModel>(
                            status = Resource.Status.ERROR,
                            data = null,
                            message = "Unknown Error Occurred"
                        )
                        mutableLiveData.postValue(resource)
                    }
                }

                // Only a non-null body is treated as success.
                override fun onSuccess(data: DefaultModel?) {
                    if (data != null){
                        val resource = Resource<DefaultModel>(
                            status = Resource.Status.SUCCESS,
                            data = data,
                            message = null
                        )
                        mutableLiveData.postValue(resource)
                    }
                    else{
                        // A completed call with a null body is reported as ERROR, so on this path
                        // an observer that sees SUCCESS can read data as non-null.
                        val resource = Resource<DefaultModel>(
                            status = Resource.Status.ERROR,
                            data = null,
                            message = "No Data Returned From Server"
                        )
                        mutableLiveData.postValue(resource)
                    }
                }

            })
        }

        // The LiveData is returned empty, and postValue later dispatches the Resource to the main
        // thread, where observers receive it.
        return mutableLiveData
    }

    /**
     * Same flow as reportProfile, but it calls ApiService.followUser with a body keyed username
     * and followedByUsername.
     */
    fun followUser(
        username: String,
        followedByUsername: String
    ):  MutableLiveData<Resource<DefaultModel>> {
        // A separate LiveData for each follow request, filled by exactly one of the callback
        // branches below.
        val mutableLiveData = MutableLiveData<Resource<DefaultModel>>()

        val json = JSONObject()
        try {
            json.put("authToken", "YOUR_AUTH_TOKEN")
            json.put("username", username)
            json.put("followedByUsername", followedByUsername)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The same per-call IO scope as reportProfile, with the same lifecycle independence.
        CoroutineScope(Dispatchers.IO).launch{
            repository.followUser(json, object : ApiCallback<DefaultModel>{
                override fun onError(error: ApiError?) {
                    // The error mapping is identical to reportProfile's: full error details when
                    // present, fallback text when the error is null.
                    if (error != null) {
                        val resource = Resource<DefaultModel>(
                            status = Resource.Status.ERROR,
                            data = null,
                            message = "MESSAGE = ${error.message}, BODY = ${error.body}, DETAILS = ${error.details}, CODE = ${error.code}, RESPONSE = ${error.response}"
                        )
                        mutableLiveData.postValue(resource)
                    }
                    else{
                        val resource = Resource<DefaultModel>(
                            status = Resource.Status.ERROR,
                            data = null,
                            message = "Unknown Error Occurred"
                        )
                        mutableLiveData.postValue(resource)
                    }
                }

                override fun onSuccess(data: DefaultModel?) {
                    // A null body again becomes ERROR with the text No Data Returned From Server.
                    if (data != null){
                        val resource = Resource<DefaultModel>(
                            status = Resource.Status.SUCCESS,
                            data = data,
                            message = null
                        )
                        mutableLiveData.postValue(resource)
                    }
                    else{
                        val resource = Resource<DefaultModel>(
                            status = Resource.Status.ERROR,
                            data = null,
                            message = "No Data Returned From Server"
                        )
                        mutableLiveData.postValue(resource)
                    }
                }

            })
        }

        return mutableLiveData
    }

    /**
     * Builds exactly the same body as followUser. The two methods differ only in which ApiService
     * method receives it.
     */
    fun unFollowUser(
        username: String,
        followedByUsername: String
    ):  MutableLiveData<Resource<DefaultModel>> {
        val mutableLiveData = MutableLiveData<Resource<DefaultModel>>()

        val json = JSONObject()
        try {
            json.put("authToken", "YOUR_AUTH_TOKEN")
            json.put("username", username)
            json.put("followedByUsername", followedByUsername)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The request is issued from a coroutine, and the method returns before it completes.
        CoroutineScope(Dispatchers.IO).launch{
            repository.unFollowUser(json, object : ApiCallback<DefaultModel>{
                override fun onError(error: ApiError?) {
                    if (error != null) {
                        val resource = Resource<DefaultModel>(
                            status = Resource.Status.ERROR,
                            data = null,
                            message = "MESSAGE = ${error.message}, BODY = ${error.body}, DETAILS = ${error.details}, CODE = ${error.code}, RESPONSE = ${error.response}"
                        )
                        mutableLiveData.postValue(resource)
                    }
                    else{
                        val resource = Resource<DefaultModel>(
                            status = Resource.Status.ERROR,
                            data = null,
                            message = "Unknown Error Occurred"
                        )
                        mutableLiveData.postValue(resource)
                    }
                }

                override fun onSuccess(data: DefaultModel?) {
                    if (data != null){
                        val resource = Resource<DefaultModel>(
                            status = Resource.Status.SUCCESS,
                            data = data,
                            message = null
                        )
                        mutableLiveData.postValue(resource)
                    }
                    else{
                        val resource = Resource<DefaultModel>(
                            status = Resource.Status.ERROR,
                            data = null,
                            message = "No Data Returned From Server"
                        )
                        mutableLiveData.postValue(resource)
                    }
                }

            })
        }

        return mutableLiveData
    }

    /**
     * Works like the other request methods, but SUCCESS carries a ProfileModel instead of a
     * DefaultModel. The body is keyed username and realUser.
     */
    fun getProfileData(
        username: String,
        realUser: String
    ):  MutableLiveData<Resource<ProfileModel>> {
        val mutableLiveData = MutableLiveData<Resource<ProfileModel>>()

        val json = JSONObject()
        try {
            json.put("authToken", "YOUR_AUTH_TOKEN")
            json.put("username", username)
            json.put("realUser", realUser)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The result is delivered through ApiService.getUserProfileData's callback, never as a
        // return value.
        CoroutineScope(Dispatchers.IO).launch{
            repository.getUserProfileData(json, object : ApiCallback<ProfileModel>{
                override fun onError(error: ApiError?) {
                    if (error != null) {
                        val resource = Resource<ProfileModel>(
                            status = Resource.Status.ERROR,
                            data = null,
                            message = "MESSAGE = ${error.message}, BODY = ${error.body}, DETAILS = ${error.details}, CODE = ${error.code}, RESPONSE = ${error.response}"
                        )
                        mutableLiveData.postValue(resource)
                    }
                    else{
                        val resource = Resource<ProfileModel>(
                            status = Resource.Status.ERROR,
                            data = null,
                            message = "Unknown Error Occurred"
                        )
                        mutableLiveData.postValue(resource)
                    }
                }

                // A non-null ProfileModel becomes SUCCESS and a null one becomes ERROR, matching
                // the DefaultModel methods.
                override fun onSuccess(data: ProfileModel?) {
                    if (data != null){
                        val resource = Resource<ProfileModel>(
                            status = Resource.Status.SUCCESS,
                            data = data,
                            message = null
                        )
                        mutableLiveData.postValue(resource)
                    }
                    else{
                        val resource = Resource<ProfileModel>(
                            status = Resource.Status.ERROR,
                            data = null,
                            message = "No Data Returned From Server"
                        )
                        mutableLiveData.postValue(resource)
                    }
                }

            })
        }

        return mutableLiveData
    }

    /**
     * Saves the edited profile of username. newUsername renames the account when it differs, and an empty password
     * keeps the old one. The answer is a DefaultModel carrying the final username.
     */
    fun saveProfileData(
        username: String, newUsername: String, firstName: String, lastName: String, email: String, phone: String,
        bio: String, website: String, youtube: String, facebook: String, gender: String, password: String,
        profilePic: String
    ):  MutableLiveData<Resource<DefaultModel>> {
        // One LiveData for each save, holding the single Resource posted by the callback.
        val mutableLiveData = MutableLiveData<Resource<DefaultModel>>()

        // All thirteen arguments are sent unchanged, empty strings included, each under a key
        // equal to its parameter name. The password travels in the same JSON body as the other
        // fields.
        val json = JSONObject()
        try {
            json.put("authToken", "YOUR_AUTH_TOKEN")
            json.put("username", username)
            json.put("newUsername", newUsername)
            json.put("firstName", firstName)
            json.put("lastName", lastName)
            json.put("email", email)
            json.put("phone", phone)
            json.put("bio", bio)
            json.put("website", website)
            json.put("youtube", youtube)
            json.put("facebook", facebook)
            json.put("gender", gender)
            json.put("password", password)
            json.put("profilePic", profilePic)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        CoroutineScope(Dispatchers.IO).launch{
            repository.saveUserProfileData(json, object : ApiCallback<DefaultModel>{
                override fun onError(error: ApiError?) {
                    // The same error text as the other methods, built as one conditional
                    // expression: details when the error is present, otherwise Unknown Error
                    // Occurred.
                    val message = if (error != null) "MESSAGE = ${error.message}, BODY = ${error.body}, DETAILS = ${error.details}, CODE = ${error.code}, RESPONSE = ${error.response}" else "Unknown Error Occurred"
                    mutableLiveData.postValue(Resource(Resource.Status.ERROR, null, message))
                }

                override fun onSuccess(data: DefaultModel?) {
                    // Maps a non-null body to SUCCESS and a null one to ERROR with No Data
                    // Returned From Server, matching the longer form used above.
                    mutableLiveData.postValue(if (data != null) Resource(Resource.Status.SUCCESS, data, null) else Resource(Resource.Status.ERROR, null, "No Data Returned From Server"))
                }
            })
        }

        return mutableLiveData
    }

    /**
     * Sends a picture through ApiService.uploadFile, the upload route the publish screen uses too. SUCCESS
     * carries the address the picture is served from; ERROR the failure's message.
     */
    fun uploadProfilePic(picture: ByteArray, fileName: String): MutableLiveData<Resource<String>> {
        // The result type is String rather than a model, so SUCCESS carries whatever text
        // ApiService.uploadFile hands back.
        val mutableLiveData = MutableLiveData<Resource<String>>()

        // Only the token goes into params. The file name and the bytes are passed to uploadFile as
        // separate arguments.
        val params = JSONObject().put("authToken", "YOUR_AUTH_TOKEN")
        CoroutineScope(Dispatchers.IO).launch{
            repository.uploadFile(params, fileName, picture.toRequestBody("image/*".toMediaType()), object : ApiCallback<String> {
                override fun onSuccess(data: String?) {
                    // Unlike the other methods, a null data is still posted as SUCCESS, so
                    // observers of this LiveData must handle SUCCESS with null data.
                    mutableLiveData.postValue(Resource(Resource.Status.SUCCESS, data, null))
                }

                override fun onError(error: ApiError?) {
                    // error?.message evaluates to null when either the error or its message is
                    // null. In that case ERROR carries a null message rather than the fallback
                    // text the other methods use.
                    mutableLiveData.postValue(Resource(Resource.Status.ERROR, null, error?.message))
                }
            })
        }

        // The LiveData is returned before the upload finishes and receives exactly one Resource
        // from whichever callback runs.
        return mutableLiveData
    }
}
