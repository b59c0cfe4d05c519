/*
 * Outgoing chat message body; the constructor turns null text into an empty string.
 */
package nl.galralix.partnerapp.models;

public class PostChatMessageBody {

  String text;

  public PostChatMessageBody(String text) {
    this.text = text == null ? "" : text;
  }

}
