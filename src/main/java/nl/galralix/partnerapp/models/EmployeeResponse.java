/*
 * Response wrapper with a CompanyEmbedded under _embedded and a Links object under _links, set
 * through setters or by a reflective binder via the empty constructor.
 */
package nl.galralix.partnerapp.models;

public class EmployeeResponse {

    CompanyEmbedded _embedded;
    Links _links;

    public EmployeeResponse() {
    }

    public CompanyEmbedded get_embedded() {
        return _embedded;
    }

    public void set_embedded(CompanyEmbedded _embedded) {
        this._embedded = _embedded;
    }

    public Links get_links() {
        return _links;
    }

    public void set_links(Links _links) {
        this._links = _links;
    }
}
