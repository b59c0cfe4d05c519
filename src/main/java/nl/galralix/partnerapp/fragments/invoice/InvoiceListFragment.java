/*
 * Lists a company's invoices, with an "All" tab followed by one tab per year, using data from the
 * base class's getInvoiceResponseData. onCreate caches the response and its invoice list;
 * onCreateView binds the views, builds the tabs, sets default empty-state text and fills the
 * adapter. Selecting a tab calls reloadData, which shows the loader and calls getInvoiceByYear
 * with the year, or 0 for "All". The updateData override refreshes the list once the response
 * reports finishLoading, and reloadTabs rebuilds the tabs. Tapping an invoice remembers it and
 * opens its PDF URL in FileDownloaderActivity.
 */
package nl.galralix.partnerapp.fragments.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.activity.FileDownloaderActivity;
import nl.galralix.partnerapp.adapters.InvoiceListAdapter;
import nl.galralix.partnerapp.fragments.invoice.invoiceBase.InvoiceBaseFragment;
import nl.galralix.partnerapp.interfaces.OnItemSelectedCallback;
import nl.galralix.partnerapp.models.CompanyInvoice;
import nl.galralix.partnerapp.models.CompanyInvoiceResponse;

public class InvoiceListFragment extends InvoiceBaseFragment implements OnItemSelectedCallback<CompanyInvoice> {

    /**
     * Tab position 0 is the "All" tab, and 0 is also the value passed to getInvoiceByYear to
     * request all invoices.
     */
    private static final int ALL_INVOICES = 0;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.invoice_list)
    RecyclerView invoiceList;
    @BindView(R.id.title)
    TextView empty_state_title;
    @BindView(R.id.message)
    TextView empty_state_message;
    @BindView(R.id.invoice_empty_state_main_view)
    LinearLayout emptyStateView;

    private InvoiceListAdapter invoiceListAdapter;

    /**
     * Runs parallel to the tab positions: index 0 holds the "All" title and each later index holds
     * a year string. For example, with two years, position 2 maps to the second year.
     */
    private ArrayList<String> tabsItems = new ArrayList<>();
    private ArrayList<CompanyInvoice> companyInvoices = new ArrayList<>();

    private CompanyInvoice selectedInvoice;
    private CompanyInvoiceResponse invoiceResponse;

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before the views exist, so setYearsTabLayout and loadInvoices can use it; the
        // response and its embedded part are assumed non-null.
        setInvoiceResponse();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_invoice_list, container, false);

        ButterKnife.bind(this, view);

        setYearsTabLayout();

        // The empty year fills the ":year" placeholder until a year tab is selected.
        setEmptyStateView("");

        loadUI();

        return view;

    }

    private void setInvoiceResponse() {
        invoiceResponse = getInvoiceResponseData();
        companyInvoices = invoiceResponse.getCompanyInvoiceEmbedded().getInvoiceList();
    }

    private void setEmptyStateView(String year) {

        empty_state_title.setText(getTranslation("8755.PartnerNative_EmptyStateInvoiceYearTitle").replace(":year", year));
        empty_state_message.setText(getTranslation("8756.PartnerNative_EmptyStateInvoiceYearMessage"));

    }

    private void setYearsTabLayout() {

        //setting the invoice response
        if (invoiceResponse == null) {
            // Fallback in case the response has not been loaded yet.
            setInvoiceResponse();
        }

        tabLayout.removeAllTabs();

        // With no years, not even the "All" tab is added, and no selection listener is attached in
        // this call.
        if (invoiceResponse.getYears().size() == 0) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            return;
        } else {
            tabsItems.clear();
            String tabTitle = getTranslation("6161.PartnerNative_reservations_AllHeader");
            tabsItems.add(tabTitle);
            tabLayout.addTab(tabLayout.newTab().setText(tabTitle));
        }

        //creating the years tab
        for (Integer item : invoiceResponse.getYears()) {
            // Null years are skipped in both the tabs and tabsItems, so positions stay aligned.
            if (item != null) {
                tabLayout.addTab(tabLayout.newTab().setText(String.valueOf(item)));
                tabsItems.add(String.valueOf(item));
            }
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                reloadData(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

    }

    /**
     * Shows the list optimistically before the query; the empty-state title changes only for year
     * tabs, keeping the previous year for "All".
     */
    private void reloadData(int position) {

        //showing the invoice list
        invoiceList.setVisibility(View.VISIBLE);
        emptyStateView.setVisibility(View.GONE);

        //showing progress bar
        showLoader(true);

        // If the lookup throws ArrayIndexOutOfBoundsException, the exception is recorded in
        // Crashlytics and the "All" query is made instead.
        try {

            //setting the empty state text
            if (position != ALL_INVOICES) {
                setEmptyStateView(String.valueOf(tabsItems.get(position)));
            }

            //starting the year query
            getInvoiceByYear((position != ALL_INVOICES) ? Integer.parseInt(tabsItems.get(position)) : position);

        } catch (ArrayIndexOutOfBoundsException e) {

            //capturing the exception
            FirebaseCrashlytics.getInstance().recordException(e);

            //initializing the view to show 'All' by default
            getInvoiceByYear(ALL_INVOICES);

        }

    }

    private void loadUI() {

        //loading the invoices
        loadInvoices();

    }

    private void loadInvoices() {

        // Uses the response's list directly, not the companyInvoices field.
        invoiceListAdapter = new InvoiceListAdapter(invoiceResponse.getCompanyInvoiceEmbedded().getInvoiceList(), this);
        invoiceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        invoiceList.setAdapter(invoiceListAdapter);
        invoiceListAdapter.notifyDataSetChanged();

        //remove progress bar
        showLoader(false);

    }

    /**
     * Decides from companyInvoices: if invoices exist and an adapter is present, the adapter is
     * updated with freshly read data; otherwise the list becomes INVISIBLE, which keeps its layout
     * space, and the empty state is shown.
     */
    private void reloadInvoices() {

        //showing progress bar
        showLoader(true);

        if (!companyInvoices.isEmpty() && invoiceListAdapter != null) {

            //remove empty screen
            invoiceList.setVisibility(View.VISIBLE);
            emptyStateView.setVisibility(View.GONE);

            // runOnUiThread runs the block at once when already on the UI thread and otherwise
            // posts it; the loader is hidden inside the block, after the update.
            getParentActivity().runOnUiThread(() -> {
                invoiceListAdapter.updateList(getInvoiceResponseData().getCompanyInvoiceEmbedded().getInvoiceList());
                invoiceListAdapter.notifyDataSetChanged();
                //remove progress bar
                showLoader(false);
            });


        } else {

            //hide list and show empty screen
            invoiceList.setVisibility(View.INVISIBLE);
            emptyStateView.setVisibility(View.VISIBLE);

            //removing progress bar
            showLoader(false);
        }

    }

    /**
     * The PDF link chain is assumed complete; any missing part would throw before the activity
     * starts.
     */
    private void downloadInvoicePDF(CompanyInvoice companyInvoice) {

        Intent i = new Intent(getParentActivity(), FileDownloaderActivity.class);
        i.putExtra("UrlData", companyInvoice.getCompanyInvoiceLinks().getCompanyInvoicePdf().getUrl());
        getParentActivity().startActivity(i);

    }

    @Override
    public void onInvoiceRequestResult(int requestCode) {
        super.onInvoiceRequestResult(requestCode);

        // Request code 112 repeats the download for the invoice remembered by onItemClick; other
        // codes only reach the base class.
        if (requestCode == 112) {
            if (selectedInvoice != null) {

                Intent i = new Intent(getParentActivity(), FileDownloaderActivity.class);
                i.putExtra("UrlData", selectedInvoice.getCompanyInvoiceLinks().getCompanyInvoicePdf().getUrl());
                getParentActivity().startActivity(i);

            }
        }
    }

    @Override
    public void updateData() {

        // Until finishLoading is set, the list and the loader are left unchanged.
        if (getInvoiceResponseData().finishLoading) {
            companyInvoices = getInvoiceResponseData().getCompanyInvoiceEmbedded().getInvoiceList();
            reloadInvoices();
        }
    }

    @Override
    public void reloadTabs() {
        // Reads the response again first, so the tabs reflect the latest years rather than the
        // copy cached in onCreate.
        invoiceResponse = getInvoiceResponseData();
        setYearsTabLayout();
    }

    @Override
    public void onItemClick(CompanyInvoice item) {

        // Stored so that onInvoiceRequestResult can start the download again later.
        selectedInvoice = item;
        downloadInvoicePDF(item);
    }
}
