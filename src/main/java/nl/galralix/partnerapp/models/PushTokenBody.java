/*
 * Request body that sends a push token under the "push_token" key.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.SerializedName;

public class PushTokenBody {

  @SerializedName("push_token")
  private String pushToken;

  public PushTokenBody(String pushToken) {
    this.pushToken = pushToken;
  }
}
