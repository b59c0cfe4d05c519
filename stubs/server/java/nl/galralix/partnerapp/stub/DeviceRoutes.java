// Part of the partner API stand-in (see PartnerApiStub): device registration (PATCH /device/) and the
// security handshake (POST /handshake/) in the form security/services/PartnerSecurityHandshakeService
// and EncryptionService speak it, and the check of the keys it hands out, which the secured auth
// calls (auth/, auth/reset/, ...) carry.
package nl.galralix.partnerapp.stub;

import static nl.galralix.partnerapp.stub.PartnerApiStub.error;
import static nl.galralix.partnerapp.stub.PartnerApiStub.json;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import nl.galralix.partnerapp.stub.PartnerApiStub.Answer;
import nl.galralix.partnerapp.stub.PartnerApiStub.Request;

public final class DeviceRoutes {

    /** The AES key both sides hold: the app's EncryptionService password, cut to 16 characters. */
    private static final SecretKeySpec KEY = new SecretKeySpec("YOUR_ENCRYPTION_".getBytes(StandardCharsets.UTF_8), "AES");
    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    private static final String DELIMITER = "|-sd-|";
    private static final SecureRandom RANDOM = new SecureRandom();

    private DeviceRoutes() {
    }

    static void register(PartnerApiStub api) {
        // Registers a device for its push token (PushTokenBody), or updates the push token of the
        // device named by X-Device-Id; answers its id (PushTokenResponse).
        api.route("PATCH", "device/", request -> {
            JsonObject device = api.find("devices", "id", request.header("X-Device-Id"));
            if (device == null) {
                device = new JsonObject();
                device.addProperty("id", "dev" + random(12));
                api.list("devices").add(device);
            }
            device.add("push_token", request.json().get("push_token"));
            JsonObject answer = new JsonObject();
            answer.add("id", device.get("id"));
            return json(answer);
        });

        // The local key is base64("base64(AES(deviceId.randoms))|-sd-|IV"). The answer's token is the
        // same form around "deviceId.randoms.serverKey", under a fresh IV.
        api.route("POST", "handshake/", request -> {
            String[] localKey = unpack(request.json().has("local_key") ? request.json().get("local_key").getAsString() : "");
            String raw = localKey == null ? "" : decrypt(localKey[0], localKey[1]);
            String deviceId = raw.contains(".") ? raw.substring(0, raw.indexOf('.')) : "";
            JsonObject device = api.find("devices", "id", deviceId);
            String header = request.header("X-Device-Id");
            if (device == null || (header != null && !header.equals(deviceId))) {
                return error(400, "invalidLocalKey", "Security check failed", "This device is not registered.");
            }
            String serverKey = random(32);
            device.addProperty("server_key", serverKey);
            device.addProperty("handshake1", random(16));
            device.addProperty("handshake2", random(16));
            device.addProperty("verification", random(16));

            String iv = random(16);
            JsonObject answer = new JsonObject();
            answer.addProperty("token", encode(encrypt(raw + "." + serverKey, iv) + DELIMITER + iv));
            answer.add("handshake1", device.get("handshake1"));
            answer.add("handshake2", device.get("handshake2"));
            answer.add("verification", device.get("verification"));
            return json(answer);
        });
    }

    /**
     * Null when the request carries the one-time key, handshakes and verification that the last
     * handshake gave a device (the one X-Device-Id names, when the request names one); else the
     * refusal to answer.
     */
    public static Answer refusal(PartnerApiStub api, Request request) {
        JsonObject device = api.find("devices", "server_key", request.header("x-one-time-key"));
        String named = request.header("X-Device-Id");
        if (device != null && (named == null || named.equals(device.get("id").getAsString()))
                && device.get("handshake1").getAsString().equals(request.header("x-handshake1"))
                && device.get("handshake2").getAsString().equals(request.header("x-handshake2"))
                && device.get("verification").getAsString().equals(request.header("x-verification"))) {
            return null;
        }
        return error(403, "invalidOneTimeKey", "Security check failed", "Please try again.");
    }

    /** [encrypted, iv] of a packed key, or null. */
    private static String[] unpack(String packed) {
        try {
            String mixed = new String(Base64.getDecoder().decode(packed), StandardCharsets.UTF_8);
            int at = mixed.lastIndexOf(DELIMITER);
            return at < 0 ? null : new String[]{mixed.substring(0, at), mixed.substring(at + DELIMITER.length())};
        } catch (IllegalArgumentException notBase64) {
            return null;
        }
    }

    private static String decrypt(String encrypted, String iv) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, KEY, new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }

    private static String encrypt(String data, String iv) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, KEY, new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return encode(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String text) {
        return encode(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    /** Random lower-case letters and digits (no dots, so the app can split on them). */
    private static String random(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) text.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return text.toString();
    }
}
