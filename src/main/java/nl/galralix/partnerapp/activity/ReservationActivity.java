/*
 * Shows a company's reservation modules as swipeable tabs. onCreate parses the company from the
 * JSON extra "company_string", shows its name and calls getCompanyReservationModule with its id.
 * When the response arrives, the modules are appended to reservationTitle and a ModuleAdapter is
 * built from them, the company and the current reservation deep link. The tab strip is then tied
 * to the pager. A tap on the title's left drawable and the exit text both go through
 * onBackPressed, so every way out returns result code 12 to the caller.
 */
package nl.galralix.partnerapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.adapters.ModuleAdapter;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.Company;
import nl.galralix.partnerapp.models.ModuleModel;
import nl.galralix.partnerapp.models.ReservationResponse;
import nl.galralix.partnerapp.models.deeplink.ReservationDetailsDeepLink;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReservationActivity extends BaseActivity {

    @BindView(R.id.viewpager_years)
    ViewPager viewpagerYears;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.exit)
    TextView exit;
    @BindView(R.id.sub_header)
    RelativeLayout subHeader;

    ModuleAdapter adapterViewPager;

    List<ModuleModel> reservationTitle = new ArrayList<>();

    Company company;

    PartnerEndPoint apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation);
        ButterKnife.bind(this);

        // Must be built before getCompanyReservationModule runs further down in onCreate, because
        // that method enqueues on it at once.
        apiService = RestService.buildAPIService(this);


        title.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Only a release over the left compound drawable counts as a back tap. This
                    // throws if the title has no left drawable.
                    if (motionEvent.getX() <= title.getPaddingLeft() + title.getCompoundDrawables()[0].getBounds().width()) {
                        onBackPressed();
                    }
                }
                // Returning true for every event, ACTION_DOWN included, keeps the gesture routed
                // to this listener so that ACTION_UP arrives at all.
                return true;
            }
        });

        if (getIntent() != null && getIntent().hasExtra("company_string")) {
            if (getIntent().hasExtra("company_string")) {
                // Without this extra, company stays null and no request is sent, leaving the pager
                // empty.
                company = new Gson().fromJson(getIntent().getStringExtra("company_string"), Company.class);
                company_name.setText(company.getName());

                getCompanyReservationModule(company.getId());

                // The extra defaults to false, so the exit text is hidden unless the caller asks
                // for it.
                if (getIntent().getBooleanExtra("show_exit", false)) {
                    exit.setVisibility(View.VISIBLE);
                } else {
                    exit.setVisibility(View.GONE);
                }
            }
        }


        title.setText(Utils.getTranslation("6159.PartnerNative_reservations_Title", "Reserveringen"));
        exit.setText(Utils.getTranslation("6024.PartnerNative_scan_change_company", "wijzig"));

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    /**
     * The callback reads company, so company must already be set. The loader is hidden on both
     * success and failure. On a successful response without embedded modules, nothing else
     * changes.
     */
    public void getCompanyReservationModule(String companyID) {
        Loader.getInstance().show(this);
        apiService.getCompanyReservationModule(companyID).enqueue(new Callback<ReservationResponse>() {
            @Override
            public void onResponse(Call<ReservationResponse> call, Response<ReservationResponse> response) {
                Loader.getInstance().hide(ReservationActivity.this);
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getEmbedded() != null && response.body().getEmbedded().getReservationModule() != null) {
                        // Appends to the existing list rather than replacing it, and the adapter
                        // is given this same list object.
                        reservationTitle.addAll(response.body().getEmbedded().getReservationModule());

                        ReservationDetailsDeepLink deepLink = ReservationDetailsDeepLink.Companion.getCurrent();

                        adapterViewPager = new ModuleAdapter(getSupportFragmentManager(), reservationTitle, company.getId(), company.getName(), deepLink);
                        viewpagerYears.setAdapter(adapterViewPager);
                        // Passing false as autoRefresh means the tabs are built from the adapter's
                        // current pages and are not rebuilt if the adapter later changes.
                        tabLayout.setupWithViewPager(viewpagerYears, false);

                        // One module hides the tab strip and sub header, so the page fills the
                        // screen. Two or more show both. An empty list also takes the else branch:
                        // the bars stay visible with no tabs.
                        if (reservationTitle.size() == 1) {
                            tabLayout.setVisibility(View.GONE);
                            subHeader.setVisibility(View.GONE);
                        } else {
                            tabLayout.setVisibility(View.VISIBLE);
                            subHeader.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ReservationResponse> call, Throwable t) {
                Loader.getInstance().hide(ReservationActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Sets the result before finishing so that the caller's onActivityResult receives 12 for
        // the back tap, the exit text and the system back alike.
        setResult(12);

        finish();
        super.onBackPressed();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that view inflation for this activity passes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
