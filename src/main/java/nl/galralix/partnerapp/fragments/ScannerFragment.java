/*
 * Loads the partner's companies from the REST endpoint and shows them as an always-expanded list
 * of companies with their establishments. Tapping an establishment stores the company and
 * establishment ids in shared preferences and opens QrCodeScannerFragment for it. After loading,
 * the fragment may open the scanner on its own: for a lone company with one establishment, or for
 * a saved company whose only establishment or whose saved establishment can be found again. A 401
 * or 403 reply logs the user out.
 */
package nl.galralix.partnerapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.adapters.CustomExpandableListAdapter;
import nl.galralix.partnerapp.helpers.NonScrollExpandableListView;
import nl.galralix.partnerapp.helpers.SharedPreferencesHelper;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.Company;
import nl.galralix.partnerapp.models.CompanyResponse;
import nl.galralix.partnerapp.models.Establishments;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScannerFragment extends BaseFragment {

    /**
     * Bound by ButterKnife.bind in onCreateView; it cannot be used before that call.
     */
    @BindView(R.id.expand_list)
    NonScrollExpandableListView companiesListView;
    /**
     * Null until the companies request succeeds; set from the response's embedded list.
     */
    List<Company> companies;
    CustomExpandableListAdapter companiesListAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_scanner, null);
        ButterKnife.bind(this, view);

        loadAllCompanies();

        companiesListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {

            // The group position indexes companies and the child position indexes that company's
            // embedded establishments, matching the order the adapter was built from.
            Company company = companies.get(groupPosition);
            Establishments establishment = companies.get(groupPosition).get_embedded().getEstablishments().get(childPosition);
            // Saving both ids lets openEstablishmentIfNeeded reopen this establishment's scanner
            // on the next load.
            SharedPreferencesHelper.set(selectedCompanyKey, company.getId(), getContext());

            if(establishment != null) {
                SharedPreferencesHelper.set(selectedEstablishmentKey, establishment.getId(), getContext());
            } else {
                SharedPreferencesHelper.remove(selectedEstablishmentKey, getContext());
            }

            openScanner(company, establishment, true);
            // Returning false leaves the click unconsumed, so the list's default child handling
            // still runs.
            return false;
        });

        // Consuming every group click keeps groups from collapsing, so the list stays fully
        // expanded as set by expandAll.
        companiesListView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);

        return view;
    }

    /**
     * Expands groups 0 through count minus one; a count of zero expands nothing.
     */
    private void expandAll(ExpandableListView listView, int count) {
        for (int i = 0; i < count; i++){
            listView.expandGroup(i);
        }
    }

    private void loadAllCompanies() {
        // The loader is hidden in both callbacks, whether the request succeeds, fails or returns
        // an error code.
        Loader.getInstance().show(mActivity);

        PartnerEndPoint partnerEndPoint = RestService.buildAPIService(mActivity);
        partnerEndPoint.getCompanies().enqueue(new Callback<CompanyResponse>() {
            @Override
            public void onResponse(Call<CompanyResponse> call, Response<CompanyResponse> response) {
                Loader.getInstance().hide(mActivity);
                // A successful reply without an embedded section leaves the list empty; only 401
                // and 403 replies log the user out, other error codes just hide the loader.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getEmbedded() != null) {
                        companies = response.body().getEmbedded().getCompany();

                        // Runs before the adapter is set, so the list is still filled even when
                        // the scanner opens over it.
                        openEstablishmentIfNeeded();

                        companiesListAdapter = new CustomExpandableListAdapter(mActivity, companies);
                        companiesListView.setAdapter(companiesListAdapter);
                        expandAll(companiesListView, companiesListAdapter.getGroupCount());
                        companiesListAdapter.notifyDataSetChanged();
                    }
                } else if (response.code() == 401 || response.code() == 403) {
                    if (getActivity() != null) {
                        Utils.logout(getActivity());
                    }
                }
            }

            @Override
            public void onFailure(Call<CompanyResponse> call, Throwable t) {
                Loader.getInstance().hide(mActivity);
            }
        });
    }

    private void openEstablishmentIfNeeded() {
        // A single company with a single establishment opens the scanner without a back option,
        // replacing this list, since there is nothing else to choose.
        if(companies.size() == 1) {
            Company company = companies.get(0);

            if(company.get_embedded().getEstablishments().size() == 1) {
                //There's only one place to scan
                openScanner(company, company.get_embedded().getEstablishments().get(0), false);
                return;
            }
        }

        // Restores the company saved by the last child click or the last automatic open.
        String companyId = SharedPreferencesHelper.get(selectedCompanyKey, getContext());

        if(companyId.isEmpty()) {
            //We dont have a saved company
            return;
        }

        Company company = null;
        for (Company obj : companies) {
            if (obj.getId().equals(companyId)) {
                company = obj;
                break;
            }
        }

        if(company == null) {
            //The saved company is not in our list
            return;
        }

        // A saved company with one establishment opens it directly, with a back option so the list
        // stays reachable.
        if(company.get_embedded().getEstablishments().size() == 1) {
            //There's only one place to scan
            openScanner(company, company.get_embedded().getEstablishments().get(0), true);
            return;
        }

        //There are multiple places to scan, check if we have a saved establishment

        String establishmentId = SharedPreferencesHelper.get(selectedEstablishmentKey, getContext());
        // Looks up the saved establishment id in the saved company; if none matches, nothing opens
        // and the list stays on screen.
        Establishments establishment = null;
        for (Establishments obj : company.get_embedded().getEstablishments()) {
            if (obj.getId().equals(establishmentId)) {
                establishment = obj;
                break;
            }
        }

        if(establishment != null) {
            openScanner(company, establishment, true);
        }
    }

    /**
     * Passes the establishment and company as Gson JSON plus the company name and id, under the
     * keys QrCodeScannerFragment reads.
     */
    private void openScanner(Company company, Establishments establishment, boolean showBack) {
        Gson gson = new Gson();
        String json = gson.toJson(establishment);
        String jsonCompany = gson.toJson(company);
        String comp_title = company.getName();
        String comp_id = company.getId();
        Bundle arguments = new Bundle();
        arguments.putString("selected", json);
        arguments.putString("comp_name", comp_title);
        arguments.putString("comp_id", comp_id);
        arguments.putString("selected_company", jsonCompany);
        arguments.putBoolean("show_back", showBack);
        QrCodeScannerFragment qrCodeScannerFragment = new QrCodeScannerFragment();
        qrCodeScannerFragment.setArguments(arguments);

        if(mActivity != null) {
            FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();

            // With showBack the scanner is added above this list and put on the back stack, so its
            // exit button pops back here; otherwise this fragment is replaced and removed, leaving
            // nothing to return to.
            if(showBack) {
                transaction.add(R.id.content, qrCodeScannerFragment).addToBackStack(null);
            } else {
                transaction.replace(R.id.content, qrCodeScannerFragment);
                transaction.remove(this);
            }

            // Allowing state loss lets the commit go through even after the activity has saved its
            // state, which can happen because this also runs from the network callback.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Shared preference keys for the last chosen company and establishment ids.
     */
    static String selectedCompanyKey = "selected_company_key";
    static String selectedEstablishmentKey = "selected_establishment_key";

}
