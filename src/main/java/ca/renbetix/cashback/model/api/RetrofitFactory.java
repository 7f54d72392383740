/*
 * Builds Retrofit services. It picks a base URL, optionally rewrites its host from a stored
 * preference, attaches an OkHttp client with fixed timeouts and a header interceptor, and creates
 * the service proxy. Every call builds a new client and a new Retrofit instance.
 */
package ca.renbetix.cashback.model.api;

import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.model.api.apimethod.baseapi.BaseRequest;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.GsonBuilder;
import com.pixplicity.easyprefs.library.Prefs;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.OkHttpClient;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

class RetrofitFactory {
    /**
     * Preference holding an address such as http://127.0.0.1:8080; when set, it replaces the
     * scheme, host and port of every base URL, keeping the path. Empty changes nothing.
     */
    public static final String API_HOST_OVERRIDE = "api_host_override";

    /**
     * Connect, read and write each time out after 30 seconds. The Stetho interceptor is added at
     * network level, so it sees the final request headers, including those added by the
     * application interceptor.
     */
    private static OkHttpClient.Builder buildHttpClientBuilder() {
        return new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).addNetworkInterceptor(new StethoInterceptor());
    }

    public static <S> S createService(Class<S> serviceClass) {
        // An empty token makes the interceptor skip the x-auth-token header.
        return createServiceWithToken(serviceClass, "");
    }

    public static <S> S createServiceWithToken(Class<S> serviceClass, String token) {
        // Only BaseRequest uses the fixed URL; every other service reads TheApplication.apiUrl
        // each time one is created, so a change to it applies to services created afterwards.
        String baseUrl = serviceClass == BaseRequest.class ? "https://cashback-api.example/api/v1/" : TheApplication.apiUrl;
        return createServiceWithBaseUrl(serviceClass, token, baseUrl);
    }

    public static <S> S createServiceWithBaseUrl(Class<S> serviceClass, String token, String baseUrl) {
        Retrofit.Builder builder = createRetrofitBuilder(baseUrl);
        OkHttpClient.Builder httpClientBuilder = buildHttpClientBuilder();
        httpClientBuilder.addInterceptor(chain -> {
            Request request = chain.request();
            // Any language other than French is sent as en. The lambda captures the token, so a
            // null token would fail here on the first request.
            String language = Locale.getDefault().getLanguage().equals("fr") ? "fr" : "en";
            if (!token.isEmpty()) {
                request = request.newBuilder().addHeader("x-auth-token", token).addHeader("Accept-Language", language).build();
            } else {
                request = request.newBuilder().addHeader("Accept-Language", language).build();
            }
            return chain.proceed(request);
        });
        return builder.client(httpClientBuilder.build()).build().create(serviceClass);
    }

    private static Retrofit.Builder createRetrofitBuilder(String url) {
        HttpUrl host = HttpUrl.parse(Prefs.getString(API_HOST_OVERRIDE, ""));
        if (host != null) {
            url = HttpUrl.parse(url).newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build().toString();
        }
        return new Retrofit.Builder().baseUrl(url).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()));
    }
}
