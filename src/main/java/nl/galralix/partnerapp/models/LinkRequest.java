/*
 * Serializable wrapper for one link string, set in the constructor and with no getter.
 */
package nl.galralix.partnerapp.models;

import java.io.Serializable;

public class LinkRequest implements Serializable {

    private String link;

    public LinkRequest(String link) {
        this.link = link;
    }
}
