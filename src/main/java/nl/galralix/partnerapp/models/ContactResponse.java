/*
 * Response wrapper pairing a ContactInfo under _embedded with a Links object under _links; the
 * fields are package-private, so code in the same package can reach them without the accessors.
 */
package nl.galralix.partnerapp.models;

public class ContactResponse {

    ContactInfo _embedded;
    Links _links;

    public ContactResponse() {
    }

    public ContactInfo get_embedded() {
        return _embedded;
    }

    public void set_embedded(ContactInfo _embedded) {
        this._embedded = _embedded;
    }

    public Links get_links() {
        return _links;
    }

    public void set_links(Links _links) {
        this._links = _links;
    }
}
