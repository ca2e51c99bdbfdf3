package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.StarHeroApi
import app.model2.SoundsCategoryModel
import com.valleren.starherowe.data.Resource
import f2.a_2
import i2.n_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class SoundsViewModel : ViewModel() {

    private val repository: StarHeroApi = StarHeroApi()

    private class SoundsCallback(private val liveData: MutableLiveData<Resource<SoundsCategoryModel>>) : n_2<SoundsCategoryModel> {
        override fun a(error: a_2?) {
            if (error != null) {
                // Null fields print as "null" in this message rather than throwing.
                val errorMessage = "MESSAGE = " + error.message + ", BODY = " + error.b() + ", DETAILS = " + error.e() + ", CODE = " + error.c() + ", RESPONSE = " + error.f()
                liveData.postValue(Resource(Resource.Status.ERROR, null, errorMessage))
            } else {
                liveData.postValue(Resource(Resource.Status.ERROR, null, "Unknown Error Occurred"))
            }
        }

        override fun b(model: SoundsCategoryModel?) {
            if (model != null) {
                // SUCCESS is posted only with a non-null model. A null model becomes an ERROR, so
                // observers never get SUCCESS with empty data.
                liveData.postValue(Resource(Resource.Status.SUCCESS, model, null))
            } else {
                liveData.postValue(Resource(Resource.Status.ERROR, null, "No Data Returned From Server"))
            }
        }
    }

    /**
     * Returns a new LiveData on every call, before the request finishes. It holds no value until
     * the callback posts one, so observers of an earlier call never see this result.
     */
    fun getSounds(categoryID: Int): MutableLiveData<Resource<SoundsCategoryModel>> {
        val _soundsCategoryResource = MutableLiveData<Resource<SoundsCategoryModel>>()
        val params = JSONObject()
        try {
            params.put("authToken", "YOUR_AUTH_TOKEN")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        CoroutineScope(Dispatchers.IO).launch {
            // The category ID is sent as its decimal string, so 12 becomes "12".
            repository.getAllSounds(categoryID.toString(), params, SoundsCallback(_soundsCategoryResource))
        }

        return _soundsCategoryResource
    }
}
