/*
 * Holds one DayObject for each weekday plus a Links value, all read and written through plain
 * getters and setters. With no @SerializedName, a field-name mapping uses keys like "monday" and
 * "_links".
 */
package nl.galralix.partnerapp.models;

public class OpeningResponse {
  /**
   * A day missing from the source stays null, and its getter returns it as is with no empty
   * fallback.
   */
  DayObject monday;
  DayObject tuesday;
  DayObject wednesday;
  DayObject thursday;
  DayObject friday;
  DayObject saturday;
  DayObject sunday;
  /**
   * The underscore is kept so that the field-name key stays "_links".
   */
  Links _links;

  public DayObject getMonday() {
    return monday;
  }

  public void setMonday(DayObject monday) {
    this.monday = monday;
  }

  public DayObject getTuesday() {
    return tuesday;
  }

  public void setTuesday(DayObject tuesday) {
    this.tuesday = tuesday;
  }

  public DayObject getWednesday() {
    return wednesday;
  }

  public void setWednesday(DayObject wednesday) {
    this.wednesday = wednesday;
  }

  public DayObject getThursday() {
    return thursday;
  }

  public void setThursday(DayObject thursday) {
    this.thursday = thursday;
  }

  public DayObject getFriday() {
    return friday;
  }

  public void setFriday(DayObject friday) {
    this.friday = friday;
  }

  public DayObject getSaturday() {
    return saturday;
  }

  public void setSaturday(DayObject saturday) {
    this.saturday = saturday;
  }

  public DayObject getSunday() {
    return sunday;
  }

  public void setSunday(DayObject sunday) {
    this.sunday = sunday;
  }

  public Links get_links() {
    return _links;
  }

  public void set_links(Links _links) {
    this._links = _links;
  }
}
