package nl.galralix.partnerapp.security.services;

import android.util.Base64;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import nl.galralix.partnerapp.security.constants.SecurityConstant;
import nl.galralix.partnerapp.security.encoding.EncodingDecodingService;

/**
 * Service used for encrypting and decrypting data.
 */
public class EncryptionService {
    /**
     * Password to encrypt data.
     */
    private final static String PASSWORD = "YOUR_ENCRYPTION_PASSWORD";

    /**
     * Fixed IV used by encrypt. It is also sent inside the local key so the server can decrypt it.
     * AES/CBC needs exactly 16 IV bytes, so the UTF-8 form of this string must stay 16 bytes long.
     */
    static final String INITIAL_VECTOR = "wrlmfvksxmhnatyz";
    private static EncryptionService instance = null;

    /**
     * Field initializers run before the private constructor, so every instance returned by
     * getInstance already has both specs.
     */
    private IvParameterSpec initialVectorSpecs = new IvParameterSpec(INITIAL_VECTOR.getBytes(StandardCharsets.UTF_8));
    /**
     * The password is fitted to 16 characters, which gives a 16-byte AES-128 key as long as every
     * character is a single UTF-8 byte.
     */
    private SecretKeySpec secretKey = new SecretKeySpec(verifyEncryptionPassword(PASSWORD).getBytes(StandardCharsets.UTF_8), "AES");

    private EncryptionService() { }

    /** Retrieves a single instance of the encryption service. */
    public static synchronized EncryptionService getInstance() {
        if (instance == null) {
            instance = new EncryptionService();
        }
        return instance;
    }

    /** Pads or truncates the password to the cipher key length. */
    private String verifyEncryptionPassword(String password) {
        // Example: a 10-character password gets six '0' characters appended, a 20-character one
        // keeps its first 16, and exactly 16 is returned unchanged.
        if (password.length() < SecurityConstant.CIPHER_KEY_LENGTH) {
            int filter = SecurityConstant.CIPHER_KEY_LENGTH - password.length();

            for (int i = 0; i < (filter); i++) {
                password += "0";
            }
            return password;
        } else if (password.length() > SecurityConstant.CIPHER_KEY_LENGTH) {
            return password.substring(0, SecurityConstant.CIPHER_KEY_LENGTH);
        }
        return password;
    }

    /**
     * Used to encrypt data, with a vector and key.
     * @param data Start text value.
     * @return Encoded String to store.
     */
    String encrypt(String data) {
        if (initialVectorSpecs != null && secretKey != null) {
            try {
                Cipher cipher = Cipher.getInstance(SecurityConstant.CIPHER_NAME);
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, initialVectorSpecs);
                // data.getBytes() uses the platform default charset. Any listed cipher exception
                // is recorded to Crashlytics and "" is returned instead of throwing.
                return EncodingDecodingService.encode(cipher.doFinal(data.getBytes()));
            } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        return "";
    }

    /**
     * Decrypts a value, given a secret and an initial vector.
     * @param encrypted		Encoded string.
     * @param initialVector	Initial vector used for decryption.
     * @return Decrypted String value, or an empty string on failure.
     */
    public String decrypt(String encrypted, String initialVector) {
        // Uses the IV sent by the server, not the fixed one. If the IV string is not 16 UTF-8
        // bytes, init throws InvalidAlgorithmParameterException, which is recorded and yields "".
        // A malformed Base64 input throws IllegalArgumentException, which is not caught here.
        if (secretKey != null) {
            try {
                IvParameterSpec dynamicIvValue = new IvParameterSpec(initialVector.getBytes(StandardCharsets.UTF_8));
                Cipher c = Cipher.getInstance(SecurityConstant.CIPHER_NAME);
                c.init(Cipher.DECRYPT_MODE, secretKey, dynamicIvValue);
                byte[] decodedValue = Base64.decode(encrypted, Base64.DEFAULT);
                byte[] decryptedVal = c.doFinal(decodedValue);
                return new String(decryptedVal, StandardCharsets.UTF_8);
            } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | InvalidKeyException | NoSuchPaddingException | BadPaddingException  | IllegalBlockSizeException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        return "";
    }

    /** Base64-decodes the server response token. */
    public String decryptServerResponse(String responseData) {
        // The decoded text is expected to be "<ciphertext>|-sd-|<iv>". The handshake service
        // splits it and then calls decrypt.
        return EncodingDecodingService.decode(responseData.getBytes());
    }
}
