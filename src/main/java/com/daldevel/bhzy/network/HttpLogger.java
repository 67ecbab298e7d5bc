/*
 * Writes each message from OkHttp's logging interceptor to the Android error-level log under the
 * tag HttpLogInfo.
 */
package com.daldevel.bhzy.network;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        Log.e("HttpLogInfo", message);
    }
}
