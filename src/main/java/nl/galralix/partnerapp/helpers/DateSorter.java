/*
 * Orders Reservation objects by their reservation_at timestamp, earliest first.
 */
package nl.galralix.partnerapp.helpers;

import java.util.Comparator;

import nl.galralix.partnerapp.models.Reservation;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateSorter implements Comparator {

    @Override
    public int compare(Object obj1, Object obj2) {

        String o1 = ((Reservation) obj1).getReservation_at();
        String o2 = ((Reservation) obj2).getReservation_at();

        // A missing date sorts after any reservation that has a date.
        if (o2 == null || o1 == null) {
            return o1 == o2 ? 0 : (o1 == null ? 1 : -1);
        }

        // Expects seconds and a numeric zone offset. Joda's parseDateTime throws
        // IllegalArgumentException for a string in another shape, which ends the sort.
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");

        DateTime o1Date = formatter.parseDateTime(o1);
        DateTime o2Date = formatter.parseDateTime(o2);

        // Compares instants, so timestamps with different offsets still order correctly. A
        // negative result puts the first reservation before the second.
        if (o2Date.isAfter(o1Date)) {
            return -1;
        } else if (o2Date.isBefore(o1Date)) {
            return 1;
        }

        return 0;

    }
}
