/*
 * Response wrapper holding only an EmbeddedModel under _embedded, with a getter and setter.
 */
package nl.galralix.partnerapp.models;

public class ContractResponse {

    EmbeddedModel _embedded;

    public ContractResponse() {
    }

    public EmbeddedModel get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedModel _embedded) {
        this._embedded = _embedded;
    }
}
