package nl.galralix.partnerapp.models;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import javax.annotation.Nullable;

public class ChatMessageResponse implements Serializable {

    /**
     * Will be used to store the messages in
     * An ArrayList
     *
     * Objects
     * Message
     * Image
     * Link
     */

   @SerializedName("message")
   private String messsage;

   @Nullable
   @SerializedName("link")
   private String link;

   @Nullable
   @SerializedName("image")
   private ChatMessageImage image;


    /**
     * Getters from the ChatMessage
     */

   public String getMesssage() {
        // The field name keeps its triple "s"; the JSON key is "message", so renaming the Java
        // field alone does not affect parsing.
        return messsage== null  ? "" : messsage;
   }

    @Nullable
   public String getLink() {
        return link;
   }

   @Nullable
    public ChatMessageImage getImage() {
        return image;
   }

    /**
     * @return whether the message carries a link
     */

   public Boolean hasLink () {
        // Only a null link counts as absent; an empty string still reports true and colours the
        // text as a link.
        return this.link != null;
   }

   public Boolean hasImage() {
        return this.image != null;
   }




    /**
     * Init a text based color based on content
     */

   public int getTextColor () {
        // Linked messages get the blue colour, all others the dark grey.
        return hasLink() ? Color.parseColor("#0081E9") : Color.parseColor("#333333");
   }




}
