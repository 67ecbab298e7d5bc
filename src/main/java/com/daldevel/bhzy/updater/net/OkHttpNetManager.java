/*
 * Implements INetManager on the shared OkHttp client. Requests run asynchronously, and every
 * result is posted to the main thread through one Handler. get and download attach a tag, and
 * cancel finds calls by that tag in the client's dispatcher. A cancelled call ends without calling
 * back. A download streams to the target file, reports whole-percent progress and deletes the file
 * on failure.
 */
package com.daldevel.bhzy.updater.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.daldevel.bhzy.network.OkHttpHelper;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * INetManager 的 OkHttp 实现; 回调都在主线程, 被 cancel 的请求不再回调.
 */
public class OkHttpNetManager implements INetManager {

    /**
     * Used only by POST, which sends a JSON string in UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The client is shared, so cancel() can see the calls of every manager that uses it through
     * its dispatcher.
     */
    private final OkHttpClient mClient = OkHttpHelper.getDefault();
    /**
     * Callbacks are posted here, so INetCallBack and INetDownloadCallBack code can touch views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void get(String url, INetCallBack callback, Object tag) {
        enqueue(new Request.Builder().url(url).get().tag(tag).build(), callback);
    }

    @Override
    public void post(String url, RequestBody body, INetCallBack callback) {
        // No tag is set here, so cancel() cannot find post or upload calls by tag.
        enqueue(new Request.Builder().url(url).post(body).build(), callback);
    }

    @Override
    public void upload(String url, RequestBody body, INetCallBack callback) {
        post(url, body, callback);
    }

    /**
     * mapKey: 要提交的 JSON 字符串.
     */
    @Override
    public void POST(Context context, String url, String mapKey, INetCallBack iNetCallBack) {
        post(url, RequestBody.create(JSON, mapKey), iNetCallBack);
    }

    private void enqueue(Request request, final INetCallBack callback) {
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // A cancelled call returns here without posting, so the caller hears nothing after
                // cancel().
                if (call.isCanceled()) {
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.failed(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // A non-2xx status goes down the failure path with a message like "HTTP 404",
                    // and the response is then closed.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    response.close();
                    return;
                }
                final String body;
                try {
                    // The whole body is read on the background thread before the hop to the main
                    // thread. string() also closes the body.
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.success(body);
                    }
                });
            }
        });
    }

    @Override
    public void download(String url, final File targetFile, final INetDownloadCallBack callback, Object tag) {
        Request request = new Request.Builder().url(url).get().tag(tag).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Any partly written file is removed on every failure, including a cancel, before
                // the cancel check.
                targetFile.delete();
                if (call.isCanceled()) {
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.failed(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length. Progress is then never
                    // reported, but the download still completes.
                    long total = response.body().contentLength();
                    long done = 0;
                    int lastProgress = -1;
                    byte[] buffer = new byte[8 * 1024];
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(targetFile);
                    try {
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            done += len;
                            if (total > 0) {
                                // For example, with total 200000 and done 8192, this gives
                                // 819200/200000, which is 4. A post happens only when the percent
                                // changes, so there are at most 101 progress posts.
                                final int progress = (int) (done * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.progress(progress);
                                        }
                                    });
                                }
                            }
                        }
                    } finally {
                        // The file and the response are closed even when a read or write throws.
                        // The catch below then sends the error through onFailure, which deletes
                        // the file.
                        out.close();
                        response.close();
                    }
                    // Success is posted only after the stream is closed, so the file is complete
                    // when the callback gets it.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.success(targetFile);
                        }
                    });
                } catch (IOException e) {
                    response.close();
                    onFailure(call, e);
                }
            }
        });
    }

    @Override
    public void cancel(Object tag) {
        // Both queued and running calls are searched. The tag is compared with equals, so the
        // argument must not be null.
        for (Call call : mClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
