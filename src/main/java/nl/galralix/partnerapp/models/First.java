package nl.galralix.partnerapp.models;

/**
 * The "first" page link of a paged response.
 */
public class First extends SelfModel {
}
