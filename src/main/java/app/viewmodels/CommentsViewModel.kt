/*
 * Builds JSON request bodies for adding, deleting and listing comments on a video, and hands them
 * to ApiService on an IO coroutine. Each method creates its own MutableLiveData and returns it at
 * once. A callback class posts the result to it later, so the caller must observe the returned
 * object. Calling a method twice yields two unrelated LiveData.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiService
import app.model2.CommentsModel
import app.model2.DefaultModel
import com.valleren.starherowe.data.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class CommentsViewModel : ViewModel() {

    private val repository = ApiService()
    fun addCommentOnVideo(commentBy: String,video:String,comment:String): MutableLiveData<Resource<DefaultModel>>{
        val result = MutableLiveData<Resource<DefaultModel>>()
        val json = JSONObject()
        // If a put throws, the stack trace is printed and the request is still sent with whatever
        // fields were added before the failure.
        try {
            json.put("authToken","YOUR_AUTH_TOKEN")
            json.put("commentBy",commentBy)
            json.put("video",video)
            json.put("comment",comment)
        } catch (e: JSONException) { e.printStackTrace() }

        CoroutineScope(Dispatchers.IO).launch {
            repository.commentOnVideo(json,AddCommentCallback(result))
        }

        return result
    }
    /**
     * Sends the same four fields as addCommentOnVideo; only the repository method and the callback
     * class differ.
     */
    fun deleteComment(commentBy: String,video:String,comment:String): MutableLiveData<Resource<DefaultModel>>{
        val result = MutableLiveData<Resource<DefaultModel>>()
        val json = JSONObject()
        try {
            json.put("authToken","YOUR_AUTH_TOKEN")
            json.put("commentBy",commentBy)
            json.put("video",video)
            json.put("comment",comment)
        } catch (e: JSONException) { e.printStackTrace() }

        CoroutineScope(Dispatchers.IO).launch {
            repository.deleteCommentFromVideo(json,DeleteCommentCallback(result))
        }

        return result
    }
    fun getComments(videoID: String, page: String): MutableLiveData<Resource<CommentsModel>>{
        val result = MutableLiveData<Resource<CommentsModel>>()
        val json = JSONObject()
        try {
            json.put("authToken","YOUR_AUTH_TOKEN")
            json.put("videoID",videoID)
        } catch (e: JSONException) { e.printStackTrace() }

        CoroutineScope(Dispatchers.IO).launch {
            // The page travels as a separate String argument, not inside the JSON body.
            repository.getVideoComments(page,json,GetCommentsCallback(result))
        }

        return result
    }

}
