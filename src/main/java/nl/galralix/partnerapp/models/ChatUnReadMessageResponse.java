/*
 * Gson model that unwraps the "_embedded" JSON object into a ChatListResponse; the getter returns
 * an empty ChatListResponse in place of null.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatUnReadMessageResponse {

    @Expose
    @SerializedName("_embedded")
    ChatListResponse chatListResponse;


    public ChatListResponse getChatListResponse() {
        return chatListResponse == null ? new ChatListResponse() : chatListResponse;
    }
}
