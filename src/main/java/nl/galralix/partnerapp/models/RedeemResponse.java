package nl.galralix.partnerapp.models;

public class RedeemResponse {
    boolean success;
    public EmbeddedModel _embedded;
    int handed_in;

    public EmbeddedModel getEmbedded() {
        return _embedded;
    }

    /**
     * Returns only the first notification. If the embedded list exists but is empty, null
     * is returned.
     */
    public Notification getNotification()
    {
        if (_embedded != null && _embedded.getNotifications() != null && !_embedded.getNotifications().isEmpty())
            return _embedded.getNotifications().get(0);
        return null;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns the raw "handed_in" count, which is 0 when it is absent.
     */
    public int totalHandedIn()
    {
        return handed_in;
    }
}
