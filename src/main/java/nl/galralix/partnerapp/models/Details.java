/*
 * Wraps a single DescriptionError in the description field, with a getter and setter.
 */
package nl.galralix.partnerapp.models;

public class Details {

    DescriptionError description;

    public DescriptionError getDescription() {
        return description;
    }

    public void setDescription(DescriptionError description) {
        this.description = description;
    }
}
