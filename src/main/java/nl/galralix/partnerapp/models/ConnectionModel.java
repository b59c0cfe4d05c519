/*
 * Mutable holder for a code, a Links object and an EmbeddedModel, read and written through getters
 * and setters; the empty constructor lets reflective binders create it before filling the fields.
 */
package nl.galralix.partnerapp.models;

public class ConnectionModel {

    String code;
    Links links;
    EmbeddedModel _embedded;

    public ConnectionModel() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Links getLinks() {
        return links;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public EmbeddedModel get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedModel _embedded) {
        this._embedded = _embedded;
    }
}
