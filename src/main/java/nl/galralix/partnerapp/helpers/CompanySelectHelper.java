/*
 * Loads the companies for a given role and keeps them in memory. It stores one selected id in
 * shared preferences under the key's value, and resolves that id back to a company or
 * establishment. The stored id is an establishment id, or a company id when no establishment id is
 * available. The getSelected methods search only the loaded list, which starts empty, so they
 * return null until loadCompanies has succeeded. The type decides the navigation title and whether
 * choosing establishments counts when deciding if there is anything to choose.
 */
package nl.galralix.partnerapp.helpers;

import android.content.Context;

import java.util.ArrayList;

import javax.annotation.Nullable;

import nl.galralix.partnerapp.interfaces.CompaniesDidLoadCallback;
import nl.galralix.partnerapp.interfaces.CompanySelectCallback;
import nl.galralix.partnerapp.models.Company;
import nl.galralix.partnerapp.models.CompanyEstablishment;
import nl.galralix.partnerapp.models.CompanyResponse;
import nl.galralix.partnerapp.models.CompanySelectKey;
import nl.galralix.partnerapp.models.CompanySelectResult;
import nl.galralix.partnerapp.models.CompanySelectRole;
import nl.galralix.partnerapp.models.CompanySelectType;
import nl.galralix.partnerapp.models.Establishments;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;
import nl.galralix.partnerapp.utils.localeHandler.LocaleHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanySelectHelper {

    public static final int COMPANY_SELECT_RESULT_CODE = 51020;

    private CompanySelectRole role;
    private CompanySelectType type;
    private CompanySelectKey key;
    /**
     * Starts empty and is replaced by a fresh copy on each successful load. getCompanies returns
     * this live list.
     */
    private ArrayList<Company> companies = new ArrayList<>();
    private CompanySelectCallback companySelectCallback;

    public CompanySelectHelper(CompanySelectRole role, CompanySelectType type, CompanySelectKey key, CompanySelectCallback companySelectCallback) {
        this.role = role;
        this.type = type;
        this.key = key;
        this.companySelectCallback = companySelectCallback;
    }

    public ArrayList<Company> getCompanies() {
        return companies;
    }

    /**
     * The result wraps the selection together with this helper, so the receiver can call back into
     * it, for example to save the choice.
     */
    public void didSelectCompany(CompanyEstablishment companyEstablishment) {
        companySelectCallback.didSelectCompany(new CompanySelectResult(companyEstablishment, this));
    }

    public void setCompanySelectCallback(CompanySelectCallback companySelectCallback) {
        this.companySelectCallback = companySelectCallback;
    }

    public void loadCompanies(Context context, CompaniesDidLoadCallback callback) {
        // The role's value is passed as the request parameter, so each role gets its own company
        // list.
        Call<CompanyResponse> call = RestService.buildAPIService(context).getCompanies(role.getValue());

        Loader.getInstance().show(context);

        call.enqueue(new Callback<CompanyResponse>() {
            @Override
            public void onResponse(Call<CompanyResponse> call, Response<CompanyResponse> response) {
                Loader.getInstance().hide(context);

                // A failed or incomplete response at any level keeps the previous list and does
                // not call the callback.
                if (response.isSuccessful() && response.body() != null && response.body().getEmbedded() != null && response.body().getEmbedded().getCompany() != null) {

                    companies = new ArrayList<>(response.body().getEmbedded().getCompany());

                    callback.companiesDidLoad(companies);
                }
            }

            @Override
            public void onFailure(Call<CompanyResponse> call, Throwable t) {
                Loader.getInstance().hide(context);
            }
        });

    }

    @Nullable
    public Company getSelectedCompany(Context context) {
        // Only company ids match here. When an establishment id is stored, this returns null.
        String companyId = SharedPreferencesHelper.get(key.getValue(), context);

        if (companyId == null || companyId.isEmpty()) {
            return null;
        }

        for (Company company : companies) {
            if (company.getId().equals(companyId)) {
                return company;
            }
        }

        return null;
    }

    @Nullable
    public CompanyEstablishment getSelectedEstablishment(Context context) {
        // The same key holds either an establishment id or a company id, so both are tried below.
        String selectedId = SharedPreferencesHelper.get(key.getValue(), context);

        if (selectedId == null || selectedId.isEmpty()) {
            return null;
        }

        for (Company company : companies) {

            if(company.get_embedded() == null || company.get_embedded().getEstablishments() == null){
                continue;
            }

            ArrayList<Establishments> establishments = company.get_embedded().getEstablishments();

            // A single-establishment company is stored under its company id
            if (establishments.size() == 1) {
                if (company.getId().equals(selectedId)) {
                    return new CompanyEstablishment(company, establishments.get(0));
                }
            }

            // Example: A has the single establishment e1, and B has e2 and e3. Stored "A" gives
            // (A, e1), stored "e3" gives (B, e3), and stored "B" gives null.
            for (Establishments establishment : establishments) {
                if (establishment.getId().equals(selectedId)) {
                    return new CompanyEstablishment(company, establishment);
                }
            }
        }

        return null;
    }

    public void saveSelectedCompanyEstablishment(CompanyEstablishment companyEstablishment, Context context) {
        String companyId = companyEstablishment.getCompany().getId();
        Establishments establishment = companyEstablishment.getEstablishment();

        // Example: an establishment with id "e3" stores "e3". A null establishment, or one with an
        // empty id, stores the company id instead. getSelectedEstablishment only resolves a stored
        // company id for single-establishment companies.
        if (establishment != null) {
            if (establishment.getId().isEmpty()) {
                SharedPreferencesHelper.set(key.getValue(), companyId, context);
            } else {
                SharedPreferencesHelper.set(key.getValue(), establishment.getId(), context);
            }
        } else {
            SharedPreferencesHelper.set(key.getValue(), companyId, context);
        }
    }

    public String getNavigationBarTitle() {
        // Each type maps to a translation key. Any other value falls through to an empty title.
        switch (type) {
            case COMPANY:
                return LocaleHandler.getInstance().getTranslation("6158.PartnerNative_selectCompany_title");
            case ESTABLISHMENT:
                return LocaleHandler.getInstance().getTranslation("6132.PartnerNative_scanning_modal_title");
        }
        return "";
    }

    /**
     * With an empty list this returns false. One company with two establishments returns true for
     * ESTABLISHMENT but false for COMPANY.
     */
    public boolean canEditCompany() {
        if (companies.size() > 1) {
            return true;
        }

        if (type == CompanySelectType.ESTABLISHMENT) {
            for (Company company : companies) {
                if(company.get_embedded() != null && company.get_embedded().getEstablishments() != null && company.get_embedded().getEstablishments().size() > 1){
                    return true;
                }
            }
        }

        return false;
    }
}
