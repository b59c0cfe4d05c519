/*
 * String key constants, each the lower-snake-case form of its field name. The code that stores a
 * value and the code that reads it must use the same constant, or the value is not found.
 */
package nl.galralix.partnerapp.constant;

public class ArgumentKey {

    public static final String RESERVATION_MODULE = "reservation_module";
    public static final String SHOULD_HIDE_CAPACITY_EDIT = "should_hide_capacity_edit";
    public static final String TIMESLOTS = "timeslots";
    public static final String DATE = "date";
    public static final String HAS_TIME_SLOT_SHIFTS = "has_time_slot_shifts";
    public static final String COMPANY_ID = "company_id";

}
