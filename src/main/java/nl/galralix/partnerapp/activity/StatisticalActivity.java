/*
 * Shows a company's statistics: a line chart of scan counts labelled by short weekday names, and
 * below it a list of deals filtered by year tabs. onCreate reads the company from the launching
 * intent and configures the chart and list. loadCompanyStatistic then observes the view model's
 * statistics, and each result adds one tab per year plus an "all" tab and plots the scans.
 * Selecting a tab calls getDeals or getDealsAll, which request deals from the API and put a new
 * adapter over the shared data list. The company is kept in a static field that the deal requests
 * read; changing it clears all per-company state and reloads.
 */
package nl.galralix.partnerapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;
import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.adapters.OfferAdapter;
import nl.galralix.partnerapp.helpers.CompanySelectHelper;
import nl.galralix.partnerapp.helpers.DrawableClickListener;
import nl.galralix.partnerapp.helpers.GridSpacingItemDecoration;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.interfaces.CompanySelectCallback;
import nl.galralix.partnerapp.models.Company;
import nl.galralix.partnerapp.models.CompanySelectResult;
import nl.galralix.partnerapp.models.Deal;
import nl.galralix.partnerapp.models.DealsResponse;
import nl.galralix.partnerapp.models.Scan;
import nl.galralix.partnerapp.models.StatisticsResponse;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;
import nl.galralix.partnerapp.viewmodels.StatisticsViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatisticalActivity extends BaseActivity implements OfferAdapter.ItemClickListener {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    XAxis xAxis;
    /**
     * Font loaded in onCreate and applied to the chart's value text when setData builds a data
     * set.
     */
    Typeface mTfLight;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.company_name_section)
    LinearLayout companySectionView;
    @BindView(R.id.company_name_textView)
    TextView companyNameTextView;
    @BindView(R.id.graph)
    LineChart mChart;

    PartnerEndPoint apiService;
    /**
     * Tab labels in tab order: the result's years followed by the translated "all" label, so a
     * tab's position indexes straight into this list. For example, years 2021 and 2022 give tabs
     * 0, 1 and 2, and tab 2 loads all deals.
     */
    List<String> years = new ArrayList<>();
    /**
     * X-axis labels, one per scan, at the same index as that scan's chart entry; the axis
     * formatter looks labels up here.
     */
    final List<String> quarters = new ArrayList<String>();
    /**
     * Deals currently listed. It is cleared and refilled in place on each successful response,
     * handed to each new OfferAdapter, and read by position in onItemClick.
     */
    List<Deal> data = new ArrayList<>();
    @BindView(R.id.empty_view)
    TextView emptyView;
    LiveData<StatisticsResponse> liveData;
    /**
     * Placeholder in the translated no-deals-in-year text; showEmptyState replaces it with the
     * year.
     */
    private static final String YEAR_REPLACEMENT_KEY = ":year";

    //Bind views
    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    private RecyclerView.LayoutManager mLayoutManager;

    OfferAdapter mAdapter;

    public static final int REQUEST_CODE_SELECT_COMPANY_ACTIVITY = 2003;

    /**
     * Static, so it outlives this activity; onDestroy clears it when the screen finishes, but
     * selectedCompany is left set.
     */
    public static CompanySelectHelper companySelectHelper;

    /**
     * Company whose statistics and deals are shown. It is set from the intent in onCreate or by a
     * company change, and read by getDeals, getDealsAll and onItemClick.
     */
    public static Company selectedCompany;
    public StatisticsViewModel statisticsViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        // Built before any tab can be selected, since the deal requests use it.
        apiService = RestService.buildAPIService(this);
        // Must follow setContentView so the bound views exist; everything below uses them.
        ButterKnife.bind(this);
        statisticsViewModel = ViewModelProviders.of(this).get(StatisticsViewModel.class);
        mTfLight = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");

        // Tapping the title's left drawable acts as back navigation; returning true consumes the
        // touch.
        title.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(title) {
            @Override
            public boolean onDrawableClick() {
                onBackPressed();
                return true;
            }
        });

        title.setText(getTranslation("6146.PartnerNative_statistics_ModalTitle"));

        mChart.setBackgroundColor(Color.WHITE);
        mChart.setGridBackgroundColor(Color.WHITE);
        mChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.black_header));
        mChart.setDrawGridBackground(false);
        mChart.getAxisLeft().setDrawGridLines(false);
        mChart.getXAxis().setDrawGridLines(false);
        mChart.setScaleEnabled(false);
        Legend l = mChart.getLegend();
        l.setEnabled(false);

        mChart.setHardwareAccelerationEnabled(false);
        mChart.setDrawBorders(false);
        Description description = mChart.getDescription();
        description.setEnabled(false);
        // At most seven x values are in view at once; the observer sets this again after data
        // arrives.
        mChart.setVisibleXRangeMaximum(7);
        mChart.getAxisRight().setEnabled(false);
        mChart.setPinchZoom(true);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.getLegend().setEnabled(false);
        emptyView.setText(getTranslation("6147.PartnerNative_statistics_NoDeals"));
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(0));
        // The loader shown here stays up until a load path hides it: the guard or null result in
        // loadCompanyStatistic, or the deal request started when a tab is selected.
        Loader.getInstance().show(this);

        // The company arrives as JSON. Without the "selected_company" extra nothing is loaded
        // here, and selectedCompany keeps whatever value it already had.
        if (getIntent() != null && getIntent().hasExtra("selected_company")) {
            if (companySectionView != null && companySelectHelper != null) {
                // The company section, with its change button, is shown only when the helper
                // allows editing the company; with no helper, its visibility stays as laid out.
                companySectionView.setVisibility(companySelectHelper.canEditCompany() ? View.VISIBLE : View.GONE);
            }
            Gson gson = new Gson();
            selectedCompany = gson.fromJson(getIntent().getStringExtra("selected_company"), Company.class);
            companyNameTextView.setText(selectedCompany.getName());
            loadCompanyStatistic(selectedCompany.getId());
        }

        // Tab position maps into years. The label matching the translated "all" text (ignoring
        // case) loads every deal; any other label is passed on as the year.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull Tab tab) {
                String selectedYear = years.get(tab.getPosition());

                if (selectedYear.equalsIgnoreCase(getTranslation("6161.PartnerNative_reservations_AllHeader"))) {
                    getDealsAll();
                } else {
                    getDeals(selectedYear);
                }
            }

            // Reselection loads the same way, so tapping the current tab again refreshes its
            // deals.
            @Override
            public void onTabReselected(@NonNull Tab tab) {
                String selectedYear = years.get(tab.getPosition());
                if (selectedYear.equalsIgnoreCase(getTranslation("6161.PartnerNative_reservations_AllHeader"))) {
                    getDealsAll();
                } else {
                    getDeals(selectedYear);
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared when the screen finishes, so a later activity does not reuse a helper tied to it.
        if (isFinishing()) companySelectHelper = null;

        if (liveData != null) {
            liveData.removeObservers(this);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the chart's space in the layout while it is hidden.
     */
    private void showChart(boolean show) {
        if (mChart != null) {
            mChart.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Hides the chart, then observes the company's statistics; the observer adds tabs and plots
     * the chart from each result.
     */
    private void loadCompanyStatistic(String companyId) {
        // With no view model or context there is nothing to load, so the chart is shown again and
        // the loader hidden to leave the screen usable.
        if (statisticsViewModel == null || getApplicationContext() == null) {
            showChart(true);
            Loader.getInstance().hide(this);
            return;
        }
        showChart(false);

        // Every call hands back the view model's one LiveData: it is observed once, and a later
        // call only loads the new company into it.
        liveData = statisticsViewModel.getCompanyStatistics(getApplicationContext(), companyId);
        if (!liveData.hasObservers()) liveData.observe(this, result -> {
            if (result == null) {
                showChart(true);
                Loader.getInstance().hide(this);
                return;
            }
            showChart(true);

            // years always ends with the "all" label, even when the result has no years, so at
            // least one tab exists. Selecting that tab starts a deal request, whose callback hides
            // the loader. For example, years 2021 and 2022 give the labels 2021, 2022 and all.
            if (result.getYears().size() > 0) {
                years.addAll(result.getYears());
                years.add(getTranslation("6161.PartnerNative_reservations_AllHeader"));
            } else {
                years.add(getTranslation("6161.PartnerNative_reservations_AllHeader"));
            }
            for (String year : years) {
                tabLayout.addTab(tabLayout.newTab().setText(year));
            }
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            // Selecting the first tab runs the tab listener, which loads that tab's deals.
            if (years.size() > 0) {
                TabLayout.Tab tab = tabLayout.getTabAt(0);
                if (tab != null) {
                    tab.select();
                }

            }

            // With no scans the chart is cleared and shows the no-data text.
            if (result.getEmbedded().getScans().size() > 0) {
                List<Scan> scans = result.getEmbedded().getScans();
                ArrayList<Entry> values = new ArrayList<>();
                int max = 0;
                // Each scan becomes one entry whose x is its index. A negative count is plotted as
                // 0 and never raises max, because max starts at 0. For example, counts 3, -1 and
                // 12 give points (0,3), (1,0) and (2,12), with max 12.
                for (int i = 0; i < scans.size(); i++) {
                    if (scans.get(i).getNumScans() < 0) {
                        values.add(new Entry(i, (float) 0));
                    } else {
                        values.add(new Entry(i, scans.get(i).getNumScans()));
                    }
                    quarters.add(scans.get(i).getWeekdayShort());
                    if (max < scans.get(i).getNumScans()) {
                        max = scans.get(i).getNumScans();
                    }
                }

                xAxis = mChart.getXAxis();
                xAxis.setEnabled(true);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setDrawAxisLine(false);
                xAxis.setDrawGridLines(false);
                xAxis.setTextColor(Color.parseColor("#9F9F9F"));

                YAxis leftAxis = mChart.getAxisLeft();
                // Leaves 10 of headroom above the highest count; with max 12 the axis runs from 0
                // to 22.
                leftAxis.setAxisMaximum(max + 10);
                leftAxis.setAxisMinimum(0);
                leftAxis.setDrawAxisLine(false);
                leftAxis.setDrawZeroLine(false);
                leftAxis.setDrawGridLines(false);
                leftAxis.setTextColor(Color.parseColor("#9F9F9F"));

                mChart.getAxisRight().setEnabled(false);

                // setData either updates the existing data set or builds a styled one; the
                // formatter and animations are applied after it.
                setData(values);

                IAxisValueFormatter formatter = new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        // The chart passes the x value; truncating it to int gives the entry
                        // index, whose label is at the same index in quarters.
                        int index = (int) value;
                        return quarters.get(index);
                    }
                };

                xAxis.setValueFormatter(formatter);
                mChart.setHardwareAccelerationEnabled(false);
                mChart.invalidate();
                mChart.animateX(1000);
                mChart.animateY(2000);
                mChart.setVisibleXRangeMaximum(7);
            } else {
                // After clear the chart holds no data, so the next result with scans makes setData
                // build a fresh data set.
                mChart.clear();
            }
        });
    }

    /**
     * Puts the entries on the chart. If a data set already exists, only its values are replaced
     * and the chart is told to recompute, keeping its styling. Otherwise one styled line data set
     * with a gradient fill is created.
     */
    private void setData(ArrayList<Entry> values) {

        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            LineDataSet set1 = new LineDataSet(values, "");

            set1.setDrawIcons(false);

            int startColor = ContextCompat.getColor(this, R.color.graph_start_color);
            int endColor = ContextCompat.getColor(this, R.color.graph_end_color);

            set1.enableDashedLine(0, 0, 0);
            set1.enableDashedHighlightLine(0, 0, 0);
            set1.setColor(Color.parseColor("#4283EC"));
            set1.setCircleColor(Color.parseColor("#43ABFF"));
            set1.setLineWidth(2);
            set1.setCircleRadius(5);
            set1.setDrawCircleHole(false);
            set1.setValueTypeface(mTfLight);
            set1.setValueTextSize(9);
            set1.setDrawValues(false);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1);
            // Horizontal bezier mode draws smoothed curves between the points instead of straight
            // segments.
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10, 7}, 0));
            set1.setFormSize(15.f);
            // set color of filled area
            Drawable drawable = Utils.gradientBgCreatorFromHex("#fa5e91e9", "#ff04BEFE");
            set1.setFillDrawable(drawable);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            mChart.setData(data);
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump can intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * True when there is no company, or its id is null or empty; every deal request and item click
     * checks this first.
     */
    private boolean isSelectedCompanyNotSet() {
        return StatisticalActivity.selectedCompany == null || StatisticalActivity.selectedCompany.getId() == null || StatisticalActivity.selectedCompany.getId().equals("");
    }

    /**
     * Loads one year's deals for the selected company. On success the list is replaced, and if it
     * is empty the year-specific empty text is shown.
     */
    public void getDeals(String year) {
        // Shown even when the guard below returns, which is why the guard hides it again straight
        // away.
        Loader.getInstance().show(this);
        if (isSelectedCompanyNotSet()) {
            Loader.getInstance().hide(this);
            return;
        }

        apiService.getStatisticsDeals(selectedCompany.getId(), year).enqueue(new Callback<DealsResponse>() {
            @Override
            public void onResponse(@NonNull Call<DealsResponse> call, Response<DealsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Cleared and refilled in place, so the same list object backs each new
                    // adapter.
                    data.clear();
                    data.addAll(response.body().getEmbedded().getDeals());
                    mAdapter = new OfferAdapter(StatisticalActivity.this, data);
                    mAdapter.setClickListener(StatisticalActivity.this);
                    mRecyclerView.setAdapter(mAdapter);

                    if (data.isEmpty()) {
                        showEmptyState(year);
                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }

                }
                // Hidden after every response, including unsuccessful ones, which leave the
                // previous list on screen.
                Loader.getInstance().hide(StatisticalActivity.this);
            }

            @Override
            public void onFailure(@NonNull Call<DealsResponse> call, @NonNull Throwable t) {
                // On a network failure the list stays as it was; only the loader is hidden.
                t.printStackTrace();
                Loader.getInstance().hide(StatisticalActivity.this);
            }
        });

    }

    /**
     * Same as getDeals but without a year filter; an empty result shows the general no-deals text.
     */
    public void getDealsAll() {
        Loader.getInstance().show(this);
        if (isSelectedCompanyNotSet()) {
            Loader.getInstance().hide(this);
            return;
        }

        apiService.getStatisticsDeals(selectedCompany.getId()).enqueue(new Callback<DealsResponse>() {
            @Override
            public void onResponse(@NonNull Call<DealsResponse> call, Response<DealsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.clear();
                    data.addAll(response.body().getEmbedded().getDeals());
                    mAdapter = new OfferAdapter(StatisticalActivity.this, data);
                    mAdapter.setClickListener(StatisticalActivity.this);
                    mRecyclerView.setAdapter(mAdapter);

                    if (data.isEmpty()) {
                        showEmptyState(null);
                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }

                }
                Loader.getInstance().hide(StatisticalActivity.this);
            }

            @Override
            public void onFailure(@NonNull Call<DealsResponse> call, @NonNull Throwable t) {
                t.printStackTrace();
                Loader.getInstance().hide(StatisticalActivity.this);
            }
        });

    }

    /**
     * Hides the list and shows the empty text. A null year selects the general message; otherwise
     * the year-specific one is used with the year substituted. For example, year "2022" and the
     * text "No deals in :year" show "No deals in 2022".
     */
    private void showEmptyState(String year) {
        mRecyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        if (year == null) {
            String textNoDeals = getTranslation("6147.PartnerNative_statistics_NoDeals");
            emptyView.setText(textNoDeals);
        } else {
            String noteTitle = getTranslation("6148.PartnerNative_statistics_NoDealsInYear");
            emptyView.setText(noteTitle.replace(YEAR_REPLACEMENT_KEY, year));
        }
    }

    /**
     * Opens the deal's detail screen. The company is passed through SelectedStatisticalActivity's
     * static field, and the deal at this position is passed as JSON under "deal".
     */
    @Override
    public void onItemClick(View view, int position) {
        if (isSelectedCompanyNotSet()) {
            Loader.getInstance().hide(this);
            return;
        }
        Intent intent = new Intent(StatisticalActivity.this, SelectedStatisticalActivity.class);
        SelectedStatisticalActivity.selectedCompany = selectedCompany;
        // With an empty list no deal extra is added, and the detail screen opens with only the
        // company.
        if (data.size() > 0) {
            Gson gson = new Gson();
            intent.putExtra("deal", gson.toJson(data.get(position)));
        }
        startActivity(intent);

    }

    @OnClick(R.id.change_button)
    public void onChangeButtonClicked() {
        // After a new company is picked, years, quarters, deals and tabs are all emptied before
        // reloading. This is needed because the observer appends to years and quarters and adds
        // tabs rather than replacing them.
        changeSelectedCompany(StatisticalActivity.companySelectHelper, new CompanySelectCallback() {
            @Override
            public void didSelectCompany(CompanySelectResult result) {
                selectedCompany = result.getCompanyEstablishment().getCompany();
                companyNameTextView.setText(selectedCompany.getName());
                years.clear();
                quarters.clear();
                data.clear();
                tabLayout.removeAllTabs();
                loadCompanyStatistic(selectedCompany.getId());
            }
        });
    }
}
