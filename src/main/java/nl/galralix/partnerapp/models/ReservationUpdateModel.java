/*
 * Write-only request body holding a lock flag, a shift size sent as "shift_size" and a list of
 * time slots sent as "timeslots". Fields that are never set keep false, 0 or null.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReservationUpdateModel {

  boolean locked;

  @SerializedName("shift_size")
  int shiftSize;

  List<TimeSlot> timeslots;

  public void setShiftSize(int shiftSize) {
    this.shiftSize = shiftSize;
  }

  public void setLocked(boolean locked) {
    this.locked = locked;
  }

  public void setTimeslots(List<TimeSlot> timeslots) {
    this.timeslots = timeslots;
  }
}
