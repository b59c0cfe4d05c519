/*
 * Lists the contracts of one company together with that company's account manager card. The
 * company arrives as a JSON string in the "selected_company" extra; onCreate shows its name and,
 * 300 ms later, calls getCompanyContracts. That method fills the account manager card and the
 * contract list, or shows the empty view. The static companySelectHelper decides whether the
 * change-company section is visible and drives openCompanySelect, which reloads contracts for a
 * newly chosen company. Tapping a contract opens a sheet with its document and deal links; tapping
 * the account manager card opens a contact sheet.
 */
package nl.galralix.partnerapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.adapters.ContractAdapter;
import nl.galralix.partnerapp.fragments.ContractBottomDialog;
import nl.galralix.partnerapp.fragments.CustomBottomSheetDialogFragment;
import nl.galralix.partnerapp.helpers.CompanySelectHelper;
import nl.galralix.partnerapp.helpers.DrawableClickListener;
import nl.galralix.partnerapp.helpers.GridSpacingItemDecoration;
import nl.galralix.partnerapp.models.AccountManager;
import nl.galralix.partnerapp.models.Company;
import nl.galralix.partnerapp.models.Contract;
import nl.galralix.partnerapp.models.ContractResponse;
import nl.galralix.partnerapp.models.Links;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContractActivity extends BaseActivity implements ContractAdapter.ItemClickListener {

    CircleImageView profile_image;
    TextView name, email, phone, title, heading, contracts_header, companyNameTextView, emptyView;
    LinearLayout selectedCompanyLayout;
    RelativeLayout user_details;
    RecyclerView mRecyclerView;
    /**
     * Taken from the latest contracts response. It is null before the first response or when the
     * company has no account manager; the contact sheet reads its WhatsApp number.
     */
    AccountManager accountManager;
    List<String> years = new ArrayList<>();

    CardView accountMangerCardView;
    ContractAdapter contractAdapter;
    /**
     * Shared with the adapter by reference and only ever cleared and refilled in place, so
     * replacing this object would leave the adapter showing the old list.
     */
    List<Contract> contractList = new ArrayList<>();

    private RecyclerView.LayoutManager mLayoutManager;
    PartnerEndPoint apiService;


    Button changeCompanyButton;
    public static final int REQUEST_CODE_SELECT_COMPANY_ACTIVITY = 2005;

    /**
     * Static so the launching screen can set it before starting this activity; it is cleared when
     * the screen finishes so it does not outlive it.
     */
    public static CompanySelectHelper companySelectHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contracts);

        title = findViewById(R.id.title);
        user_details = findViewById(R.id.user_details);

        email = findViewById(R.id.email);
        phone = findViewById(R.id.phone);
        name = findViewById(R.id.name);
        profile_image = findViewById(R.id.profile_image);
        heading = findViewById(R.id.heading);
        contracts_header = findViewById(R.id.contracts_header);

        mRecyclerView = findViewById(R.id.list);
        emptyView = findViewById(R.id.empty_view);
        accountMangerCardView = findViewById(R.id.accountMangerCardView);

        selectedCompanyLayout = findViewById(R.id.selected_company_section);
        companyNameTextView = findViewById(R.id.company_name_textView);
        changeCompanyButton = findViewById(R.id.change_button);

        // Built once and reused for every contracts request, including reloads after a company
        // change.
        apiService = RestService.buildAPIService(this);

        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        int numberOfColumns = 0;
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(numberOfColumns));

        contractAdapter = new ContractAdapter(this, contractList);
        contractAdapter.setClickListener(this);
        mRecyclerView.setAdapter(contractAdapter);

        title.setText(getTranslation("6243.PartnerNative_contracts_title"));

        // Without this extra no company is known and no contracts request is made.
        if (getIntent() != null && getIntent().hasExtra("selected_company")) {
            Gson gson = new Gson();
            Company company = gson.fromJson(getIntent().getStringExtra("selected_company"), Company.class);

            if (companyNameTextView != null && company.getName() != null) {
                companyNameTextView.setText(company.getName());
            }

            // The change section is shown only when the helper allows editing the company; with no
            // helper it keeps the layout's visibility.
            if (selectedCompanyLayout != null && companySelectHelper != null) {
                selectedCompanyLayout.setVisibility(companySelectHelper.canEditCompany() ? View.VISIBLE : View.GONE);
            }

            // A Handler created on the main thread runs the request 300 ms after onCreate reaches
            // this line; the lambda captures the parsed company.
            new Handler().postDelayed(() -> {
                getCompanyContracts(company.getId());
            }, 300);
        }

        // The heading text set here is replaced by the account manager's own heading once
        // contracts load.
        heading.setText(getTranslation("6244.PartnerNative_accountManager_header"));
        contracts_header.setText(getTranslation("6245.PartnerNative_contracts_header"));

        title.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(title) {
            @Override
            public boolean onDrawableClick() {
                onBackPressed();
                return true;
            }
        });

        // Phone and email come from the visible text views, so before the first response they hold
        // the layout's initial text. WhatsApp is added only when an account manager is loaded and
        // its international number is not empty.
        user_details.setOnClickListener(v -> {
            CustomBottomSheetDialogFragment orderBottomDialog = new CustomBottomSheetDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("phone", phone.getText().toString());
            bundle.putString("email", email.getText().toString());
            bundle.putString("type", "contract");

            if (accountManager != null && !accountManager.getWhatsapp().getInternational().isEmpty()) {
                bundle.putString("whatsapp", accountManager.getWhatsapp().getInternational());
            }

            orderBottomDialog.setArguments(bundle);
            orderBottomDialog.show(getSupportFragmentManager(), "Dialog");
        });

        changeCompanyButton.setOnClickListener(v -> {
            openCompanySelect();
        });

        years.add(getTranslation("6161.PartnerNative_reservations_AllHeader"));
        emptyView.setText(getTranslation("6251.PartnerNative_noContracts_text"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing separates a real close from a recreation, so the helper survives recreation
        // and is released when the screen is left.
        if (isFinishing()) companySelectHelper = null;
    }

    /**
     * Loads the account manager and contracts for companyId and updates views directly in the
     * main-thread callback. An error status, missing body or missing embedded part changes nothing
     * except hiding the loader.
     */
    private void getCompanyContracts(String companyId) {
        Loader.getInstance().show(this);
        Call<ContractResponse> call = apiService.getCompanyContracts(companyId);
        call.enqueue(new Callback<ContractResponse>() {
            @Override
            public void onResponse(Call<ContractResponse> call, Response<ContractResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().get_embedded() != null) {
                    accountManager = response.body().get_embedded().getAccount_manager();
                    if (accountManager != null) {
                        name.setText(accountManager.getName());
                        email.setText(accountManager.getEmailAddress());
                        // The card shows the localized number, and this text is also what the
                        // contact sheet passes as phone.
                        phone.setText(accountManager.getPhoneNumber().getLocalized());
                        heading.setText(accountManager.getHeading());

                        // Uses the application context, so this load is not bound to the
                        // activity's lifecycle.
                        Glide.with(getApplicationContext())
                                .load(accountManager.getAvatar())
                                .into(profile_image);

                        heading.setVisibility(View.VISIBLE);
                        accountMangerCardView.setVisibility(View.VISIBLE);
                    } else {
                        heading.setVisibility(View.GONE);
                        accountMangerCardView.setVisibility(View.GONE);
                    }

                    // Cleared before adding, so a reload for another company replaces the list
                    // instead of appending. For example, a response with zero contracts hides the
                    // list and shows the empty text.
                    contractList.clear();
                    contractList.addAll(response.body().get_embedded().getContract());

                    if (contractList.isEmpty()) {
                        mRecyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        // The adapter is notified only when there is something to show; when
                        // empty, the list view is hidden instead.
                        contractAdapter.notifyDataSetChanged();
                        emptyView.setVisibility(View.GONE);
                    }
                }

                Loader.getInstance().hide(ContractActivity.this);
            }

            @Override
            public void onFailure(Call<ContractResponse> call, Throwable t) {
                // A failure only hides the loader; any contracts already shown for a previous
                // company stay on screen.
                Loader.getInstance().hide(ContractActivity.this);
            }
        });
    }

    /**
     * Does nothing without a helper. On a new choice the shown name updates and the contracts
     * reload, while the helper itself is kept unchanged.
     */
    private void openCompanySelect() {
        if (companySelectHelper != null) {
            changeSelectedCompany(companySelectHelper, companySelectResult -> {
                Company company = companySelectResult.getCompanyEstablishment().getCompany();
                if (companyNameTextView != null && company.getName() != null) {
                    companyNameTextView.setText(company.getName());
                }

                getCompanyContracts(company.getId());
            });
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes contractList, the same list the adapter displays.
        Contract contract = contractList.get(position);
        Links links = contract.get_links();
        String documentUrl = null;
        String dealUrl = null;
        // The PDF link wins over the print link as the document, and the deal link is independent.
        // For example, links with print and deal but no pdf give documentUrl as the print href and
        // dealUrl as the deal href; with no links both stay null.
        if (links != null) {
            if (links.getPdf() != null) {
                documentUrl = links.getPdf().getHref();
            } else if (links.getPrint() != null) {
                documentUrl = links.getPrint().getHref();
            }
            if (links.getDeal() != null) {
                dealUrl = links.getDeal().getHref();
            }
        }

        ContractBottomDialog contractBottomDialog = ContractBottomDialog.newInstance(documentUrl, dealUrl);
        contractBottomDialog.show(getSupportFragmentManager(), "Dialog");
    }
}
