/*
 * Pair returned after a company selection: the chosen CompanyEstablishment and the
 * CompanySelectHelper that goes with it, set once in the constructor and only read afterwards
 * through getters.
 */
package nl.galralix.partnerapp.models;

import nl.galralix.partnerapp.helpers.CompanySelectHelper;

/**
 * This class is used to return the user decision
 * regarding selecting a Company/Establishment
 */

public class CompanySelectResult {

    private CompanyEstablishment companyEstablishment;
    private CompanySelectHelper companySelectHelper;

    /**
     * The parameter names differ from the fields: company fills companyEstablishment and key fills
     * companySelectHelper.
     */
    public CompanySelectResult(CompanyEstablishment company, CompanySelectHelper key) {
        this.companyEstablishment = company;
        this.companySelectHelper = key;
    }

    public CompanyEstablishment getCompanyEstablishment() {
        return companyEstablishment;
    }

    public CompanySelectHelper getCompanySelectHelper() {
        return companySelectHelper;
    }
}
