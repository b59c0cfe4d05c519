/*
 * Request body with one location string, stored as passed to the constructor.
 */
package nl.galralix.partnerapp.models;

public class RedeemRequest {

  String location;

  public RedeemRequest(String location) {
    this.location = location;
  }


}
