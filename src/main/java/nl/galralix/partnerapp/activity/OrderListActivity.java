/*
 * Fetches a company's order list answer and hands it, or null, to a newly created
 * OrderListFragment each time. That fragment replaces the previous one in the container. The
 * company id and name are static fields that the change button overwrites before reloading.
 * showLoader wraps the shared Loader, and setTitle is the only code here that fills the header.
 */
package nl.galralix.partnerapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.fragments.orderlist.OrderListFragment;
import nl.galralix.partnerapp.helpers.CompanySelectHelper;
import nl.galralix.partnerapp.models.CompanyOrderListResponse;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;
import nl.galralix.partnerapp.utils.TranslationKey;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the order list link of the company the menu handed over (static fields) and shows it in
 * OrderListFragment, which opens the link or shows the empty state.
 */
public class OrderListActivity extends BaseActivity {

    /**
     * Cleared on a final finish in onDestroy, so a recreated instance keeps it.
     */
    public static CompanySelectHelper companySelectHelper;
    public static String companyName;
    public static String companyId;

    TextView title, companyNameTextView;
    LinearLayout companySectionView;
    Button changeCompanyButton;
    PartnerEndPoint apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);

        title = findViewById(R.id.title);
        companySectionView = findViewById(R.id.company_name_section);
        companyNameTextView = findViewById(R.id.company_name_textView);
        changeCompanyButton = findViewById(R.id.change_button);

        apiService = RestService.buildAPIService(this);

        companyNameTextView.setText(companyName);
        companySectionView.setVisibility(companySelectHelper != null && companySelectHelper.canEditCompany() ? View.VISIBLE : View.GONE);
        changeCompanyButton.setText(getTranslation(TranslationKey.TRANSLATE_APP_SCAN_CHANGE_COMPANY));
        // The static fields change before getOrderList runs, so the new company's list is
        // requested.
        changeCompanyButton.setOnClickListener(v -> changeSelectedCompany(companySelectHelper, result -> {
            companyId = result.getCompanyEstablishment().getCompany().getId();
            companyName = result.getCompanyEstablishment().getCompany().getName();
            companyNameTextView.setText(companyName);
            getOrderList();
        }));

        getOrderList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) companySelectHelper = null;
    }

    /**
     * Any failure shows the fragment without a response, which is its empty state.
     */
    private void getOrderList() {
        showLoader(true);
        apiService.getCompaniesOrderList(companyId).enqueue(new Callback<CompanyOrderListResponse>() {
            @Override
            public void onResponse(Call<CompanyOrderListResponse> call, Response<CompanyOrderListResponse> response) {
                // A non-2xx answer passes null. A 2xx answer passes its body, which can itself be
                // null.
                showOrderList(response.isSuccessful() ? response.body() : null);
            }

            @Override
            public void onFailure(Call<CompanyOrderListResponse> call, Throwable t) {
                showOrderList(null);
            }
        });
    }

    private void showOrderList(CompanyOrderListResponse orderList) {
        // The loader is hidden before the finishing check, so it also disappears when the activity
        // is closing.
        showLoader(false);
        if (isFinishing()) {
            return;
        }
        // commitAllowingStateLoss lets the replace go through even when the answer arrives after
        // the state was saved, where commit would throw.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new OrderListFragment().setCompanyOrderListURL(orderList))
                .commitAllowingStateLoss();
    }

    public void showLoader(boolean show) {
        if (show) {
            Loader.getInstance().show(this);
        } else {
            Loader.getInstance().hide(this);
        }
    }

    /**
     * onCreate never sets the title view, so the header stays empty until this is called.
     */
    public void setTitle(String text) {
        title.setText(text);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump take part in view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
