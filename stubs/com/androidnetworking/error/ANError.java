// Replacement for Fast Android Networking's request error (the library is not served): what went wrong with one
// request, the server's answer when there was one.
package com.androidnetworking.error;

import okhttp3.Response;

public class ANError extends Exception {
    public static final String CONNECTION_ERROR = "connectionError";
    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    public static final String PARSE_ERROR = "parseError";

    private final String errorBody;
    private final String errorDetail;
    private final int errorCode;
    private final Response response;

    /** The request never got an answer: no connection, timeout, a failed write. */
    public ANError(Throwable cause) {
        super(cause);
        this.errorBody = null;
        this.errorDetail = CONNECTION_ERROR;
        this.errorCode = 0;
        this.response = null;
    }

    /** The server answered, but not with what was asked for. */
    public ANError(String errorDetail, Response response, String errorBody, Throwable cause) {
        super(errorDetail + ": HTTP " + response.code(), cause);
        this.errorBody = errorBody;
        this.errorDetail = errorDetail;
        this.errorCode = response.code();
        this.response = response;
    }

    public String getErrorBody() { return errorBody; }

    public String getErrorDetail() { return errorDetail; }

    public int getErrorCode() { return errorCode; }

    public Response getResponse() { return response; }
}
