/*
 * Mutable model of a contract with title, status colour and label, signing time, placement and
 * links, each a plain field with a getter and setter. All values stay raw strings: signed_at is
 * not parsed as a date and status_color is not turned into a colour here, so callers do any
 * parsing and must handle null.
 */
package nl.galralix.partnerapp.models;

public class Contract {

    String title;
    String status_color;
    String status_label;
    String signed_at;
    String placement;
    Links _links;

    public Contract() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus_color() {
        return status_color;
    }

    public void setStatus_color(String status_color) {
        this.status_color = status_color;
    }

    public String getStatus_label() {
        return status_label;
    }

    public void setStatus_label(String status_label) {
        this.status_label = status_label;
    }

    public String getSigned_at() {
        return signed_at;
    }

    public void setSigned_at(String signed_at) {
        this.signed_at = signed_at;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public Links get_links() {
        return _links;
    }

    public void set_links(Links _links) {
        this._links = _links;
    }
}
