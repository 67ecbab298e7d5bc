/*
 * Builds and caches OkHttp clients for API calls, and each client adds an ApiAuthorization header
 * read from stored preferences on every request. getDefault() and getDefaultTls() share one static
 * builder and client, so whichever runs first fixes the setup: either 30-second timeouts, or
 * 20-second timeouts plus a custom trust store. Every later call to either method returns that
 * same instance. getDefault(int) keeps a separate cached client that is built once with the given
 * timeout. getSocketFactory turns certificate streams into an SSL socket factory that trusts only
 * those certificates.
 */
package com.daldevel.bhzy.network;

import android.util.Log;

import com.daldevel.bhzy.C;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

import xin.hoo.common.utils.SPUtils;

public class OkHttpHelper {
    /**
     * Shared by getDefault() and getDefaultTls(). Once okHttpClient is set, neither method touches
     * the builder again.
     */
    private static OkHttpClient.Builder builder;
    private static OkHttpClient okHttpClient;

    /**
     * A separate cache for getDefault(int), so a custom timeout never changes the default client.
     */
    private static OkHttpClient.Builder timeoutBuilder;
    private static OkHttpClient timeoutClient;
    private static final String KEY_STORE_PASSWORD = "****";
    private static final String KEY_STORE_TRUST_PASSWORD = "***";
    private static final String KEY_STORE_TYPE_BKS = "bks";
    private static final String KEY_STORE_TYPE_P12 = "PKCS12";

    public static OkHttpClient getDefault() {
        if (builder == null) {
            builder = new OkHttpClient.Builder();
        }
        if (okHttpClient == null) {
            // The token is read inside intercept rather than when the client is built, so a token
            // stored after login is sent without rebuilding the cached client.
            Interceptor interceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request().newBuilder()
                            .addHeader("ApiAuthorization", (String) SPUtils.get(C.User.SP_TOKEN, ""))
                            .build();
                    Log.v("request---->>>>>>>>>>", request.toString());
                    return chain.proceed(request);
                }
            };

            okHttpClient = builder
                    .addInterceptor(interceptor)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    /**
     * Only the first successful build uses the seconds argument. For example, getDefault(60)
     * followed by getDefault(10) returns the 60-second client both times.
     */
    public static OkHttpClient getDefault(int seconds) {
        if (timeoutBuilder == null) {
            timeoutBuilder = new OkHttpClient.Builder();
        }
        if (timeoutClient == null) {
            try {
                timeoutClient = timeoutBuilder
                        .addInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                Request request = chain.request().newBuilder()
                                        .addHeader("ApiAuthorization", (String) SPUtils.get(C.User.SP_TOKEN, ""))
                                        .build();
                                Log.e("request >> ", request.toString());
                                return chain.proceed(request);
                            }
                        })
                        .connectTimeout(seconds, TimeUnit.SECONDS)
                        .readTimeout(seconds, TimeUnit.SECONDS)
                        .writeTimeout(seconds, TimeUnit.SECONDS)
                        .build();
            } catch (Exception e) {
                // If building fails, the stack trace is printed, timeoutClient stays null, and
                // null is returned.
                e.printStackTrace();
            }

        }
        return timeoutClient;
    }


    //使用自定义证书校验服务端的客户端
    public static OkHttpClient getDefaultTls() {
        if (builder == null) {
            builder = new OkHttpClient.Builder();
        }
        if (okHttpClient == null) {
            Interceptor interceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request().newBuilder()
                            .addHeader("ApiAuthorization", (String) SPUtils.get(C.User.SP_TOKEN, ""))
                            .build();
                    Log.e("request >> ", request.toString());
                    return chain.proceed(request);
                }
            };
            // Gives the shared client a socket factory from getSocketFactory, fed one certificate
            // stream built in memory with okio's Buffer. If getDefault() ran first, this block is
            // skipped and the returned client has no custom trust store.
            okHttpClient = builder
                    .addInterceptor(interceptor)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    //设置信任管理器
                    .sslSocketFactory(getSocketFactory(new Buffer().writeUtf8("").inputStream()))
                    .build();
        }
        return okHttpClient;
    }


    /**
     * 获取只信任给定证书的ssl工厂，失败时返回null
     */
    public static SSLSocketFactory getSocketFactory(InputStream... certificates) {
        // Any failure while parsing a certificate or setting up the key store or SSL context lands
        // in the catch below, so callers get null instead of an exception.
        try {
            //指定文件类型
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            //ks存放需要信任的证书
            KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
            //初始化空的密钥库
            ks.load(null);
            //遍历证书流，逐个放入密钥库
            int index = 0;
            // Each stream becomes one trusted entry named by its position, so two streams give the
            // aliases "0" and "1". Each stream is closed after it is parsed, and errors from
            // closing are ignored.
            for (InputStream certificate : certificates) {
                String certificateAlias = Integer.toString(index++);
                ks.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
                try {
                    if (certificate != null) certificate.close();
                } catch (IOException e) {
                }
            }
            // The trust managers come from a key store holding only the given certificates, so
            // server chains are checked against those alone. Passing null key managers means no
            // client certificate is offered.
            SSLContext ssl = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            //用密钥库初始化信任管理器工厂
            trustManagerFactory.init(ks);
            //【信任】管理器初始化
            ssl.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            //返回注册工厂
            return ssl.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
