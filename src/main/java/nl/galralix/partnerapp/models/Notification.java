package nl.galralix.partnerapp.models;

/**
 * A message from the server in the embedded "notifications" list, shown as an Alert.
 */
public class Notification extends Alert {
}
