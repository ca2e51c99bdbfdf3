package api

import com.androidnetworking.error.ANError

/**
 * A failed request as the callbacks report it: the error's message, the server's answer body, what kind of
 * failure it was, the HTTP code (0 when no answer came) and the answer's status line.
 */
class ApiError(error: ANError) {
    val message: String? = error.message
    val body: String? = error.errorBody
    val details: String? = error.errorDetail
    val code: Int = error.errorCode
    val response: String? = error.response?.toString()
}
