/*
 * Lists the feature names the client advertises and joins them once, comma-separated in
 * declaration order, into the value RestService sends as the X-Supports header.
 */
package nl.galralix.partnerapp.utils;

import android.text.TextUtils;

import java.util.ArrayList;

public enum  SupportedFeatures {

    DEEPLINK_REDIRECT("deeplink-redirect"),
    MANUAL_RESERVATION("manual-reservation"),
    INVOICES_FEATURE("invoices"),
    DASHBOARD_ACTIONS("dashboard-actions"),
    ORDERS("orders"),
    SEND_LIST("send-list"),
    PHONE_NUMBER_OBJECT_RESPONSE("phonenumber-object-response"),
    HANDSHAKE_V2("handshake-v2"),
    STATISTICS_MENU("statistics-menu"),
    CHAT_IMAGE_LINK("chat-image-link");

    private final String value;
    private final static String asString;

    static {
        // Enum constants are built before this static block runs, so values() is complete here. A
        // new constant joins the string automatically; for example, the first two alone would give
        // "deeplink-redirect,manual-reservation".
        asString = calculateString();
    }

    private static String calculateString() {
        ArrayList<String> stringList = new ArrayList<>();
        for (SupportedFeatures feature : SupportedFeatures.values()) {
            stringList.add(feature.value);
        }

        return TextUtils.join(",", stringList);
    }

    SupportedFeatures(String value) {
        this.value = value;
    }

    public static String getSupportedFeatures() {
        return asString;
    }
}
