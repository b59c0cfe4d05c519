/*
 * Serializable company record with an id, name, links and embedded data; only getName replaces a
 * null value, returning an empty string.
 */
package nl.galralix.partnerapp.models;

import java.io.Serializable;

public class Company implements Serializable {
    private Links _links;
    private String id;
    private String name;
    private Embedded _embedded;

    public String getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public Links get_links() {
        return this._links;
    }

    public Embedded get_embedded() {
        return _embedded;
    }
}
