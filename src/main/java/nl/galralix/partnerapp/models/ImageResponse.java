/*
 * Response wrapper with a Links object under _links and an EmbeddedModel under _embedded, read and
 * replaced through plain getters and setters.
 */
package nl.galralix.partnerapp.models;

public class ImageResponse {

    Links _links;
    EmbeddedModel _embedded;

    public ImageResponse() {
    }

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
