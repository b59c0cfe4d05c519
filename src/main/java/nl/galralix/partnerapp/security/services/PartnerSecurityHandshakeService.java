/*
 * Runs the key exchange that gives the app its stored one-time key and handshake values.
 * retrieveServerKey builds an encrypted local key from the device id, two random numbers and a
 * scaled clock value, then posts it. On a reply it Base64-decodes the token, splits it into
 * ciphertext and IV, decrypts it and checks the device id before saving the values to shared
 * preferences. Without a device id it first calls registerDevice, which trades the push token for
 * an id, then retries. The context field is set only by retrieveServerKey, so every preference
 * getter returns an empty string until that first call.
 */
package nl.galralix.partnerapp.security.services;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Random;

import nl.galralix.partnerapp.helpers.SharedPreferencesHelper;
import nl.galralix.partnerapp.models.PushTokenBody;
import nl.galralix.partnerapp.models.PushTokenResponse;
import nl.galralix.partnerapp.security.constants.SecurityConstant;
import nl.galralix.partnerapp.security.encoding.EncodingDecodingService;
import nl.galralix.partnerapp.security.interfaces.SecurityRequestCallback;
import nl.galralix.partnerapp.security.models.LocalKeyRequest;
import nl.galralix.partnerapp.security.models.SecurityData;
import nl.galralix.partnerapp.security.models.ServerKeyResponse;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Used for handling security configuration to build and store API security data.
 */
public class PartnerSecurityHandshakeService {
    public static final String FAILED_RETRIEVING_LOCAL_KEY = "Failed retrieving server key";
    public static final String FAILED_CREATING_LOCAL_KEY = "Failed created local key!";

    private static PartnerSecurityHandshakeService instance;
    /**
     * Holds the last successful reply body; it is static, so it is shared beyond this instance.
     */
    public static ServerKeyResponse serverKeyResponse;

    /**
     * Stays null until retrieveServerKey receives a non-null context; the checks on it below
     * depend on that.
     */
    private Context context;

    /** First random value, used for creating a dynamic local key. */
    private int random1 = getRandomInt();
    /** Second random value, used for creating a dynamic local key. */
    private int random2 = getRandomInt();

    private PartnerSecurityHandshakeService() { }

    public String getLocalKey() {
        // The raw key is "deviceId.r1TimestampR2"; e.g. device "abc", r1 12, r2 34 and clock 1000
        // give timestamp 46000 and "abc.124600034".
        String rawLocalKey = String.format(
                "%s.%s%s%s",
                this.getDeviceUnique(),
                random1,
                this.getTimeStamp(),
                random2);

        // Ciphertext uses the fixed key and IV; newlines from the older-API Base64 path are
        // removed before the key is joined and encoded again.
        String localKeyEncrypted = EncryptionService.getInstance().encrypt(rawLocalKey).replace("\n", "");
        String mixedLocalKey = localKeyEncrypted + SecurityConstant.SECURITY_VALUE_DELIMITER + EncryptionService.INITIAL_VECTOR;
        return EncodingDecodingService.encode(mixedLocalKey.getBytes());
    }

    public long getTimeStamp() {
        // The int sum is widened to long before multiplying by the millisecond clock; both randoms
        // being 0 gives 0.
        return (random1 + random2) * getDeviceTimeStamp();
    }

    public static synchronized PartnerSecurityHandshakeService getInstance() {
        if (instance == null) { instance = new PartnerSecurityHandshakeService(); }
        return instance;
    }

    private long getDeviceTimeStamp() {
        return System.currentTimeMillis();
    }

    private int getRandomInt() {
        // A new Random is created on each call.
        return (new Random()).nextInt(SecurityConstant.RANDOM_NUMBER_BOUND);
    }

    public String getDeviceUnique() {
        // Reads the stored device id; it is empty when no context is set or no id was saved.
        return this.context != null ? SharedPreferencesHelper.get(SharedPreferencesHelper.DEVICE_ID_KEY, this.context) : "";
    }

    /**
     * Used for retrieving one time key and storing directly to the local storage.
     *
     * @param context Android context object.
     */
    public void retrieveServerKey(SecurityRequestCallback callback, Context context, boolean forceCall) {
        // On the very first call the context is still null, so isOneTimeKeyStored is false and the
        // request always goes ahead unless already set up.
        if (!forceCall && isOneTimeKeyStored()) {
            if (callback != null) callback.onSucceed();
            return;
        }
        // With a null context the method returns without calling the callback at all.
        if (context == null) return;
        this.context = context;

        String deviceUnique = this.getDeviceUnique();
        String localKey = PartnerSecurityHandshakeService.getInstance().getLocalKey();

        // Three paths: both values present sends the request, a missing device id registers first,
        // and anything else reports a local-key failure.
        if (!deviceUnique.equals("") && !localKey.equals("")) {
            LocalKeyRequest localKeyRequest = new LocalKeyRequest(localKey);

            PartnerEndPoint requestClient;
            requestClient = RestService.buildAPIService(this.context);
            requestClient.getServerKey(localKeyRequest).enqueue(new Callback<ServerKeyResponse>() {

                @Override
                public void onResponse(Call<ServerKeyResponse> call, Response<ServerKeyResponse> response) {
                    // A reply counts only when it has no error body and a non-null body.
                    if (response.errorBody() == null && response.body() != null) {
                        serverKeyResponse = response.body();

                        String rawServerKey = EncryptionService.getInstance().decryptServerResponse(response.body().getToken());
                        // The token must decode to "ciphertext|-sd-|iv"; any other split count
                        // falls through to failure.
                        final String[] splitRawServerKey = rawServerKey.split("\\|-sd-\\|");

                        if (splitRawServerKey.length == SecurityConstant.SERVER_DATA_LIST_LENGTH)
                        {
                            String encodedToken = splitRawServerKey[SecurityConstant.SERVER_RESPONSE_RAW_DATA_INDEX];
                            String initialVector = splitRawServerKey[SecurityConstant.SERVER_RESPONSE_IV_INDEX];

                            // Decrypts with the IV from the server and the shared fixed key; an
                            // empty result makes extraction fail.
                            String encryptedData = EncryptionService.getInstance().decrypt(encodedToken, initialVector);

                            String extractedServerKey = extractServerKey(encryptedData);

                            // Only a payload whose device id matches is stored; the return keeps
                            // onFailure from also firing.
                            if (!extractedServerKey.equals("")) {
                                serverKeyResponse.setServerKey(extractedServerKey);
                                storeSecurityProperties(serverKeyResponse);
                                if (callback != null) callback.onSucceed();
                                return;
                            }
                        }
                    }
                    if (callback != null) callback.onFailure(FAILED_RETRIEVING_LOCAL_KEY);
                }

                @Override
                public void onFailure(Call<ServerKeyResponse> call, Throwable t) {
                    if (callback != null) callback.onFailure(t.getMessage());
                }
            });
        } else if (deviceUnique.equals("")) {
            // After registration the retry runs with forceCall false, so it succeeds at once if a
            // key is already stored, otherwise it now has a device id and sends the request.
            this.registerDevice(new SecurityRequestCallback() {
                @Override
                public void onSucceed() {
                    retrieveServerKey(callback, context, false);
                }

                @Override
                public void onFailure(String failureMessage) {
                    if (callback != null) callback.onFailure(failureMessage);
                }
            });
        } else {
            // Device id present but the local key came back empty.
            if (callback != null) callback.onFailure(FAILED_CREATING_LOCAL_KEY);
        }

    }

    private String extractServerKey(String raw) {
        // Expects exactly three dot-separated parts; e.g. "abc.123.k9" yields "k9" only if the
        // stored device id is "abc", and anything else yields "".
        String[] elements = raw.split("\\.");
        if (elements.length == 3) {
            String deviceUniqueId = elements[SecurityConstant.DEVICE_UNIQUE_INDEX];
            String serverKey = elements[SecurityConstant.SERVER_KEY_INDEX];
            if (deviceUniqueId.equals(this.getDeviceUnique())) return serverKey;
        }
        return "";
    }

    public boolean isOneTimeKeyStored() {
        return this.context != null && !SharedPreferencesHelper.get(SecurityConstant.ONE_TIME_PREF_KEY, this.context).equals("");
    }

    /**
     * Used for storing all the string variables that may travel to API calls.
     * @param serverKeyResponse Retrieved server key that holds all the API secure data
     */
    private void storeSecurityProperties(ServerKeyResponse serverKeyResponse) {
        // Only non-empty values overwrite preferences, so a reply lacking a field leaves the
        // earlier stored value in place; verification can be null, hence its extra check.
        if (!serverKeyResponse.getServerKey().equals(""))
            SharedPreferencesHelper.set(SecurityConstant.ONE_TIME_PREF_KEY, serverKeyResponse.getServerKey(), this.context);
        if (!serverKeyResponse.getHandshake1().equals(""))
            SharedPreferencesHelper.set(SecurityConstant.HANDSHAKE_1_PREF_KEY, serverKeyResponse.getHandshake1(), this.context);
        if (!serverKeyResponse.getHandshake2().equals(""))
            SharedPreferencesHelper.set(SecurityConstant.HANDSHAKE_2_PREF_KEY, serverKeyResponse.getHandshake2(), this.context);
        if (!serverKeyResponse.getHandshake2().equals(""))
            SharedPreferencesHelper.set(SecurityConstant.HANDSHAKE_2_PREF_KEY, serverKeyResponse.getHandshake2(), this.context);
        if (serverKeyResponse.getVerification() != null && !serverKeyResponse.getVerification().equals(""))
            SharedPreferencesHelper.set(SecurityConstant.VERIFICATION_PREF_KEY, serverKeyResponse.getVerification(), this.context);
    }

    /** Getter: Used when calling specific endpoints for security. */
    public String getVerification() {
        // These getters return "" rather than touching preferences while no context has been set.
        if (this.context == null) return "";
        return SharedPreferencesHelper.get(SecurityConstant.VERIFICATION_PREF_KEY, this.context);
    }

    public String getHandshake1() {
        if (this.context == null) return "";
        return SharedPreferencesHelper.get(SecurityConstant.HANDSHAKE_1_PREF_KEY, this.context);
    }

    public String getHandshake2() {
        if (this.context == null) return "";
        return SharedPreferencesHelper.get(SecurityConstant.HANDSHAKE_2_PREF_KEY, this.context);
    }

    public String getOneTimeKey() {
        if (this.context == null) return "";
        return SharedPreferencesHelper.get(SecurityConstant.ONE_TIME_PREF_KEY, this.context);
    }

    public SecurityData getRefreshData() {
        // Builds a snapshot from current preferences; later stores are not reflected in it.
        return new SecurityData(this.getOneTimeKey(), this.getHandshake1(), this.getHandshake2(), this.getVerification());
    }

    public void clearSecurityProperties() {
        // Blanks the one-time key, both handshakes and the device id, leaving verification stored;
        // the next retrieveServerKey therefore registers the device again.
        SharedPreferencesHelper.set(SecurityConstant.ONE_TIME_PREF_KEY, "", this.context);
        SharedPreferencesHelper.set(SecurityConstant.HANDSHAKE_1_PREF_KEY, "", this.context);
        SharedPreferencesHelper.set(SecurityConstant.HANDSHAKE_2_PREF_KEY, "", this.context);
        SharedPreferencesHelper.set(SharedPreferencesHelper.DEVICE_ID_KEY, "", this.context);
    }

    public void registerDevice(SecurityRequestCallback callback) {
        // An already stored one-time key means registration is skipped and reported as success.
        if (this.isOneTimeKeyStored()) {
            if (callback != null) callback.onSucceed();
            return;
        }

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            // Failure to get the push token is reported with the same message as a server-key
            // failure.
            if (!task.isSuccessful() || task.getResult() == null) {
                Log.w("FireBase", "getInstanceId failed", task.getException());
                if (callback != null) callback.onFailure(FAILED_RETRIEVING_LOCAL_KEY);
                return;
            }

            PartnerEndPoint requestClient = RestService.buildAPIService(this.context);

            String FCMPToken = task.getResult();
            requestClient.retrieveDeviceID(new PushTokenBody(FCMPToken)).enqueue(new Callback<PushTokenResponse>() {
                @Override
                public void onResponse(Call<PushTokenResponse> call, Response<PushTokenResponse> response) {
                    // Only a null body is treated as failure here; the id from any non-null body
                    // is saved as the device id.
                    if (response.body() != null) {
                        PushTokenResponse pushTokenResponse = response.body();
                        // Uses the service's context field, as set by the earlier
                        // retrieveServerKey call.
                        SharedPreferencesHelper.set(SharedPreferencesHelper.DEVICE_ID_KEY, pushTokenResponse.getId(), context);
                        if (callback != null) callback.onSucceed();
                    } else if (callback != null) {
                        callback.onFailure(FAILED_RETRIEVING_LOCAL_KEY);
                    }
                }

                @Override
                public void onFailure(Call<PushTokenResponse> call, Throwable t) {
                    // Network errors pass the throwable's message straight to the caller.
                    if (callback != null) callback.onFailure(t.getMessage());
                }
            });
        });
    }
}
