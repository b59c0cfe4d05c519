/*
 * Reply to a push token request; getId returns the id, which may be null.
 */
package nl.galralix.partnerapp.models;

public class PushTokenResponse {

  private String id;

  public String getId() {
    return id;
  }
}
