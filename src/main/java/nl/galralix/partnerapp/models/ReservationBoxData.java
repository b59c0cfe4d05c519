package nl.galralix.partnerapp.models;

import java.io.Serializable;

/**
 * Serializable, so it can be passed around whole. Both getters return an empty string instead of
 * null.
 */
public class ReservationBoxData implements Serializable {

    private String label;

    private String value;

    /**
     * Label of this entry.
     *
     * @return The label, or an empty string when missing
     */
    public String getLabel() {
        return label == null ? "" : label;
    }

    /**
     * Value belonging to the label.
     *
     * @return The value, or an empty string when missing
     */
    public String getValue() {
        return value == null ? "" : value;
    }
}
