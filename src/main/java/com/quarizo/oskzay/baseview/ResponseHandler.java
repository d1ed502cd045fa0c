package com.quarizo.oskzay.baseview;

/**
 * What ApiBroker hands a response to, tagged with the id of the call that asked for it.
 */
public interface ResponseHandler {

    /** A 2xx answer; body is the parsed model (or null). */
    void onSuccess(Object body, int api);

    /** Any other status; errorBody is the okhttp3.ResponseBody of the answer. */
    void onErrorBody(Object errorBody, int api);

    /** The request failed; the message says whether the device is offline. */
    void onFailure(String message);
}
