/*
 * Lets the user choose a company before the reservation screens open. Each time the fragment
 * resumes or becomes visible it loads the company list. It then either opens a company by itself
 * or shows the list for a tap. For the automatic case it tries, in order, a deep link's company, a
 * single company, and the id saved in shared preferences. Opening means pushing a
 * ReservationMainFragment that receives the company as JSON, and the host MainActivity's
 * ReservationsViewModel can also hide or show the list.
 */
package nl.galralix.partnerapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.activity.MainActivity;
import nl.galralix.partnerapp.adapters.CompanyAdapter;
import nl.galralix.partnerapp.fragments.mainBaseClass.MainFragmentBase;
import nl.galralix.partnerapp.helpers.SharedPreferencesHelper;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.Company;
import nl.galralix.partnerapp.models.CompanyResponse;
import nl.galralix.partnerapp.models.deeplink.ReservationDetailsDeepLink;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;
import nl.galralix.partnerapp.viewmodels.ReservationsViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanyFragment extends MainFragmentBase implements CompanyAdapter.ItemClickListener {

    private List<Company> companies = new ArrayList<>();

    @BindView(R.id.list_companies)
    RecyclerView companiesRecyclerView;

    @BindView(R.id.title)
    TextView screenTitle;

    private CompanyAdapter companyListAdapter;
    private ReservationsViewModel viewModel;
    /**
     * Shared-preferences key for the id of the company last chosen by a tap; openCompanyIfNeeded
     * reads it back.
     */
    public static String selectedCompanyKey = "selected_reservation_company_key";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a MainActivity, or this cast throws; a null viewModel leaves list
        // visibility to loadAllCompanies alone.
        viewModel = ((MainActivity) getActivity()).viewModel;
        Observer<Boolean> visibilityObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean isVisible) {
                screenTitle.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
                companiesRecyclerView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
            }
        };

        if (viewModel != null) {
            // With the fragment as owner, changes are delivered only while it is started, which
            // comes after onCreateView has bound the two views the observer touches.
            viewModel.showCompanyList().observe(this, visibilityObserver);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        } catch (RuntimeException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        View rootView = View.inflate(getContext(), R.layout.fragment_company_selection, null);
        ButterKnife.bind(this, rootView);

        companiesRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        companiesRecyclerView.setLayoutManager(mLayoutManager);

        screenTitle.setText(getTranslation("6158.PartnerNative_selectCompany_title"));
        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes companies directly, which matches the rows because every adapter here
        // is built from companies.
        Company company = companies.get(position);
        // A tapped company opens above this list so that back returns here, and its id is saved so
        // it can be reopened automatically later.
        openCompany(company, true);

        SharedPreferencesHelper.set(selectedCompanyKey, company.getId(), getContext());
    }

    private void loadAllCompanies() {
        Loader.getInstance().show(getActivity());
        PartnerEndPoint apiService = RestService.buildAPIService(getActivity());
        Call<CompanyResponse> companyCall = apiService.getCompanies();
        companyCall.enqueue(new Callback<CompanyResponse>() {
            @Override
            public void onResponse(Call<CompanyResponse> call, Response<CompanyResponse> response) {
                Loader.getInstance().hide(getActivity());
                // On success with an embedded section the list is replaced. The rest runs only
                // while the fragment reports itself visible, so a load that finishes while it is
                // hidden just refreshes the data.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getEmbedded() != null) {
                        companies.clear();
                        companies.addAll(response.body().getEmbedded().getCompany());
                        if (getUserVisibleHint()) {
                            ReservationDetailsDeepLink deepLink = ReservationDetailsDeepLink.Companion.getCurrent();
                            // A deep link whose company id is in the list takes priority over
                            // every other rule. The exit button, and with it the back stack entry,
                            // appears only when more than one company exists to go back to. This
                            // path returns before the deep link is cleared.
                            if (deepLink != null){
                                String companyIdFromDeepLink = deepLink.getCompanyId();
                                for (Company company: companies) {
                                    if (company.getId().equals(companyIdFromDeepLink)){
                                        openCompany(company, companies.size() > 1);

                                        companyListAdapter = new CompanyAdapter(getActivity(), companies);
                                        companyListAdapter.setClickListener(CompanyFragment.this);
                                        companiesRecyclerView.setAdapter(companyListAdapter);
                                        return;
                                    }
                                }
                            }

                            // With no match the deep link is dropped, so it cannot fire again on
                            // the next load.
                            ReservationDetailsDeepLink.Companion.setCurrent(null);

                            boolean companyOpened = openCompanyIfNeeded();

                            screenTitle.setVisibility(companyOpened ? View.INVISIBLE : View.VISIBLE);
                            companiesRecyclerView.setVisibility(companyOpened ? View.INVISIBLE : View.VISIBLE);

                            companyListAdapter = new CompanyAdapter(getActivity(), companies);
                            companyListAdapter.setClickListener(CompanyFragment.this);
                            companiesRecyclerView.setAdapter(companyListAdapter);
                        }
                    }
                } else {
                    // 401 or 403 logs the user out; other error codes and network failures only
                    // hide the loader.
                    if (response.code() == 401 || response.code() == 403) {
                        if (getActivity() != null) {
                            Utils.logout(getActivity());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CompanyResponse> call, Throwable t) {
                Loader.getInstance().hide(getActivity());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        loadAllCompanies();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A fragment that is resumed and also made visible starts two loads, and each one replaces
        // the list when it arrives.
        if (isVisibleToUser) {
            loadAllCompanies();
        }
    }

    /**
     * Opens a company without asking and reports whether it did. A single company opens with no
     * way back. Otherwise the saved id is looked up: with companies A and B and B saved, B opens
     * with an exit button. An empty saved id, or one not in the list, returns false and the list
     * stays.
     */
    private boolean openCompanyIfNeeded() {
        if (companies.size() == 1) {
            openCompany(companies.get(0), false);
            return true;
        }

        String previouslySelectedCompanyId = SharedPreferencesHelper.get(selectedCompanyKey, getContext());
        if (!previouslySelectedCompanyId.isEmpty()) {
            Company previouslySelectedCompany = null;
            for(Company company : companies) {
                if(company.getId().equals(previouslySelectedCompanyId)) {
                    previouslySelectedCompany = company;
                    break;
                }
            }

            if (previouslySelectedCompany != null) {
                openCompany(previouslySelectedCompany, true);
                return true;
            }
        }

        return false;
    }

    /**
     * Passes the company as JSON under "company_string" along with the "show_exit" flag. With the
     * flag set, the reservation fragment is added over this one and pushed on the back stack.
     * Without it, this fragment is replaced and removed, so back cannot reach the list.
     * commitAllowingStateLoss lets a network callback commit even after the activity saved its
     * state, though the transaction may then be lost on restore.
     */
    private void openCompany(Company company, boolean showExitButton) {
        Gson gson = new Gson();
        String jsonCompany = gson.toJson(company);

        Bundle bundle = new Bundle();
        bundle.putString("company_string", jsonCompany);
        bundle.putBoolean("show_exit", showExitButton);

        ReservationMainFragment reservationFragment = new ReservationMainFragment();
        reservationFragment.setArguments(bundle);

        if (getActivity() != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            if (showExitButton) {
                transaction.add(R.id.content, reservationFragment).addToBackStack(null);
            } else {
                transaction.replace(R.id.content, reservationFragment);
                transaction.remove(this);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Returns null when detached. A host that is not an AppCompatActivity makes the cast throw;
     * that exception is recorded to Crashlytics and also yields null.
     */
    public ActionBar getSupportActionBar() {
        try {
            return getActivity() != null ? ((AppCompatActivity) getActivity()).getSupportActionBar() : null;
        } catch (RuntimeException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }

}
