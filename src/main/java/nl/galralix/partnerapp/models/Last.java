package nl.galralix.partnerapp.models;

/**
 * The "last" page link of a paged response.
 */
public class Last extends SelfModel {
}
