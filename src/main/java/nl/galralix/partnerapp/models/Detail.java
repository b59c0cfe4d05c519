package nl.galralix.partnerapp.models;

/**
 * One entry of a review's "details" list. The app reads none of its values.
 */
public class Detail {
}
