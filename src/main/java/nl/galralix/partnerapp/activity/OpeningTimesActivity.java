/*
 * Lists a company's opening hours per weekday and lets the user edit one day. getOpeningHours
 * fetches the week, keeps the whole answer in openingResponse, and rebuilds the times list in
 * place for the adapter. onItemClick serialises the tapped row and that answer to JSON for the
 * edit sheet. The company is parsed with Gson from a JSON intent extra; the change button replaces
 * it and fetches again.
 */
package nl.galralix.partnerapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.adapters.TimesAdapter;
import nl.galralix.partnerapp.fragments.SetTimeBottomSheetFragment;
import nl.galralix.partnerapp.helpers.CompanySelectHelper;
import nl.galralix.partnerapp.models.Company;
import nl.galralix.partnerapp.models.DayObject;
import nl.galralix.partnerapp.models.OpeningResponse;
import nl.galralix.partnerapp.models.TimeModel;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The week's opening hours of the company the menu handed over ("company_string"). A tapped day
 * opens SetTimeBottomSheetFragment with that day and the whole week; after it saved, the week is
 * loaded again.
 */
public class OpeningTimesActivity extends BaseActivity implements TimesAdapter.ItemClickListener {

    /**
     * Cleared on a final finish in onDestroy, so a recreated instance keeps it.
     */
    public static CompanySelectHelper companySelectHelper;

    PartnerEndPoint apiService;
    Company company;
    /**
     * Null until the first successful answer; a failed reload leaves the previous answer in place.
     */
    OpeningResponse openingResponse;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled rather than
     * replaced.
     */
    List<TimeModel> times = new ArrayList<>();
    TimesAdapter adapter;
    TextView companyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opening_times);
        apiService = RestService.buildAPIService(this);

        // The extra holds a Company serialised as JSON, which Gson parses back into the model.
        company = new Gson().fromJson(getIntent().getStringExtra("company_string"), Company.class);
        companyName = findViewById(R.id.company_name_textView);
        companyName.setText(company.getName());

        Button changeCompanyButton = findViewById(R.id.change_button);
        changeCompanyButton.setText(getTranslation("6024.PartnerNative_scan_change_company"));
        // Only the change button is hidden when the helper is absent or refuses editing; the
        // company name stays visible.
        changeCompanyButton.setVisibility(companySelectHelper != null && companySelectHelper.canEditCompany() ? View.VISIBLE : View.GONE);
        changeCompanyButton.setOnClickListener(v -> changeSelectedCompany(companySelectHelper, result -> {
            company = result.getCompanyEstablishment().getCompany();
            companyName.setText(company.getName());
            getOpeningHours();
        }));

        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TimesAdapter(this, times);
        adapter.setClickListener(this);
        list.setAdapter(adapter);

        getOpeningHours();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) companySelectHelper = null;
    }

    @Override
    public void onItemClick(View view, int position) {
        Gson gson = new Gson();
        // The row, the company id and the whole week go to the sheet as strings. A tap before any
        // successful load serialises the null openingResponse, which Gson writes as "null".
        SetTimeBottomSheetFragment sheet = SetTimeBottomSheetFragment.newInstance(gson.toJson(times.get(position)),
                company.getId(), gson.toJson(openingResponse));
        sheet.setOnChooseReasonListener(reason -> {
            // Only the reason "success" triggers a reload; any other reason leaves the rows
            // unchanged.
            if (reason.equals("success")) getOpeningHours();
        });
        sheet.show(getSupportFragmentManager(), "Dialog");
    }

    public void getOpeningHours() {
        Loader.getInstance().show(this);
        apiService.getCompanyOpeningHours(company.getId()).enqueue(new Callback<OpeningResponse>() {
            @Override
            public void onResponse(Call<OpeningResponse> call, Response<OpeningResponse> response) {
                Loader.getInstance().hide(OpeningTimesActivity.this);
                if (response.isSuccessful() && response.body() != null) {
                    openingResponse = response.body();
                    // The list is cleared only after a successful answer, so a failed reload keeps
                    // the rows already shown.
                    times.clear();
                    // Rows always follow Monday to Sunday, whatever order the answer's fields are
                    // in. A null day is skipped, so a week without Sunday shows six rows.
                    for (DayObject day : Arrays.asList(openingResponse.getMonday(), openingResponse.getTuesday(),
                            openingResponse.getWednesday(), openingResponse.getThursday(), openingResponse.getFriday(),
                            openingResponse.getSaturday(), openingResponse.getSunday())) {
                        if (day != null) times.add(timeModel(day));
                    }
                    // A full refresh, because every row was rebuilt.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<OpeningResponse> call, Throwable t) {
                Loader.getInstance().hide(OpeningTimesActivity.this);
            }
        });
    }

    /**
     * A day as a row: its hours as "09:00 - 17:00" ("null - null" when it has none, which the
     * adapter shows as the status), closed days in grey.
     */
    private TimeModel timeModel(DayObject day) {
        // For example, opening "09:00" and closing "17:00" give "09:00 - 17:00".
        String time = day.getOpening_time() + " - " + day.getClosing_time();
        // The comparison ignores case: "Closed" and "CLOSED" both give grey. Any other status,
        // null included, gives the dark colour.
        String color = "closed".equalsIgnoreCase(day.getStatus()) ? "#9E9E9E" : "#212121";
        return new TimeModel(day.getLabel(), day.getStatus(), time, color, day.getOpening_time(), day.getClosing_time());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump take part in view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
