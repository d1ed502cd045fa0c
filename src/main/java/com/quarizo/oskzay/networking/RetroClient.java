/*
 * Builds Retrofit clients for the app's Api interface against a given base URL. Each getApi or
 * getDynamicUrlApi call creates a new OkHttp client and Retrofit instance. Every request from
 * those clients goes through an interceptor that adds device, NST, token and user-agent headers.
 * Responses are decoded by Gson, except that an empty body becomes null. initializeRetrofitsToken
 * builds a separate client that has only a logging interceptor and default Gson.
 */
package com.quarizo.oskzay.networking;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quarizo.oskzay.utils.AppConstants;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroClient {

    private RetroClient() {
    }

    @NotNull
    public static Api getDynamicUrlApi(String url) {
        // The URL must be a valid base URL for Retrofit, which rejects a URL that does not end in
        // "/".
        return getClient(url).create(Api.class);
    }

    @NotNull
    public static Api getApi() {
        return getClient(AppConstants.BASE_URL).create(Api.class);
    }

    @NotNull
    private static Retrofit getClient(String baseUrl) {

        // Write null fields when serializing and parse JSON leniently.
        Gson gson = new GsonBuilder().serializeNulls().setLenient().create();

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getOkHttp())
                .build();
    }

    @NotNull
    private static OkHttpClient getOkHttp() {
        final OkHttpClient.Builder builder=new OkHttpClient.Builder();
        // 200 seconds each for connecting, reading and writing before a call fails through
        // onFailure.
        builder.connectTimeout(200, TimeUnit.SECONDS);
        builder.readTimeout(200, TimeUnit.SECONDS);
        builder.writeTimeout(200, TimeUnit.SECONDS);
        builder.followSslRedirects(true);
        builder.addInterceptor(getInterceptor());
        return builder.build();
    }

    @NotNull
    private static Interceptor getInterceptor() {
        return chain -> {
            Request request = chain.request();
            // addHeader appends, so a header already on the request is sent twice rather than
            // replaced. The method and body are kept unchanged; User-Agent becomes
            // "com.quarizo.oskzay/1.2"; the logged-in customer's token goes as "token".
            Request n = request.newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("DeviceId", NetworkUtil.getDeviceId())
                    .addHeader("NST", NetworkUtil.getNst())
                    .addHeader("token", NetworkUtil.getToken())
                    .addHeader("User-Agent", "com.quarizo.oskzay" + "/" + "1.2")
                    .method(request.method(), request.body())
                    .build();
            return chain.proceed(n);
        };
    }

    private static void setInterceptor(OkHttpClient.Builder client) {
        //Intercepting
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs only the request line and the response status, time and size, not headers or
        // bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        client.addInterceptor(logging);

    }

    @NotNull
    public static Retrofit initializeRetrofitsToken(String baseUrl) {

        // This client gets neither the header interceptor nor the empty-body converter, and it
        // waits up to six minutes per phase.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .readTimeout(6, TimeUnit.MINUTES)
                .connectTimeout(6, TimeUnit.MINUTES)
                .writeTimeout(6, TimeUnit.MINUTES)
                .followSslRedirects(true);
        setInterceptor(client);

        return new Retrofit.Builder().baseUrl(baseUrl).client(client.build()).addConverterFactory(GsonConverterFactory.create()).build();
    }

    /**
     * Registered before the Gson factory, so Retrofit asks it first; nextResponseBodyConverter
     * then skips this factory and returns the Gson converter as the delegate.
     */
    public static class NullOnEmptyConverterFactory extends Converter.Factory {

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, @NotNull Retrofit retrofit) {
            final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
            return body -> {

                // Only a known length of 0 short-circuits; an unknown length (-1) still goes to
                // Gson, which can fail on an empty stream.
                if (body.contentLength() == 0) return null;
                return delegate.convert(body);
            };
        }
    }
}
