/*
 * Delivers a loaded list of Company objects to the waiting listener in one call.
 */
package nl.galralix.partnerapp.interfaces;

import java.util.ArrayList;

import nl.galralix.partnerapp.models.Company;

public interface CompaniesDidLoadCallback {
    void companiesDidLoad(ArrayList<Company> companies);
}
