package nl.galralix.partnerapp.models;

/**
 * The "last_scan" block of a scan response. The app reads none of its values.
 */
public class LastScan {
}
