/*
 * Searches user profiles. The search term goes in the JSON body, while page and tag are passed to
 * ApiService.searchUserProfile as separate arguments inside an IO coroutine, and the returned
 * LiveData is filled later by SearchUserCallback.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiService
import app.model2.SearchUserModel
import com.valleren.starherowe.data.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class SearchUserViewModel : ViewModel() {

    private val repository: ApiService = ApiService()

    fun searchUser(
        searchTerm: String,
        page: Int,
        tag: String
    ): MutableLiveData<Resource<SearchUserModel>> {

        val liveData = MutableLiveData<Resource<SearchUserModel>>()

        val jsonObject = JSONObject()
        try {
            jsonObject.put("authToken", "YOUR_AUTH_TOKEN")
            jsonObject.put("searchTerm", searchTerm)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        CoroutineScope(Dispatchers.IO).launch {
            // page is converted with toString, so page 0 is sent as "0", and tag is forwarded
            // unchanged.
            repository.searchUserProfile(jsonObject, page.toString(), tag, SearchUserCallback(liveData))
        }

        return liveData
    }
}
