/*
 * Shows statistics for one deal: a line chart of scan counts per day, city and multi-deal voucher
 * lists switched by two tabs, and a map of circles for each city's target areas. The deal arrives
 * as JSON in the launching intent and is drawn at once in onCreate. getDeal then fetches a fresh
 * copy for the static selectedCompany and redraws the chart, lists and map from it. The parts
 * share fields: quarters holds the x-axis labels, mDataset the cities, and mapCircles the circles
 * that addMapObjects collects and onMapReady draws. The map may become ready before or after the
 * response, and the circles get drawn either way, because getDeal calls onMapReady again when the
 * map already exists.
 */
package nl.galralix.partnerapp.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.adapters.CityAdapter;
import nl.galralix.partnerapp.adapters.MultiDealsAdapter;
import nl.galralix.partnerapp.helpers.CustomMap;
import nl.galralix.partnerapp.helpers.DrawableClickListener;
import nl.galralix.partnerapp.helpers.NonscrollRecylerview;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.City;
import nl.galralix.partnerapp.models.Company;
import nl.galralix.partnerapp.models.Deal;
import nl.galralix.partnerapp.models.DealItem;
import nl.galralix.partnerapp.models.MapTarget;
import nl.galralix.partnerapp.models.Scan;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the map callback through getMapAsync, so onMapReady is a method of this
 * activity and getDeal can also call it directly.
 */
public class SelectedStatisticalActivity extends BaseActivity implements OnMapReadyCallback {

    LineChart mChart;
    TextView title, tvdate, tvName, per_tab, perc_multideal, stad_text, numb_text, text_ger, tvvouchers, stad_label, num_sold, num_sold_multi, mult_deal_label ,map_label;
    TabLayout tabLayout;
    LinearLayout city_one, linear_data, linear_multi;
    PartnerEndPoint apiService;
    Typeface mTfLight;
    RecyclerView.LayoutManager mLayoutManager_multi;
    NonscrollRecylerview mRecyclerView, list_multi;
    RecyclerView.LayoutManager mLayoutManager;
    CityAdapter aantalAdapter;
    /**
     * Static, so it is set from outside before this screen starts. getDeal uses its id for the
     * request and makes no request when it is null or its id is null or empty.
     */
    public static Company selectedCompany;
    TextView emptyView;
    MultiDealsAdapter multiDealsAdapter;
    /**
     * Index of the active tab, 0 for the first and 1 for the second, passed to every CityAdapter
     * and MultiDealsAdapter built here. It starts at 0, and getDeal forces it to 1 when the deal
     * has no reservations.
     */
    int position;

    /**
     * The same two translation keys as the tab titles, in tab order.
     */
    String[] vouchers_title = {Utils.getTranslation("6150.PartnerNative_statistics_ReservedTitle","Gereserveerd"), Utils.getTranslation("6151.PartnerNative_statistics_handedInTitle","Ingeleverd")};
    /**
     * X-axis labels: the formatter reads the label at the entry's x value, so label i must belong
     * to the scan at index i.
     */
    final ArrayList<String> quarters = new ArrayList<>();

    Deal deal;
    private CustomMap mapView;
    /**
     * Key for the map's own saved state inside the activity bundle; with no saved state the map
     * gets null in onCreate.
     */
    private static final String MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey";

    /**
     * Cities of the current deal, cleared and refilled in place by the tab handlers and by
     * getDeal, and also the source of the map circles.
     */
    List<City> mDataset = new ArrayList<>();

    private GoogleMap gmap;
    /**
     * Circles collected by addMapObjects, then sorted and drawn by onMapReady.
     */
    List<MapTarget> mapCircles = new ArrayList<>();
    /**
     * Multi-deal items shown in the second list, refilled from the deal each time that list is
     * rebuilt.
     */
    List<DealItem> multiDeals = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_statistic);
        apiService = RestService.buildAPIService(this);

        this.mChart = (LineChart) findViewById(R.id.graph);
        this.title = (TextView) findViewById(R.id.title);
        this.tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        this.linear_data = (LinearLayout) findViewById(R.id.linear_data);
        this.tvdate = (TextView) findViewById(R.id.tvdate);
        this.tvName = (TextView) findViewById(R.id.tvName);
        this.per_tab = (TextView) findViewById(R.id.per_tab);
        this.perc_multideal = (TextView) findViewById(R.id.perc_multideal);
        this.stad_text = (TextView) findViewById(R.id.stad_text);
        this.numb_text = (TextView) findViewById(R.id.numb_text);
        this.text_ger = (TextView) findViewById(R.id.text_ger);
        this.city_one = (LinearLayout) findViewById(R.id.city_one);
        this.tvvouchers = (TextView) findViewById(R.id.tvvouchers);
        this.stad_label = (TextView) findViewById(R.id.stad_label);
        this.num_sold = (TextView) findViewById(R.id.num_sold);
        this.num_sold_multi = (TextView) findViewById(R.id.num_sold_multi);
        this.mult_deal_label = (TextView) findViewById(R.id.mult_deal_label);
        this.map_label = (TextView) findViewById(R.id.map_label);




        // Typeface loaded from assets and used for chart value text in setData.
        this.mTfLight = Typeface.createFromAsset(getAssets(), "fonts/Quicksand-Regular.ttf");
        this.mRecyclerView = (NonscrollRecylerview) findViewById(R.id.list);
        this.list_multi = (NonscrollRecylerview) findViewById(R.id.list_multi);
        this.emptyView = (TextView) findViewById(R.id.empty_view);
        this.mapView = findViewById(R.id.map_view);
        this.linear_multi = (LinearLayout) findViewById(R.id.linear_multi);

        // Stays null on a fresh start. On re-creation it carries the state the map saved under
        // MAP_VIEW_BUNDLE_KEY and is passed to mapView.onCreate below.
        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY);
        }

        // The deal is passed as JSON in the "deal" extra and shown right away, before getDeal
        // replaces it with the server copy.
        if (getIntent() != null) {
            Gson gson = new Gson();
            deal = gson.fromJson(getIntent().getStringExtra("deal"), Deal.class);
            title.setText(deal.getTitle());

            // Shows the period as start and end joined by " - ", each formatted by
            // Utils.getDateStats.
            tvdate.setText(String.format("%s - %s", Utils.getDateStats(deal.getStart()), Utils.getDateStats(deal.getEnd())));
            tvName.setText(deal.getEmbedded().getCompany().getName());
        }

        // A touch on the title's left drawable acts as the back button, and returning true
        // consumes the touch.
        title.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(title) {
            public boolean onDrawableClick() {
                onBackPressed();
                return true;
            }
        });

        mChart.setBackgroundColor(Color.WHITE);
        mChart.setGridBackgroundColor(Color.WHITE);
        mChart.setNoDataTextColor(R.color.black_header);
        mChart.setPinchZoom(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.getAxisLeft().setDrawGridLines(false);
        mChart.getXAxis().setDrawGridLines(false);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        mChart.getLegend().setEnabled(false);
        mChart.setHardwareAccelerationEnabled(false);
        mChart.setDrawBorders(false);
        mChart.getDescription().setEnabled(false);
        mChart.setVisibleXRangeMaximum(7);


        mChart.getAxisRight().setEnabled(false);

        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(true);

        mChart.getLegend().setEnabled(false);

        // The chart is set up only when the deal carries at least one scan; otherwise it stays
        // without data.
        if (deal.getEmbedded().getScans() != null) {
            if (deal.getEmbedded().getScans().size() > 0){

                List<Scan> scans = deal.getEmbedded().getScans();
                ArrayList<Entry> values = new ArrayList<>();

                // min starts from the first count and max from 0, so max is never below 0.
                // Example: counts 3, 8, 5 give min 3 and max 8, and the left axis runs from 3 to
                // 18.
                int min = scans.get(0).getNumScans();
                int max = 0;

                for (int i = 0; i < scans.size(); i++) {

                    // Each scan becomes a point at x = its index, with its count as y, and its
                    // short weekday is appended to quarters at the same index.
                    values.add(new Entry(i, scans.get(i).getNumScans()));
                    quarters.add(scans.get(i).getWeekdayShort());

                    if (max < scans.get(i).getNumScans()) {
                        max = scans.get(i).getNumScans();
                    }

                    if (scans.get(i).getNumScans() < min) {
                        min = scans.get(i).getNumScans();
                    }
                }

                XAxis xAxis = mChart.getXAxis();

                xAxis.setEnabled(true);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setDrawAxisLine(false);
                xAxis.setDrawGridLines(false);
                xAxis.setTextColor(Color.parseColor("#9F9F9F"));

                YAxis leftAxis = mChart.getAxisLeft();
                // The 10 added to the top leaves room above the highest point, while the bottom
                // sits exactly on the lowest count.
                leftAxis.setAxisMaximum(max + 10);
                leftAxis.setAxisMinimum(min);
                leftAxis.setDrawAxisLine(false);
                leftAxis.setDrawZeroLine(false);
                leftAxis.setDrawGridLines(false);
                leftAxis.setTextColor(Color.parseColor("#9F9F9F"));

                mChart.getAxisRight().setEnabled(false);

                // setData runs before the formatter is set and before invalidate, so the redraw
                // below uses the new values and labels.
                setData(values);

                xAxis.setValueFormatter(new IAxisValueFormatter() {

                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        // The float x value is cast to an int index into quarters; points sit at
                        // whole indexes, so 2.0 reads the third label.
                        return quarters.get((int) value);
                    }
                });

                mChart.setHardwareAccelerationEnabled(false);
                mChart.invalidate();
                mChart.animateX(1000);
                mChart.animateY(2000);
                // Fixed zero offsets replace the chart's computed margins, so the plotted area
                // spans the whole view.
                mChart.setViewPortOffsets(0.0F, 0.0F, 0.0F, 0.0F);
                mChart.setMinOffset(0.0F);


                // The scale this sets comes from the x-axis range, which exists only once data is
                // set. This call after setData is therefore the one that limits the view to seven
                // x steps at a time, and dragging shows the rest.
                mChart.setVisibleXRangeMaximum(7);
            }
        }


        // Static labels are filled from translations. The two summary headers start with the first
        // tab's wording because position starts at 0.
        tvvouchers .setText(Utils.getTranslation("6149.PartnerNative_statistics_NumberOfVouchersTitle","Aantal vouchers"));
        num_sold.setText(Utils.getTranslation("6153.PartnerNative_statistics_NumberOfVouchers_SoldLabel","Verkocht"));
        stad_label.setText(Utils.getTranslation("6152.PartnerNative_statistics_NumberOfVouchers_Citylabel","Stad"));
        mult_deal_label.setText(Utils.getTranslation("6156.PartnerNative_statistics_NumberOfVouchers_MultidealLabel","Multideal"));
        num_sold_multi.setText(Utils.getTranslation("6153.PartnerNative_statistics_NumberOfVouchers_SoldLabel","Verkocht"));

        map_label.setText(Utils.getTranslation("6157.PartnerNative_statistics_TargetAudienceHeader","Doelgroep"));

        per_tab.setText(Utils.getTranslation("6150.PartnerNative_statistics_ReservedTitle","Gereserveerd"));
        perc_multideal.setText(Utils.getTranslation("6150.PartnerNative_statistics_ReservedTitle","Gereserveerd"));

        // Assumes the layout defines at least two tabs: the first is titled with the reserved key
        // and the second with the handed-in key.
        tabLayout.getTabAt(0).setText(Utils.getTranslation("6150.PartnerNative_statistics_ReservedTitle","Gereserveerd"));
        tabLayout.getTabAt(1).setText(Utils.getTranslation("6151.PartnerNative_statistics_handedInTitle","Ingeleverd"));

        // Selecting and reselecting a tab do the same work. Each stores the index and switches
        // both header labels. Each then rebuilds the city adapter on mDataset and, when the deal
        // has multi-deal items, the multi-deal list, each with the new index.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                if (tab.getPosition() == 0) {
                    per_tab.setText(Utils.getTranslation("6150.PartnerNative_statistics_ReservedTitle","Gereserveerd"));
                    perc_multideal.setText(Utils.getTranslation("6150.PartnerNative_statistics_ReservedTitle","Gereserveerd"));

                    // Refilled from the current deal, which is the intent copy until getDeal's
                    // response replaces it.
                    mDataset.clear();

                    if (deal.getCities() != null) {
                        mDataset.addAll(deal.getCities());
                    }

                    // A new adapter is built on every switch, with the tab index given at
                    // construction.
                    aantalAdapter = new CityAdapter(SelectedStatisticalActivity.this, mDataset, position);
                    mRecyclerView.setAdapter(aantalAdapter);


                    // The multi-deal section shows only when the deal has at least one item; a
                    // null or empty list hides it.
                    if (deal.getDealItems() != null) {
                        if (deal.getDealItems().size() > 0){

                            linear_multi.setVisibility(View.VISIBLE);
                            multiDeals.clear();
                            multiDeals.addAll(deal.getDealItems());

                            multiDealsAdapter = new MultiDealsAdapter(SelectedStatisticalActivity.this, multiDeals, position);
                            list_multi.setAdapter(multiDealsAdapter);
                            list_multi.setHasFixedSize(true);
                            // list_multi gets a new layout manager every time its adapter is
                            // rebuilt.
                            mLayoutManager_multi = new LinearLayoutManager(SelectedStatisticalActivity.this);
                            list_multi.setLayoutManager(mLayoutManager_multi);
                            ViewCompat.setNestedScrollingEnabled(list_multi, false);

                        }else{
                            linear_multi.setVisibility(View.GONE);
                        }
                    } else {
                        linear_multi.setVisibility(View.GONE);
                    }

                } else {
                    // Any index other than 0 takes the handed-in wording.
                    per_tab.setText(Utils.getTranslation("6151.PartnerNative_statistics_handedInTitle","Ingeleverd"));
                    perc_multideal.setText(Utils.getTranslation("6151.PartnerNative_statistics_handedInTitle","Ingeleverd"));

                    mDataset.clear();

                    if (deal.getCities() != null) {
                        mDataset.addAll(deal.getCities());
                    }

                    aantalAdapter = new CityAdapter(SelectedStatisticalActivity.this, mDataset, position);
                    mRecyclerView.setAdapter(aantalAdapter);


                    if (deal.getDealItems() != null) {
                        if (deal.getDealItems().size() > 0){
                            linear_multi.setVisibility(View.VISIBLE);

                            multiDeals.clear();
                            multiDeals.addAll(deal.getDealItems());

                            multiDealsAdapter = new MultiDealsAdapter(SelectedStatisticalActivity.this, multiDeals, position);
                            list_multi.setAdapter(multiDealsAdapter);
                            list_multi.setHasFixedSize(true);
                            mLayoutManager_multi = new LinearLayoutManager(SelectedStatisticalActivity.this);
                            list_multi.setLayoutManager(mLayoutManager_multi);
                            ViewCompat.setNestedScrollingEnabled(list_multi, false);
                        }else{
                            linear_multi.setVisibility(View.GONE);
                        }
                    } else {
                        linear_multi.setVisibility(View.GONE);
                    }


                }

                // Bold applies only to tabs with a custom TextView; with the default tab view
                // getCustomView returns null and nothing changes.
                TextView tv = (TextView) tab.getCustomView();
                if (tv != null) {
                    tv.setTypeface(null, Typeface.BOLD);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores normal weight on the tab being left, the counterpart of the bold set on
                // selection.
                TextView tv = (TextView) tab.getCustomView();
                if (tv != null) {
                    tv.setTypeface(null, Typeface.NORMAL);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab repeats the selection work, so the lists are rebuilt
                // from the current deal, but the bold style is not set here.
                position = tab.getPosition();
                if (tab.getPosition() == 0) {
                    per_tab.setText(Utils.getTranslation("6150.PartnerNative_statistics_ReservedTitle","Gereserveerd"));
                    perc_multideal.setText(Utils.getTranslation("6150.PartnerNative_statistics_ReservedTitle","Gereserveerd"));

                    mDataset.clear();

                    if (deal.getCities() != null) {
                        mDataset.addAll(deal.getCities());
                    }

                    aantalAdapter = new CityAdapter(SelectedStatisticalActivity.this, mDataset, position);
                    mRecyclerView.setAdapter(aantalAdapter);


                    if (deal.getDealItems() != null) {
                        if (deal.getDealItems().size() > 0) {
                            linear_multi.setVisibility(View.VISIBLE);
                            multiDeals.clear();
                            multiDeals.addAll(deal.getDealItems());


                            multiDealsAdapter = new MultiDealsAdapter(SelectedStatisticalActivity.this, multiDeals, position);
                            list_multi.setAdapter(multiDealsAdapter);
                            list_multi.setHasFixedSize(true);
                            mLayoutManager_multi = new LinearLayoutManager(SelectedStatisticalActivity.this);
                            list_multi.setLayoutManager(mLayoutManager_multi);
                            ViewCompat.setNestedScrollingEnabled(list_multi, false);
                        }else{
                            linear_multi.setVisibility(View.GONE);
                        }
                    } else {
                        linear_multi.setVisibility(View.GONE);
                    }
                } else {
                    per_tab.setText(Utils.getTranslation("6151.PartnerNative_statistics_handedInTitle","Ingeleverd"));
                    perc_multideal.setText(Utils.getTranslation("6151.PartnerNative_statistics_handedInTitle","Ingeleverd"));

                    mDataset.clear();

                    if (deal.getCities() != null) {
                        mDataset.addAll(deal.getCities());
                    }

                    aantalAdapter = new CityAdapter(SelectedStatisticalActivity.this, mDataset, position);
                    mRecyclerView.setAdapter(aantalAdapter);

                    if (deal.getDealItems() != null) {
                        if (deal.getDealItems().size() > 0){
                            linear_multi.setVisibility(View.VISIBLE);
                            multiDeals.clear();
                            multiDeals.addAll(deal.getDealItems());

                            multiDealsAdapter = new MultiDealsAdapter(SelectedStatisticalActivity.this, multiDeals, position);
                            list_multi.setAdapter(multiDealsAdapter);
                            list_multi.setHasFixedSize(true);
                            mLayoutManager_multi = new LinearLayoutManager(SelectedStatisticalActivity.this);
                            list_multi.setLayoutManager(mLayoutManager_multi);
                            ViewCompat.setNestedScrollingEnabled(list_multi, false);
                        }else{
                            linear_multi.setVisibility(View.GONE);
                        }
                    } else {
                        linear_multi.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Initial city list, built with position 0 before any tab event. This is also where
        // mRecyclerView gets its only layout manager.
        mDataset.clear();

        if (deal.getCities() != null) {
            mDataset.addAll(deal.getCities());
        }

        aantalAdapter = new CityAdapter(SelectedStatisticalActivity.this, mDataset, position);
        mRecyclerView.setAdapter(aantalAdapter);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(SelectedStatisticalActivity.this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Nested scrolling is turned off on both lists so they do not take scroll gestures
        // themselves.
        mRecyclerView.setNestedScrollingEnabled(false);

        list_multi.setNestedScrollingEnabled(false);

        mapView = (CustomMap) findViewById(R.id.map_view);
        // The map view must get onCreate before getMapAsync; the saved bundle lets it restore its
        // own state.
        mapView.onCreate(mapViewBundle);

        // A failure to initialise Maps is recorded in Crashlytics, and setup still goes on to
        // getMapAsync.
        try {
            MapsInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // onMapReady on this activity is called once the map is available, which may be before or
        // after getDeal's response.
        mapView.getMapAsync(this);


        // Runs last because its response handler calls aantalAdapter directly, so the adapter must
        // already exist.
        getDeal(deal.getId());

    }

    /**
     * Builds the chart's single line dataset on the first call and only swaps its values on later
     * calls, keeping the styling set the first time. The reuse branch notifies both the data
     * object and the chart so axis ranges are recomputed before the next draw.
     */
    private void setData(ArrayList<Entry> values) {
        LineDataSet set1;

        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "");

            set1.setDrawIcons(false);

            int startColor = ContextCompat.getColor(this, R.color.graph_start_color);
            int endColor = ContextCompat.getColor(this, R.color.graph_end_color);


            set1.enableDashedLine(0f, 0f, 0f);

            set1.enableDashedHighlightLine(0f, 0f, 0f);
            set1.setColor(Color.parseColor("#4283EC"));
            set1.setCircleColor(Color.parseColor("#43ABFF"));

            // line thickness and point size
            set1.setLineWidth(2f);
            set1.setCircleRadius(5f);

            // draw points as solid circles
            set1.setDrawCircleHole(false);

            // text size of values
            set1.setValueTypeface(mTfLight);
            set1.setValueTextSize(9f);
            set1.setDrawValues(false);

            // set the filled area
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);
            // Horizontal Bezier mode draws smooth curves between points rather than straight
            // segments.
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 7f}, 0f));
            set1.setFormSize(15.f);
            // The area under the line is filled with a gradient that Utils builds from two hex
            // colour strings.
            set1.setFillDrawable(Utils.gradientBgCreatorFromHex("#fa5e91e9", "#ff04BEFE"));


            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            mChart.setData(data);
        }
    }


    /**
     * Requests the deal's statistics for selectedCompany asynchronously through Retrofit. On a
     * successful, non-null response it replaces deal and redraws the chart, the city list, the
     * multi-deal list and the map from it. Without a company id it only hides the loader. Retrofit
     * on Android delivers the callback on the main thread, so the handler touches views directly.
     */
    public void getDeal(String dealId) {

        if (selectedCompany == null || selectedCompany.getId() == null || selectedCompany.getId().equals("")) {
            Loader.getInstance().hide(this);
        } else {

            apiService.getStatisticsDeal(selectedCompany.getId(), dealId).enqueue(new Callback<Deal>() {
                @Override
                public void onResponse(Call<Deal> call, Response<Deal> response) {

                    if (response.isSuccessful()) {
                        if (response.body() != null) {

                            // From here on deal is the server copy, so later tab switches also
                            // read this version.
                            deal = response.body();

                            // Same chart build as in onCreate. When onCreate already gave the
                            // chart data, setData takes its reuse branch and swaps the values.
                            if (deal.getEmbedded().getScans().size() > 0){

                                List<Scan> scans = response.body().getEmbedded().getScans();
                                ArrayList<Entry> values = new ArrayList<>();

                                int min = scans.get(0).getNumScans();
                                int max = 0;

                                for (int i = 0; i < scans.size(); i++) {

                                    values.add(new Entry(i, scans.get(i).getNumScans()));
                                    quarters.add(scans.get(i).getWeekdayShort());

                                    if (max < scans.get(i).getNumScans()) {
                                        max = scans.get(i).getNumScans();
                                    }

                                    if (scans.get(i).getNumScans() < min) {
                                        min = scans.get(i).getNumScans();
                                    }
                                }

                                XAxis xAxis = mChart.getXAxis();

                                xAxis.setEnabled(true);
                                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                                xAxis.setDrawAxisLine(false);
                                xAxis.setDrawGridLines(false);
                                xAxis.setTextColor(Color.parseColor("#9F9F9F"));

                                YAxis leftAxis = mChart.getAxisLeft();
                                leftAxis.setAxisMaximum(max + 10);
                                leftAxis.setAxisMinimum(min);
                                leftAxis.setDrawAxisLine(false);
                                leftAxis.setDrawZeroLine(false);
                                leftAxis.setDrawGridLines(false);
                                leftAxis.setTextColor(Color.parseColor("#9F9F9F"));

                                mChart.getAxisRight().setEnabled(false);

                                setData(values);

                                xAxis.setValueFormatter(new IAxisValueFormatter() {

                                    @Override
                                    public String getFormattedValue(float value, AxisBase axis) {
                                        return quarters.get((int) value);
                                    }
                                });

                                mChart.invalidate();
                                mChart.animateX(1000);
                                mChart.animateY(2000);

                                mChart.setVisibleXRangeMaximum(7);
                            }

                            // With reservations, both tabs are shown and the current tab index is
                            // kept.
                            if (response.body().getHasReservations()) {
                                tabLayout.setVisibility(View.VISIBLE);

                                if (response.body().getCities() != null){
                                    mDataset.clear();
                                    mDataset.addAll(response.body().getCities());
                                    // Map circles are rebuilt from the fresh cities here and drawn
                                    // at the end of this handler if the map is ready.
                                    addMapObjects(mDataset);
                                    // The list is changed in place and the existing adapter is
                                    // notified, rather than replaced.
                                    aantalAdapter.notifyDataSetChanged();
                                }

                                if (deal.getDealItems() != null) {
                                    if (deal.getDealItems().size() > 0){

                                        linear_multi.setVisibility(View.VISIBLE);
                                        multiDeals.clear();
                                        multiDeals.addAll(deal.getDealItems());

                                        multiDealsAdapter = new MultiDealsAdapter(SelectedStatisticalActivity.this, multiDeals, position);
                                        list_multi.setAdapter(multiDealsAdapter);
                                        list_multi.setHasFixedSize(true);
                                        mLayoutManager_multi = new LinearLayoutManager(SelectedStatisticalActivity.this);
                                        list_multi.setLayoutManager(mLayoutManager_multi);
                                        ViewCompat.setNestedScrollingEnabled(list_multi, false);

                                    }else{
                                        linear_multi.setVisibility(View.GONE);
                                    }
                                } else {
                                    linear_multi.setVisibility(View.GONE);
                                }

                            } else {
                                // Without reservations the tabs are hidden and the screen is fixed
                                // on the handed-in view: both header labels, the city adapter and
                                // position all switch to index 1.
                                tabLayout.setVisibility(View.GONE);
                                per_tab.setText(Utils.getTranslation("6151.PartnerNative_statistics_handedInTitle","Ingeleverd"));
                                perc_multideal.setText(Utils.getTranslation("6151.PartnerNative_statistics_handedInTitle","Ingeleverd"));
                                aantalAdapter.setSelected_tab(1);
                                position = 1;

                                if (response.body().getCities() != null){
                                    mDataset.clear();
                                    mDataset.addAll(response.body().getCities());
                                    addMapObjects(mDataset);
                                    aantalAdapter.notifyDataSetChanged();
                                }

                                if (deal.getDealItems() != null) {
                                    // In this branch the multi-deal section needs at least two
                                    // items; with one item it stays hidden.
                                    if (deal.getDealItems().size() > 1){
                                        linear_multi.setVisibility(View.VISIBLE);
                                        multiDeals.addAll(deal.getDealItems());
                                        multiDealsAdapter = new MultiDealsAdapter(SelectedStatisticalActivity.this, multiDeals, position);
                                        list_multi.setAdapter(multiDealsAdapter);
                                        list_multi.setHasFixedSize(true);
                                        mLayoutManager_multi = new LinearLayoutManager(SelectedStatisticalActivity.this);
                                        list_multi.setLayoutManager(mLayoutManager_multi);
                                        ViewCompat.setNestedScrollingEnabled(list_multi, false);
                                    }else{
                                        linear_multi.setVisibility(View.GONE);
                                    }
                                } else {
                                    linear_multi.setVisibility(View.GONE);
                                }

                            }

                            // gmap is non-null only after onMapReady has run, so calling it again
                            // centres on the new circles and draws them. If the map is not ready
                            // yet, its own onMapReady call draws them later.
                            if (gmap != null) {
                                onMapReady(gmap);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Deal> call, Throwable t) {
                    // On failure only the stack trace is printed, and the screen keeps showing the
                    // intent copy of the deal.
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Keeps the map reference and turns off zoom buttons and panning. It then centres on the
     * smallest circle and draws every non-null circle in mapCircles. It runs from getMapAsync and
     * again from getDeal when a response arrives after the map is ready.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        gmap = googleMap;

        gmap.getUiSettings().setZoomControlsEnabled(false);
        gmap.getUiSettings().setScrollGesturesEnabled(false);

        if (mapCircles != null) {

            if (mapCircles.size() > 0) {

                // Ascending by radius means index 0 is the smallest circle, and that is the one
                // the camera centres on. A target without a radius counts as 0, as drawCircle
                // leaves it.
                Comparator<MapTarget> compare = (mapTarget1, mapTarget2) -> Integer.compare(mapTarget1.getRadius() == null ? 0 : mapTarget1.getRadius(), mapTarget2.getRadius() == null ? 0 : mapTarget2.getRadius());
                Collections.sort(mapCircles, compare);

                centerMapOnLocation(mapCircles.get(0));
            }

            // Circles are drawn in the sorted order, and null entries are skipped.
            for (MapTarget circle : mapCircles) {
                if (circle != null) {
                    drawCircle(circle);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle call is forwarded to the map view: after super in onStart and onResume,
        // and before super in onPause and onDestroy.
        mapView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();

        // The company is held in a static field, so it is cleared when the screen finishes. The next
        // screen must set it again before getDeal can make a request.
        if (isFinishing()) selectedCompany = null;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwarded so the map view is told of low memory as well.
        mapView.onLowMemory();
    }

    /**
     * Draw map circles
     */
    private void drawCircle(MapTarget fill) {

        // Builds one circle from a target: its centre comes from the target's lat/lng and its
        // radius, in metres, applies when present. Its stroke and fill colours are turned into
        // colour strings by Utils.getColorValue and given 0.8 alpha by addAlpha.
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(new LatLng(fill.getCenter().getLat(), fill.getCenter().getLng()));

        if (fill.getRadius() != null) {
            circleOptions.radius(fill.getRadius().intValue());
        }

        circleOptions.strokeColor(Color.parseColor(addAlpha(Utils.getColorValue(fill.getStrokeColor(), this), 0.8)));
        circleOptions.fillColor(Color.parseColor(addAlpha(Utils.getColorValue(fill.getFillColor(), this), 0.8)));
        circleOptions.strokeWidth(fill.getStrokeWeight().intValue());

        // Needs gmap to be set, which holds because drawCircle is called only from onMapReady.
        gmap.addCircle(circleOptions);
    }

    /**
     * Inserts an alpha byte after the "#" of a colour string, giving the #AARRGGBB form that
     * Color.parseColor accepts. Alpha 0.8 gives round(204.0) = 204, hex "cc", so "#RRGGBB" becomes
     * "#ccRRGGBB". One-digit results are zero-padded, so 0.02 gives 5 and "05". Every "#" in the
     * string is replaced, and a string without one comes back unchanged.
     */
    public static String addAlpha(String color, double alpha) {
        long alphaFixed = Math.round(alpha * 255);
        String alphaHex = Long.toHexString(alphaFixed);

        if (alphaHex.length() == 1) alphaHex = "0" + alphaHex;

        return color.replace("#", "#" + alphaHex);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its interceptors take part in inflating this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Moves the camera straight to the target's centre without animation, keeping the current
     * zoom. The minimum zoom preference of 6.5 stops the camera from zooming out past that level.
     */
    public void centerMapOnLocation(MapTarget map) {
        LatLng location = new LatLng(map.getCenter().getLat(), map.getCenter().getLng());

        gmap.moveCamera(CameraUpdateFactory.newLatLng(location));
        gmap.setMinZoomPreference(6.5F);
    }

    /**
     * Rebuilds mapCircles from the given cities. It clears the list first, so repeated calls do
     * not pile up. Each city then adds its reserved target and then its submitted target, skipping
     * nulls, for zero to two circles per city. It only collects them; onMapReady draws them.
     */
    public void addMapObjects(List<City> datList) {

        mapCircles.clear();

        for (City city : datList) {

            if (city.getReserved_map_target() != null) {
                mapCircles.add(city.getReserved_map_target());
            }

            if (city.getSubmitted_map_target() != null) {
                mapCircles.add(city.getSubmitted_map_target());
            }

        }

    }
}
