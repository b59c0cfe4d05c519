/*
 * Gson model whose "chat" JSON array becomes a list of string-to-string maps.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

public class ChatListResponse {
    /**
     * To retrieve chat_id's
     */

    @Expose
    @SerializedName("chat")
    ArrayList<Map<String,String>> messageIDs = new ArrayList<>();

    public ArrayList<Map<String,String>> getMessageIDs() {
        // A null field yields a new empty list, so callers can iterate without a null check.
        return messageIDs == null ? new ArrayList<>() : messageIDs;
    }
}
