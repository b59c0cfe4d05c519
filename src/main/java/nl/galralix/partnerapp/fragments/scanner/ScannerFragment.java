/*
 * Loads the partner's companies from the REST service and shows them in an expandable list, with
 * every group expanded and group clicks swallowed so the lists cannot collapse. Tapping an
 * establishment stores the company id and establishment id in shared preferences and opens
 * QrCodeScannerFragment. Once a load succeeds, openEstablishmentIfNeeded may skip the list and
 * open the scanner at once. It does so when there is a single company with a single establishment,
 * or when the stored ids still match a loaded company and establishment. A 401 or 403 response
 * logs the user out.
 */
package nl.galralix.partnerapp.fragments.scanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.adapters.CustomExpandableListAdapter;
import nl.galralix.partnerapp.fragments.BaseFragment;
import nl.galralix.partnerapp.helpers.NonScrollExpandableListView;
import nl.galralix.partnerapp.helpers.SharedPreferencesHelper;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.Company;
import nl.galralix.partnerapp.models.CompanyResponse;
import nl.galralix.partnerapp.models.Establishments;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScannerFragment extends BaseFragment {


    /**
     * Shared-preference keys. The child click listener writes them, and openEstablishmentIfNeeded
     * reads them on the next load to restore the last choice.
     */
    static String selectedCompanyKey = "selected_company_key";
    static String selectedEstablishmentKey = "selected_establishment_key";

    /**
     * Stays null until ButterKnife.bind runs in onCreateView through ScannerFragment_ViewBinding.
     */
    @BindView(R.id.expand_list)
    NonScrollExpandableListView companiesListView;

    /**
     * Null until the first successful response. The adapter is built from this same list, so a
     * group position from the view indexes it directly.
     */
    List<Company> companies;
    CustomExpandableListAdapter companiesListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = View.inflate(getContext(), R.layout.fragment_scanner, null);

        // Binding must happen before the listeners below are attached and before the response
        // callback touches companiesListView; otherwise the field is still null.
        ButterKnife.bind(this, rootView);

        // The request is only enqueued here. Its callback runs later on the main thread, so the
        // listeners below are already in place when the list fills.
        loadAllCompanies();


        // The group position selects the company and the child position selects one of its
        // establishments. The company id is always stored, and the establishment id is stored or
        // cleared to match.
        companiesListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {

            Company c = companies.get(groupPosition);
            Establishments e = c.get_embedded().getEstablishments().get(childPosition);

            SharedPreferencesHelper.set(selectedCompanyKey,c.getId(),getContext());

            // A null establishment clears the old key, so an establishment chosen earlier cannot
            // be restored against the new company.
            if(e !=null){
                SharedPreferencesHelper.set(selectedEstablishmentKey,e.getId(),getContext());
            }else{
                SharedPreferencesHelper.remove(selectedEstablishmentKey,getContext());
            }

            openScanner(c,e,true);

            // Returning false leaves the click unconsumed.
            return false;
        });

        // Returning true consumes every group click, so groups stay as expandAll left them and all
        // establishments remain visible.
        companiesListView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);


        return rootView;
    }

    /**
     * Expands groups 0 to count-1. It is only meaningful after setAdapter, because the groups come
     * from the adapter.
     */
    private void expandAll(ExpandableListView lv, int count) {
        for (int i = 0; i < count; i++) {
            lv.expandGroup(i);
        }
    }

    private void loadAllCompanies() {

        // The loader is hidden again in both onResponse and onFailure, so every outcome of the
        // request closes it.
        Loader.getInstance().show(mActivity);

        RestService.buildAPIService(mActivity).getCompanies().enqueue(new Callback<CompanyResponse>() {
            @Override
            public void onResponse(Call<CompanyResponse> call, Response<CompanyResponse> response) {

                Loader.getInstance().hide(mActivity);

                if (response.isSuccessful() && response.body() != null) {

                    // A successful body without an embedded section leaves companies and the list
                    // untouched.
                    if(response.body().getEmbedded() !=null) {

                        companies = response.body().getEmbedded().getCompany();

                        // The auto-open check runs before the adapter is set, so the list is still
                        // filled behind a scanner added on top.
                        openEstablishmentIfNeeded();

                        companiesListAdapter = new CustomExpandableListAdapter(mActivity, companies);

                        companiesListView.setAdapter(companiesListAdapter);

                        expandAll(companiesListView, companiesListAdapter.getGroupCount());

                        companiesListAdapter.notifyDataSetChanged();

                    }

                } else if (response.code() == 401 || response.code() == 403) {

                    // The activity can be gone by the time the response arrives, so logout only
                    // runs when one is still attached. Other error codes only hide the loader.
                    if (getActivity() != null) {
                        Utils.logout(getActivity());
                    }

                }
            }

            @Override
            public void onFailure(Call<CompanyResponse> call, Throwable t) {
                // A network failure leaves the list empty and does not retry.
                Loader.getInstance().hide(mActivity);
            }
        });

    }

    // Opens the scanner directly when there is only one choice or a previously selected one is still available
    private void openEstablishmentIfNeeded(){

        // Example: one company with one establishment opens the scanner with addToBackStack false,
        // replacing this fragment, and the stored ids are not consulted. One company with two
        // establishments falls through to the stored-selection check.
        if(companies.size() == 1) {

            Company c = companies.get(0);

            if (c.get_embedded().getEstablishments().size() == 1) {
                openScanner(c, c.get_embedded().getEstablishments().get(0), false);
                return;
            }
        }


        // Holds the company id written by the child click listener. A match is looked up by id
        // among the freshly loaded companies, so a company no longer returned is ignored.
        String previousCompanyId = SharedPreferencesHelper.get(selectedCompanyKey,getContext());

        if(!previousCompanyId.isEmpty()){

            Company company = null;

            for (Company c: companies ) {
                if(c.getId().equals(previousCompanyId)){
                    company = c;
                    break;
                }
            }

            if(company !=null){

                // When the stored company has one establishment, that establishment opens
                // regardless of the stored establishment id, with a back entry to the list.
                if (company.get_embedded().getEstablishments().size() == 1) {

                    openScanner(company, company.get_embedded().getEstablishments().get(0), true);

                }else{

                    // Otherwise the stored establishment id must match one of this company's
                    // establishments. If none matches, nothing opens and the user picks from the
                    // list.
                    String previousEstablishmentId = SharedPreferencesHelper.get(selectedEstablishmentKey,getContext());
                    Establishments e = null;

                    for (Establishments es: company.get_embedded().getEstablishments()) {
                        if(es.getId().equals(previousEstablishmentId)){
                            e = es;
                            break;
                        }
                    }

                    if(e != null){
                        openScanner(company,e,true);
                    }


                }

            }
        }

    }

    private void openScanner(Company company, Establishments establishment, boolean addToBackStack) {

        // Company and establishment travel to the scanner as Gson JSON strings. A null
        // establishment is written as the JSON literal null.
        String jsonHotel = new Gson().toJson(establishment);
        String companyJson = new Gson().toJson(company);

        String compName = company.getName();
        String compId = company.getId();


        Bundle bundle = new Bundle();
        bundle.putString("selected", jsonHotel);
        bundle.putString("comp_name", compName);
        bundle.putString("comp_id", compId);
        bundle.putString("selected_company", companyJson);
        // show_back carries the same flag that decides below whether the list stays under the
        // scanner.
        bundle.putBoolean("show_back",addToBackStack);

        QrCodeScannerFragment qrCodeScannerFragment = new QrCodeScannerFragment();
        qrCodeScannerFragment.setArguments(bundle);

        // Without an activity no transaction is made and the prepared fragment is dropped.
        if (mActivity != null) {
            FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();

            // With true, the scanner is added over this fragment and Back returns to the list.
            // With false, this fragment is replaced and removed, leaving nothing to go back to.
            if(addToBackStack){
                fragmentTransaction.add(R.id.content, qrCodeScannerFragment).addToBackStack(null);
            }else{
                fragmentTransaction.replace(R.id.content,qrCodeScannerFragment);
                fragmentTransaction.remove(this);
            }

            // This can run from a network callback after the activity saved its state; a plain
            // commit would throw IllegalStateException there.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

}
