package nl.galralix.partnerapp.services;

/**
 * Names the preference under which RestService keeps the server's x-force-update header.
 */
public class ForceUpdateService {

    /**
     * The writer and all readers of the stored header must use this same key.
     */
    public static final String FORCE_UPDATE_KEY = "force_update";
}
