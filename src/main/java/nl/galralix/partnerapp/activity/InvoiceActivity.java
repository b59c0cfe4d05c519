/*
 * Loads a company's invoices and picks the fragment that shows them, based on the first load of
 * all years after each company is shown. loadCompanyInvoices sets companyChanged and asks for year
 * 0. showInvoices then either replaces the fragment or refreshes the shown one. Later per-year
 * answers only replace the stored response and refresh. Fragments read the shared invoiceResponse
 * through getInvoiceResponseData and ask for other years through getInvoiceByYear, always for the
 * companyId held in the static field at call time.
 */
package nl.galralix.partnerapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.databinding.ActivityInvoiceBinding;
import nl.galralix.partnerapp.enums.InvoiceFragmentOption;
import nl.galralix.partnerapp.fragments.invoice.InvoiceEmptyStateFragment;
import nl.galralix.partnerapp.fragments.invoice.InvoiceListFragment;
import nl.galralix.partnerapp.fragments.invoice.invoiceBase.InvoiceBaseFragment;
import nl.galralix.partnerapp.helpers.CompanySelectHelper;
import nl.galralix.partnerapp.models.CompanyInvoiceResponse;
import nl.galralix.partnerapp.models.CompanyInvoiceResponseByYear;
import nl.galralix.partnerapp.utils.TranslationKey;
import nl.galralix.partnerapp.viewmodels.InvoiceViewModel;

/**
 * The invoices of one company: InvoiceListFragment (a tab per year) or, when the company has no
 * invoices at all, InvoiceEmptyStateFragment. The menu hands the company over through the static
 * fields. This activity holds the loaded invoices; its fragments read them and ask for a year.
 */
public class InvoiceActivity extends BaseActivity {

    /**
     * Cleared in onDestroy only when the activity is finishing, so a recreated instance still
     * finds it.
     */
    public static CompanySelectHelper companySelectHelper;
    /**
     * Overwritten by the change-company callback before it reloads, so every later request uses
     * the newly picked company.
     */
    public static String companyName;
    public static String companyId;

    private ActivityInvoiceBinding binding;
    private InvoiceViewModel invoiceViewModel;
    /**
     * Starts as an empty response, so getInvoiceResponseData has something to return before the
     * first answer arrives.
     */
    private CompanyInvoiceResponse invoiceResponse = new CompanyInvoiceResponse();

    /**
     * The shown fragment and the option it was created for; showInvoices compares them to decide
     * between refreshing and replacing.
     */
    private InvoiceBaseFragment fragment;
    private InvoiceFragmentOption fragmentOption;

    /**
     * True while the invoices of a newly shown company load: their answer picks the fragment.
     */
    private boolean companyChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInvoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        invoiceViewModel = ViewModelProviders.of(this).get(InvoiceViewModel.class);

        binding.title.setText(getTranslation(TranslationKey.TRANSLATE_APP_HEADER_TITLE_INVOICE));
        binding.changeButton.setText(getTranslation(TranslationKey.TRANSLATE_APP_SCAN_CHANGE_COMPANY));
        binding.companyNameTextView.setText(companyName);
        // The company section appears only when a helper exists and it allows changing the
        // company.
        binding.companyNameSection.setVisibility(companySelectHelper != null && companySelectHelper.canEditCompany() ? View.VISIBLE : View.GONE);

        binding.backButton.setOnClickListener(v -> onBackPressed());
        // The static fields are updated before the reload, so loadCompanyInvoices requests the new
        // company's invoices.
        binding.changeButton.setOnClickListener(v -> changeSelectedCompany(companySelectHelper, result -> {
            companyId = result.getCompanyEstablishment().getCompany().getId();
            companyName = result.getCompanyEstablishment().getCompany().getName();
            binding.companyNameTextView.setText(companyName);
            loadCompanyInvoices();
        }));

        loadCompanyInvoices();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) companySelectHelper = null;
    }

    private void loadCompanyInvoices() {
        // Set before the request, so the answer of this load, and not a later per-year answer,
        // chooses the fragment.
        companyChanged = true;
        getInvoiceByYear(0);
    }

    public CompanyInvoiceResponse getInvoiceResponseData() {
        return invoiceResponse;
    }

    /**
     * Year 0 loads the invoices of all years. Each view model call answers in the same LiveData,
     * so it is observed once.
     */
    public void getInvoiceByYear(int year) {
        showLoader(true);
        if (year == 0) {
            LiveData<CompanyInvoiceResponse> invoices = invoiceViewModel.getAllInvoices(companyId);
            if (!invoices.hasObservers()) {
                // observe ties the observer to this activity's lifecycle, so answers stop once it
                // is destroyed.
                invoices.observe(this, this::showInvoices);
            }
        } else {
            LiveData<CompanyInvoiceResponseByYear> invoices = invoiceViewModel.getAllInvoicesBasedOnYear(companyId, year);
            if (!invoices.hasObservers()) {
                invoices.observe(this, this::showYearInvoices);
            }
        }
    }

    private void showInvoices(CompanyInvoiceResponse response) {
        // Stored first, so any fragment that reads getInvoiceResponseData during the calls below
        // sees this answer.
        invoiceResponse = response;
        if (companyChanged) {
            companyChanged = false;
            // For example, an empty invoice list gives NO_INVOICE_FOUND and a list with one or
            // more invoices gives INVOICE_LIST.
            InvoiceFragmentOption option = response.getCompanyInvoiceEmbedded().getInvoiceList().isEmpty()
                    ? InvoiceFragmentOption.NO_INVOICE_FOUND : InvoiceFragmentOption.INVOICE_LIST;
            // If the option matches the shown fragment, that fragment is kept and its tabs are
            // rebuilt for the new company's years. With no fragment yet, or a different option,
            // the fragment is replaced.
            if (fragment != null && option == fragmentOption) {
                fragment.reloadTabs();
                fragment.updateData();
            } else {
                showFragment(option);
            }
        } else if (fragment != null) {
            fragment.updateData();
        }
        showLoader(false);
    }

    private void showYearInvoices(CompanyInvoiceResponseByYear response) {
        // Copies the per-year answer into the full response type, including paging, years,
        // invoices, the finish flag and the status code, so fragments always read one type.
        invoiceResponse = new CompanyInvoiceResponse(response.getPage(), response.getNum_pages(), response.getPer_page(),
                response.getTotal_items(), response.getYears(), response.getCompanyInvoiceEmbedded())
                .finishLoading(response.finishLoading)
                .setResponseStatusCode(response.responseCode);
        if (fragment != null) {
            fragment.updateData();
        }
        showLoader(false);
    }

    private void showFragment(InvoiceFragmentOption option) {
        fragmentOption = option;
        switch (option) {
            case INVOICE_LIST:
                fragment = new InvoiceListFragment();
                break;
            case NO_INVOICE_FOUND:
                // The "deeplink" extra, false when it is absent, is passed on to the empty state.
                fragment = new InvoiceEmptyStateFragment().setIsDeepLink(getIntent().getBooleanExtra("deeplink", false));
                break;
        }
        // replace removes whatever fragment the container held, so only one fragment is shown at a
        // time.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    public void showLoader(boolean show) {
        binding.loader.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump take part in view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
