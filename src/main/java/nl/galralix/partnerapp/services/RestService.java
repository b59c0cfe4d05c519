/*
 * Builds Retrofit clients for two backends: the partner API and a second API that serves calls
 * such as country codes. Each builder reads the language, authorization header and device id once,
 * then installs an OkHttp interceptor that adds them to every request. The partner client also
 * inspects each response: it stores or clears a force-update flag and drops the stored test
 * environment on 503 or 504. That client is kept in a static field so convertAPIError can reuse
 * its Gson converter. An environment name stored in shared preferences chooses between the
 * production and test hosts for the partner client.
 */
package nl.galralix.partnerapp.services;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.GsonBuilder;

import java.lang.annotation.Annotation;
import java.util.concurrent.TimeUnit;

import nl.galralix.partnerapp.app.GalraLix;
import nl.galralix.partnerapp.helpers.SharedPreferencesHelper;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.APIError;
import nl.galralix.partnerapp.security.services.PartnerSecurityHandshakeService;
import nl.galralix.partnerapp.utils.SupportedFeatures;
import nl.galralix.partnerapp.utils.authenticationHandler.Authentication;
import nl.galralix.partnerapp.utils.localeHandler.LocaleHandler;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestService {

    private static final String SOCIAL_DEAL_BASE_URL = "https://api.dealsite.example/";
    private static final String PARTNER_BASE_URL = "https://partner-api.dealsite.example/";
    private static final String PARTNER_TEST_URL_ENDPOINT = "-partner-api.test.dealsite.example/";
    /**
     * Holds the last partner Retrofit instance; buildAPIService must have run before
     * convertAPIError, or this is still null.
     */
    private static Retrofit sRetrofit;

    public static PartnerEndPoint buildAPIService(Context context) {

        OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();
        httpClient.readTimeout(1, TimeUnit.MINUTES);
        httpClient.connectTimeout(1, TimeUnit.MINUTES);

        // Language, authorization and device id are captured when the client is built, so a later
        // change is only sent after the service is built again.
        final String currentLanguage = Utils.getSaved("language", context);
        final String authHeader = Authentication.get().getAuthorizationHeader();
        final String deviceId = SharedPreferencesHelper.get(SharedPreferencesHelper.DEVICE_ID_KEY, context);

        httpClient.addInterceptor(chain -> {
            Request.Builder requestBuilder = chain.request().newBuilder();

            requestBuilder.addHeader("User-Agent", "Android-" + android.os.Build.VERSION.RELEASE + "/SDPartner-2.0.8+258");

            requestBuilder.addHeader("Accept-Language", currentLanguage);
            requestBuilder.addHeader("X-Supports",SupportedFeatures.getSupportedFeatures());
            requestBuilder.addHeader("Authorization", authHeader);

            if (deviceId != null && !deviceId.isEmpty()) {
                requestBuilder.addHeader("X-Device-Id", deviceId);
            }

            Response response = chain.proceed(requestBuilder.build());

            // Each response overwrites the stored flag: a present header is saved and a missing
            // one removes the key, so the flag reflects the latest response.
            String forceUpdateHeader = response.headers().get("x-force-update");
            if (forceUpdateHeader != null) {
                SharedPreferencesHelper.set(ForceUpdateService.FORCE_UPDATE_KEY, forceUpdateHeader, context);
            } else {
                SharedPreferencesHelper.remove(ForceUpdateService.FORCE_UPDATE_KEY, context);
            }

            // Fall back to the production environment when the test node is unavailable
            if (response.code() == 504 || response.code() == 503) {
                // Only affects the next build: getBaseUrl then returns the production URL, while
                // this client keeps the host it was built with.
                SharedPreferencesHelper.remove(SharedPreferencesHelper.API_ENV_KEY, context);
            }

            return response;
        });

        OkHttpClient client = httpClient.build();

        // serializeNulls writes null fields as JSON null instead of omitting them, and the RxJava
        // adapter lets endpoint methods return RxJava types.
        sRetrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl(context))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        return sRetrofit.create(PartnerEndPoint.class);
    }

    /**
     * Uses the second authorization header and leaves sRetrofit untouched, so convertAPIError
     * keeps using the partner client's converter.
     */
    public static GalraLixEndPoint buildGalraLixAPIService(Context context) {

        OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();
        httpClient.readTimeout(1, TimeUnit.MINUTES);
        httpClient.connectTimeout(1, TimeUnit.MINUTES);

        String selectedLanguage = LocaleHandler.getInstance().getSelectedLanguage();

        final String currentLanguage = selectedLanguage;
        // Adds the bare language as a lower-weighted fallback: "nl-NL" gives "nl-NL,nl;q=0.9", and
        // "nl" gives "nl,nl;q=0.9". The selected language must be non-null because split is called
        // on it.
        final String currentLanguageReplace = selectedLanguage.split("-")[0] + ";q=0.9";
        final String acceptLanguage = currentLanguage + "," + currentLanguageReplace;

        final String authHeader = Authentication.get().getSDAuthorizationHeader();
        final String deviceId = SharedPreferencesHelper.get(SharedPreferencesHelper.DEVICE_ID_KEY, context);

        httpClient.addInterceptor(chain -> {
            Request.Builder requestBuilder = chain.request().newBuilder();

            requestBuilder.addHeader("User-Agent", "Android-" + android.os.Build.VERSION.RELEASE + "/SDPartner-2.0.8+258");
            requestBuilder.addHeader("Accept-Language", acceptLanguage);
            requestBuilder.addHeader("X-Supports",SupportedFeatures.getSupportedFeatures());
            requestBuilder.addHeader("Content-Type", "application/json");
            requestBuilder.addHeader("Authorization", authHeader);

            if (deviceId != null && !deviceId.isEmpty()) {
                requestBuilder.addHeader("X-Device-Id", deviceId);
            }

            // Unlike the values captured above, the handshake state is checked on each request, so
            // keys stored after the build are still sent.
            if (PartnerSecurityHandshakeService.getInstance().isOneTimeKeyStored()) {
                requestBuilder.addHeader("x-one-time-key", PartnerSecurityHandshakeService.getInstance().getOneTimeKey());
                requestBuilder.addHeader("x-handshake1", PartnerSecurityHandshakeService.getInstance().getHandshake1());
                requestBuilder.addHeader("x-handshake2", PartnerSecurityHandshakeService.getInstance().getHandshake2());
            }
            return chain.proceed(requestBuilder.build());
        });

        OkHttpClient client = httpClient.build();

        return new Retrofit.Builder()
                .baseUrl(System.getProperty("galralix.api.url", SOCIAL_DEAL_BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(GalraLixEndPoint.class);
    }

    private static String getBaseUrl(Context context) {

        String baseUrl = System.getProperty("partner.api.url", PARTNER_BASE_URL);

        String value = SharedPreferencesHelper.get(SharedPreferencesHelper.API_ENV_KEY, context);
        if (value != null && !value.isEmpty()) {
            baseUrl = String.format("https://%s%s", value, PARTNER_TEST_URL_ENDPOINT);
        }

        return baseUrl;
    }

    /**
     * Uses the same non-empty check as getBaseUrl, so it is true exactly when the next partner
     * build would target the test host.
     */
    public static boolean isTestNode() {
        String value = SharedPreferencesHelper.get(SharedPreferencesHelper.API_ENV_KEY, GalraLix.getAppContext());
        return value != null && !value.isEmpty();
    }

    /**
     * Parses an error body with the partner client's Gson converter; on any conversion failure it
     * records the exception to Crashlytics and returns null.
     */
    public static APIError convertAPIError(ResponseBody responseBody) {
        Converter<ResponseBody, APIError> converter =
                RestService.sRetrofit.responseBodyConverter(APIError.class, new Annotation[0]);

            try {
                return converter.convert(responseBody);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        return null;
    }
}
