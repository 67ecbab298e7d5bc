/*
 * Unwraps JSONP replies by reading the whole body and cutting the text between the first "(" and
 * the last character. Reading consumes the body, so the response is rebuilt with a new body that
 * keeps the original media type.
 */
package com.daldevel.bhzy.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class JsonpHandleInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        ResponseBody responseBody = response.body();
        MediaType mediaType = responseBody.contentType();
        String bodyStr = responseBody.string();
        // strip the JSONP callback wrapper "callback(...)"
        int start = bodyStr.indexOf("(");
        // For example, cb({"a":1}) gives start 3 and keeps {"a":1}. A body with no "(" passes
        // through unchanged.
        if (start != -1) {
            start = start + 1;
            bodyStr = bodyStr.substring(start, bodyStr.length() - 1);
        }
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, bodyStr))
                .build();
    }
}
