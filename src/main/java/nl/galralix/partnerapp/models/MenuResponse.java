/*
 * Top-level reply holding links and embedded data; Gson fills _links and _embedded by field name,
 * and both may be null.
 */
package nl.galralix.partnerapp.models;

public class MenuResponse {
    Links _links;
    public EmbeddedModel _embedded;

    public Links get_links() {
        return _links;
    }

    public void set_links(Links _links) {
        this._links = _links;
    }

    public EmbeddedModel get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedModel _embedded) {
        this._embedded = _embedded;
    }
}
