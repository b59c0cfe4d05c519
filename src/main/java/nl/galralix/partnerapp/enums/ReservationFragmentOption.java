package nl.galralix.partnerapp.enums;

/**
 * Screens during reservation flow
 */
public enum ReservationFragmentOption {
  /**Screen to add a reservation*/
  ADD_RESERVATION,

  /**Screen to choose the amount*/
  SELECT_AMOUNT,

  /**Screen to choose date for reservation*/
  SELECT_DATE,

  /**Screen to select the Deal for a reservation*/
  SELECT_DEAL,

  /**The additional options screen*/
  SELECT_ADDITIONAL,

  /**Screen to show the reservation details*/
  RESERVATION_DETAIL,
}
