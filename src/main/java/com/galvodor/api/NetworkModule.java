/*
 * Builds the networking stack in dependency order. First come an OkHttpClient with timeouts,
 * cookies and common headers, a Gson feeding the converter factory, and the RxJava call adapter. A
 * Retrofit combines those three, the ApiService proxy comes from that Retrofit, and three API
 * wrappers each take the ApiService. The factories in this package call these package-private
 * methods and feed each result into the next one.
 */
package com.galvodor.api;

import android.app.Application;

import com.galvodor.App;
import com.galvodor.converter.GsonConverterFactory;
import com.galvodor.api2.ApkUpdateApi;
import com.galvodor.api2.ShopApi;
import com.galvodor.api2.UserApi;
import com.galvodor.api.impl.ApkUpdateApiImpl;
import com.galvodor.api.impl.ShopApiImpl;
import com.galvodor.api.impl.UserApiImpl;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class NetworkModule {
    private Application application;

    public NetworkModule(Application application) {
        this.application = application;
    }

    OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connecting and reading may each wait up to 60 s; a single stalled write, such as during
        // an upload, fails after 30 s.
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(30000L, TimeUnit.MILLISECONDS);
        // Cookies live in the jar that App supplies, and that jar decides what is stored and sent
        // back on later requests.
        builder.cookieJar(App.getCookieJar());
        builder.addInterceptor(NetworkModule::addCommonHeaders);
        return builder.build();
    }

    // Adds the shared connection and accept headers to every request
    private static Response addCommonHeaders(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // header() replaces any value already set under these names instead of adding a second
        // header.
        Request newRequest = request.newBuilder()
                .header("Connection", "keep-alive")
                .header("Accept", "*/*")
                .build();
        return chain.proceed(newRequest);
    }

    Gson createGson() {
        return new GsonBuilder()
//                注意这里设置json做映射的时候解析时间的格式
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                // The data of a reply without payload is read as null; the JVM's Void has no
                // constructor Gson may call.
                .registerTypeAdapter(Void.class, new TypeAdapter<Void>() {
                    @Override
                    public void write(JsonWriter out, Void value) throws IOException {
                        out.nullValue();
                    }

                    @Override
                    public Void read(JsonReader in) throws IOException {
                        in.skipValue();
                        return null;
                    }
                })
                .create();
    }

    Converter.Factory createConverterFactory(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    CallAdapter.Factory createCallAdapterFactory() {
        return RxJavaCallAdapterFactory.create();
    }

    Retrofit createRetrofit(Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory, OkHttpClient okHttpClient) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit resolves the relative v1/... paths of ApiService against this base, and baseUrl
        // throws IllegalArgumentException unless the base ends in a slash. The system property can
        // point a run at another host.
        builder.baseUrl(System.getProperty("api.base.url", "http://api.app.example/"));
        builder.addConverterFactory(converterFactory);
        builder.addCallAdapterFactory(callAdapterFactory);

        // Without this client Retrofit would build a default OkHttpClient, losing the timeouts,
        // the cookie jar and the header interceptor.
        builder.client(okHttpClient);
        return builder.build();
    }

    ApiService createApiService(Retrofit retrofit) {
        // Returns a proxy that builds each request from the annotations on ApiService.
        return retrofit.create(ApiService.class);
    }

    UserApi createUserApi(ApiService apiService){
        return new UserApiImpl(apiService);
    }

    ApkUpdateApi createApkUpdateApi(ApiService apiService){
        return new ApkUpdateApiImpl(apiService);
    }

    ShopApi createShopApi(ApiService apiService){
        return new ShopApiImpl(apiService);
    }

}
