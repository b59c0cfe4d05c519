/*
 * Paged list response: the embedded payload plus total item count, current page, page count and
 * links, exposed through plain getters and setters. Only _embedded is public; the other fields are
 * package-private and reachable from other packages only through the accessors.
 */
package nl.galralix.partnerapp.models;

public class AccountModel {

    public EmbeddedModel _embedded;
    int _total_items;
    int _page;
    int _page_count;
    Links _links;

    public EmbeddedModel get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedModel _embedded) {
        this._embedded = _embedded;
    }

    public int get_total_items() {
        return _total_items;
    }

    public void set_total_items(int _total_items) {
        this._total_items = _total_items;
    }

    public int get_page() {
        return _page;
    }

    public void set_page(int _page) {
        this._page = _page;
    }

    public int get_page_count() {
        return _page_count;
    }

    public void set_page_count(int _page_count) {
        this._page_count = _page_count;
    }

    public Links get_links() {
        return _links;
    }

    public void set_links(Links _links) {
        this._links = _links;
    }

}
