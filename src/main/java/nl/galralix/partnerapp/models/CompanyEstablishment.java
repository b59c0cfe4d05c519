package nl.galralix.partnerapp.models;

import javax.annotation.Nullable;

public class CompanyEstablishment {

    /**
     * This Object is set
     * based on the which Company/Establishment object is selected
     **/

    Company company;

    /**
     * Null when the selection is a company as a whole rather than one of its establishments.
     */
    @Nullable
    Establishments establishments;

    /**
     * The company is stored as given; only establishments is marked nullable.
     */
    public CompanyEstablishment(Company company, @Nullable Establishments establishments) {
        this.company = company;
        this.establishments = establishments;
    }

    public Company getCompany() {
        return this.company;
    }

    @Nullable
    public Establishments getEstablishment() {
        return this.establishments;
    }

}
