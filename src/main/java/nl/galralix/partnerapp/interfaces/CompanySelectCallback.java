/*
 * Passes the CompanySelectResult of a company selection back to its listener.
 */
package nl.galralix.partnerapp.interfaces;

import nl.galralix.partnerapp.models.CompanySelectResult;

public interface CompanySelectCallback {
    void didSelectCompany(CompanySelectResult companySelected);
}
