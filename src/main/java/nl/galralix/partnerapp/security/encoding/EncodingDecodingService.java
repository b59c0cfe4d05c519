/*
 * Wraps Base64 so the same calls work on every API level, using java.util.Base64 from API 26 and
 * android.util.Base64 below it.
 */
package nl.galralix.partnerapp.security.encoding;

import android.os.Build;

import java.util.Base64;

/**
 * Basic Base64 encoding and decoding service.
 */
public class EncodingDecodingService {
    public static String encode(byte[] data) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Base64.getEncoder().encodeToString(data);
        } else {
            // The DEFAULT flag inserts line breaks into long output, which callers such as
            // getLocalKey strip.
            return android.util.Base64.encodeToString(data, android.util.Base64.DEFAULT);
        }
    }

    public static String decode(byte[] data) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Decoded bytes become text through the platform default charset.
            return new String(Base64.getDecoder().decode(data));
        } else {
            return new String(android.util.Base64.decode(data, android.util.Base64.DEFAULT));
        }
    }
}
