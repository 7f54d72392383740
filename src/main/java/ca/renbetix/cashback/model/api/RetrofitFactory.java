package ca.renbetix.cashback.model.api;

import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.model.api.apimethod.baseapi.BaseRequest;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.b.g_2;

import e.aa;
import e.x;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services with 30 second timeouts, a network inspection interceptor, RxJava
 * adapters and Gson using the "yyyy-MM-dd HH:mm:ss" date format.
 */
class RetrofitFactory {

    private static x.a_2 buildHttpClientBuilder() {
        return new x.a_2().a(30, TimeUnit.SECONDS).b(30, TimeUnit.SECONDS).c(30, TimeUnit.SECONDS).b(new StethoInterceptor());
    }

    public static <S> S createService(Class<S> serviceClass) {
        // The empty token means no auth header is added.
        return createServiceWithToken(serviceClass, "");
    }

    public static <S> S createServiceWithToken(Class<S> serviceClass, String token) {
        // The base request uses a fixed host. All other services use the configured application
        // URL.
        String baseUrl = serviceClass == BaseRequest.class ? "https://cashback-api.example/api/v1/" : TheApplication.apiUrl;
        return createServiceWithBaseUrl(serviceClass, token, baseUrl);
    }

    public static <S> S createServiceWithBaseUrl(Class<S> serviceClass, String token, String baseUrl) {
        Retrofit.Builder builder = createRetrofitBuilder(baseUrl);
        x.a_2 httpClientBuilder = buildHttpClientBuilder();
        httpClientBuilder.a(chain -> {
            aa request = chain.a();
            // Only French is passed through as a language, and every other device locale is sent
            // as "en".
            String language = Locale.getDefault().getLanguage().equals("fr") ? "fr" : "en";
            if (!token.isEmpty()) {
                request = request.e().b("x-auth-token", token).b("Accept-Language", language).a();
            } else {
                request = request.e().b("Accept-Language", language).a();
            }
            return chain.a(request);
        });
        return builder.client(httpClientBuilder.a()).build().create(serviceClass);
    }

    private static Retrofit.Builder createRetrofitBuilder(String url) {
        return new Retrofit.Builder().baseUrl(url).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create(new g_2().a("yyyy-MM-dd HH:mm:ss").a()));
    }
}
