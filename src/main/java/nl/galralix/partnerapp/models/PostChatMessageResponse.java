/*
 * Response to posting a chat message, holding a "self" reference and a "_links" block whose "chat"
 * entry is another Href. Each getter returns a fresh empty object or "" when a value is missing.
 * So getLinks().getLink().getReference() yields "" instead of throwing when any level is absent.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostChatMessageResponse {

  @Expose
  @SerializedName("_links")
  Links links;

  @Expose
  @SerializedName("self")
  Href href;

  public Links getLinks() {
    return links == null ? new Links() : links;
  }

  public Href getHref() {
    return href == null ? new Href() : href;
  }

  class Href {
    @Expose
    @SerializedName("href")
    String reference = "";

    public String getReference() {
      return reference == null ? "" : reference;
    }
  }

  class Links {
    @Expose
    @SerializedName("chat")
    Href link;

    public Href getLink() {
      return link == null ? new Href() : link;
    }
  }

}
