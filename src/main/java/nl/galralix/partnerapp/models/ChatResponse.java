/*
 * Gson model for one chat: a contact person and a list of messages read from JSON, plus a message
 * ID that is set through its setter.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ChatResponse implements Serializable {

    /**
     * Chat object
     */

   @Expose
   @SerializedName("contact_person")
   AccountManager accountManager;

   @Expose
   @SerializedName("messages")
   ArrayList<ChatMessageResponse> messages = new ArrayList<>();

   String messageID = "";



   /**
    * Getters
    */

    public AccountManager getAccountManager() {
        // Gives a new blank AccountManager rather than null when no contact person came back.
        return accountManager == null ? new AccountManager() : accountManager;
   }

   public ArrayList<ChatMessageResponse> getMessages() {
       return messages == null ? new ArrayList<ChatMessageResponse>() : messages ;
   }

   public String getMessageID() { return messageID == null ? "" : messageID; }

   public void setMessageID(String value) {
       this.messageID = value;
   }




}
