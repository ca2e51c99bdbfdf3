/*
 * Maps the outcome of a category-video request onto a Resource of MainVideosModel for
 * VideoCategoryViewModel.getCategoryVideos. Both callbacks post through postValue. If several
 * values are posted before the main thread runs, LiveData keeps and delivers only the latest one.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import api.ApiCallback
import api.ApiError
import app.model2.MainVideosModel
import com.valleren.starherowe.data.Resource
import com.valleren.starherowe.data.Resource.Status.ERROR
import com.valleren.starherowe.data.Resource.Status.SUCCESS

class VideoCategoryCallback(private val result: MutableLiveData<Resource<MainVideosModel>>) : ApiCallback<MainVideosModel> {
    override fun onError(error: ApiError?) {
        if(error !=null){
            // The message joins the ApiError fields as label = value pairs separated by commas. A
            // null field is printed as the text null.
            val errorResource = Resource<MainVideosModel>(ERROR, data = null,
                "MESSAGE = ${error.message}"
                    .plus(", BODY = ${error.body}")
                    .plus(", DETAILS = ${error.details}")
                    .plus(", CODE = ${error.code}")
                    .plus(", RESPONSE = ${error.response}"))
            result.postValue(errorResource)
        }else{
            val errorResource = Resource<MainVideosModel>(ERROR, data = null,"Unknown Error Occurred")
            result.postValue(errorResource)
        }
    }

    override fun onSuccess(data: MainVideosModel?) {
        if(data !=null){
            val successResource = Resource(status = SUCCESS,data=data,message=null)
            result.postValue(successResource)
        }else{
            val errorResource = Resource<MainVideosModel>(ERROR, data = null,"No Data Returned From Server")
            result.postValue(errorResource)
        }
    }
}
