// Replacement for Fast Android Networking's parsed-response listener (the library is not served): called once per
// request on the main thread, with the reply parsed into the asked class or with the error.
package com.androidnetworking.interfaces

import com.androidnetworking.error.ANError

interface ParsedRequestListener<in T> {
    fun onResponse(response: T?)

    fun onError(anError: ANError?)
}
