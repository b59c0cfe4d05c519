/*
 * Reservation as parsed from JSON, mixing snake_case fields that double as keys with
 * @SerializedName fields. Most getters return a default for a missing value: "" for strings, 0 for
 * colors, an empty list or an empty PhoneNumber. Screens can bind those without null checks. The
 * getters for id, reservee, comment, links, arrangement title and reservation time return raw
 * fields, which may be null.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Reservation implements Serializable {

  private boolean has_comment;

  private String id;

  private int num_vouchers;

  private Reservee reservee;

  @Expose
  private ArrayList<ReservationVoucher> vouchers;

  private String reservation_at;

  // The comment the customer made.
  private String comment;

  private Links _links;

  private String arrangement_title;

  private boolean with_arrangement;

  private int party_size;

  private String module_name;

  @SerializedName("time_slot")
  private String timeSlot;

  /**
   * The only field with a setter, so the embedded block can be replaced after parsing.
   */
  private EmbeddedReservation _embedded;

  @SerializedName("phone_number")
  private PhoneNumber phoneNumber;

  private String deal_title;

  @SerializedName("box_data")
  private ArrayList<ReservationBoxData> boxData;

  @SerializedName("background_color")
  private BackgroundColor backgroundColor;

  @SerializedName("cancel_button_active")
  private boolean isCancelButtonActive;

  @SerializedName("all_vouchers_redeemed")
  private boolean areAllVouchersRedeemed;

  @SerializedName("module_name_color")
  private BackgroundColor moduleNameColor;

  @SerializedName("hand_in_button_active")
  private boolean isHandInButtonActive;

  @SerializedName("partner_note")
  private String partnerNote;

  public boolean isHasComment() {
    return has_comment;
  }

  public String getId() {
    return id;
  }

  public Reservee getReservee() {
    return reservee;
  }

  public boolean areAllVouchersRedeemed() {
    return areAllVouchersRedeemed;
  }

  public boolean isHandInButtonActive() {
    return isHandInButtonActive;
  }

  public String getReservation_at() {
    return reservation_at;
  }

  public Links get_links() {
    return _links;
  }

  public String getComment() {
    return comment;
  }

  public String getArrangement_title() {
    return arrangement_title;
  }

  public boolean isWith_arrangement() {
    return with_arrangement;
  }

  public int getParty_size() {
    return party_size;
  }

  public PhoneNumber getPhoneNumber() {
    return phoneNumber == null ? new PhoneNumber() : phoneNumber;
  }

  public EmbeddedReservation get_embedded() {
    return _embedded;
  }

  public void set_embedded(EmbeddedReservation _embedded) {
    this._embedded = _embedded;
  }

  /**
   * When the list is present, the stored list itself is returned, so changes through it alter this
   * reservation. When it is missing, each call returns a new empty list, and changes to it are
   * lost.
   */
  public ArrayList<ReservationVoucher> getVouchers() {
    return vouchers == null ? new ArrayList<>() : vouchers;
  }

  /**
   * A missing color yields 0; otherwise the value comes from BackgroundColor.getColor.
   */
  public int getBackgroundColor() {
    if (backgroundColor == null) return 0;
    return backgroundColor.getColor();
  }

  public int getModuleNameColor() {
    return moduleNameColor == null ? 0 : moduleNameColor.getColor();
  }

  public String getReservationmoduleName() {
    return module_name == null ? "" : module_name;
  }

  public String getTimeSlot() {
    return timeSlot != null ? timeSlot : "";
  }

  /**
   * Returns a copy, so callers can add or remove entries without touching the parsed data.
   */
  public ArrayList<ReservationBoxData> getBoxData() {
    if (boxData == null) return new ArrayList<>();
    return new ArrayList<>(boxData);
  }

  public boolean isCancelButtonActive() {
    return isCancelButtonActive;
  }

  /**
   * Goes through getPartnerNote, so a null note and an empty note both count as no note.
   */
  public boolean hasPartnerNote() {
    return !getPartnerNote().isEmpty();
  }

  public String getPartnerNote() {
    return partnerNote != null ? partnerNote : "";
  }
}
