package nl.galralix.partnerapp.models;

/**
 * The "opening-hours" link of a company.
 */
public class OpeningHours extends SelfModel {
}
