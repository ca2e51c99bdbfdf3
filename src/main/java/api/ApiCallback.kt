package api

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener

/**
 * The app's form of the networking library's listener: exactly one of onSuccess and onError is called per request,
 * on the main thread. onSuccess may get null when the server sent no body.
 */
interface ApiCallback<in T> : ParsedRequestListener<T> {
    fun onSuccess(data: T?)

    fun onError(error: ApiError?)

    override fun onResponse(response: T?) = onSuccess(response)

    override fun onError(anError: ANError?) = onError(anError?.let { ApiError(it) })
}
