/*
 * Lets the user pick one company from the list that a static CompanySelectHelper supplies; the
 * caller must set that helper before starting this screen. Tapping a row wraps the company in a
 * CompanyEstablishment with no establishment, stores it both through the helper and in the static
 * selectedCompanyEstablishment, then returns COMPANY_SELECT_RESULT_CODE and finishes. The helper
 * also supplies the title key.
 */
package nl.galralix.partnerapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.annotation.Nullable;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.adapters.CompanyAdapter;
import nl.galralix.partnerapp.helpers.CompanySelectHelper;
import nl.galralix.partnerapp.helpers.DrawableClickListener;
import nl.galralix.partnerapp.models.Company;
import nl.galralix.partnerapp.models.CompanyEstablishment;

public class CompanySelectActivity extends BaseActivity {

    /**
     * Set by the caller before launch; when it is null, the title keeps its layout text and the
     * list stays empty.
     */
    @Nullable public static CompanySelectHelper companySelectHelper;
    @Nullable public static CompanyEstablishment selectedCompanyEstablishment;

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.list_companies)
    RecyclerView companiesRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_company_layout);

        ButterKnife.bind(this);

        setupNavigationBar();
        setupRecyclerView();
    }

    private void setupNavigationBar() {
        if (companySelectHelper != null) {
            // The helper returns a translation key, not display text.
            titleTextView.setText(getTranslation(companySelectHelper.getNavigationBarTitle()));
        }

        titleTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(titleTextView) {
            @Override
            public boolean onDrawableClick() {
                onBackPressed();
                return true;
            }
        });
    }

    private void setupRecyclerView() {
        // Tells the RecyclerView that changes in the adapter's contents do not change its own
        // size.
        companiesRecyclerView.setHasFixedSize(true);
        LinearLayoutManager companiesLayoutManager = new LinearLayoutManager(this);
        companiesRecyclerView.setLayoutManager(companiesLayoutManager);

        if (companySelectHelper != null) {
            CompanyAdapter companyAdapter = new CompanyAdapter(this, companySelectHelper.getCompanies());
            companiesRecyclerView.setAdapter(companyAdapter);
            companyAdapter.setClickListener((view, position) -> {
                // The position is looked up again in the helper's list, so that list must still
                // match the one given to the adapter.
                Company company = companySelectHelper.getCompanies().get(position);

                // The second argument is null because this screen picks a company only, not an
                // establishment.
                selectedCompanyEstablishment = new CompanyEstablishment(company, null);
                companySelectHelper.saveSelectedCompanyEstablishment(selectedCompanyEstablishment, this);

                // Returns the helper's own result code rather than RESULT_OK, so the caller has to
                // check for this constant.
                setResult(CompanySelectHelper.COMPANY_SELECT_RESULT_CODE);
                finish();
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clearing the statics when the screen finishes keeps the helper from outliving it, while a
        // rotation's new instance still finds them. Callers must read selectedCompanyEstablishment
        // before this activity is destroyed.
        if (isFinishing()) {
            companySelectHelper = null;
            selectedCompanyEstablishment = null;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

}
