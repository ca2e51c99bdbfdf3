/*
 * Builds JSON request bodies for follow, unfollow, follower and following calls and hands them to
 * an ApiService from a background coroutine. Each call returns a fresh LiveData at once, which a
 * matching callback fills in later, so it holds no value until that callback runs. Every body
 * carries authToken and username. The follow and unfollow methods add followedByUsername, while
 * the two list methods add realUser and pass page outside the body.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiService
import app.model2.DefaultModel
import app.model2.FollowingListModel
import com.valleren.starherowe.data.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class FollowUsersViewModel : ViewModel() {

    /**
     * One ApiService per ViewModel instance, shared by all four requests.
     */
    private val repository = ApiService()

    fun followUser(username: String, followedByUsername: String): MutableLiveData<Resource<DefaultModel>> {
        val result = MutableLiveData<Resource<DefaultModel>>()

        val followUserJson = JSONObject()
        try {
            followUserJson.put(
                "authToken",
                "YOUR_AUTH_TOKEN"
            )
            followUserJson.put("username", username)
            followUserJson.put("followedByUsername", followedByUsername)
        } catch (e1: JSONException) {
            e1.printStackTrace()
        }

        // A new scope on the IO dispatcher is not tied to the ViewModel, so clearing the ViewModel
        // does not cancel the request.
        CoroutineScope(Dispatchers.IO).launch {
            repository.followUser(followUserJson, FollowUserCallback(result))
        }

        // Callers must observe this LiveData; calling again makes a new one rather than reusing
        // it.
        return result
    }

    fun getUserFollowers(username: String, realUser: String, page: String): MutableLiveData<Resource<FollowingListModel>> {
        val result = MutableLiveData<Resource<FollowingListModel>>()

        val followersJson = JSONObject()
        try {
            followersJson.put(
                "authToken",
                "YOUR_AUTH_TOKEN"
            )
            followersJson.put("username", username)
            followersJson.put("realUser", realUser)
        } catch (e1: JSONException) {
            e1.printStackTrace()
        }

        CoroutineScope(Dispatchers.IO).launch {
            // page goes to the repository as its own argument, not inside the JSON body.
            repository.getUserFollowers(page, followersJson, FollowersCallback(result))
        }

        return result
    }

    fun getUserFollowings(username: String, realUser: String, page: String): MutableLiveData<Resource<FollowingListModel>> {
        val result = MutableLiveData<Resource<FollowingListModel>>()

        val followingsJson = JSONObject()
        try {
            followingsJson.put(
                "authToken",
                "YOUR_AUTH_TOKEN"
            )
            followingsJson.put("username", username)
            followingsJson.put("realUser", realUser)
        } catch (e1: JSONException) {
            e1.printStackTrace()
        }

        CoroutineScope(Dispatchers.IO).launch {
            repository.getUserFollowings(page, followingsJson, FollowingsCallback(result))
        }

        return result
    }

    fun unFollowUser(username: String, followedByUsername: String): MutableLiveData<Resource<DefaultModel>> {
        val result = MutableLiveData<Resource<DefaultModel>>()

        val unFollowUserJson = JSONObject()
        try {
            unFollowUserJson.put(
                "authToken",
                "YOUR_AUTH_TOKEN"
            )
            unFollowUserJson.put("username", username)
            unFollowUserJson.put("followedByUsername", followedByUsername)
        } catch (e1: JSONException) {
            e1.printStackTrace()
        }

        CoroutineScope(Dispatchers.IO).launch {
            repository.unFollowUser(unFollowUserJson, UnfollowUserCallback(result))
        }

        return result
    }

}
