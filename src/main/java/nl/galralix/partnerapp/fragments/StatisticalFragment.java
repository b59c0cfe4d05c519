/*
 * Runs a statistics screen: a line chart of scan counts plus a list of deals filtered by year
 * tabs. onCreateView binds the views, styles the chart, shows the loader and calls getStatistics.
 * That response fills years, adds one tab per year and plots the scans, keeping their weekday
 * labels in quarters for the x-axis formatter. Selecting or reselecting a tab calls getDeals for
 * the year at that tab's position, which refills the shared data list that onItemClick later
 * reads. The years list and the tabs must keep the same order, because a tab's position is used as
 * an index into years.
 */
package nl.galralix.partnerapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.activity.SelectedStatisticalActivity;
import nl.galralix.partnerapp.adapters.MyPagerAdapter;
import nl.galralix.partnerapp.adapters.OfferAdapter;
import nl.galralix.partnerapp.fragments.mainBaseClass.MainFragmentBase;
import nl.galralix.partnerapp.helpers.DrawableClickListener;
import nl.galralix.partnerapp.helpers.GridSpacingItemDecoration;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.Deal;
import nl.galralix.partnerapp.models.DealsResponse;
import nl.galralix.partnerapp.models.Scan;
import nl.galralix.partnerapp.models.StatisticsResponse;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatisticalFragment extends MainFragmentBase implements OfferAdapter.ItemClickListener{

  @BindView(R.id.graph)
  LineChart mChart;
  /**
   * Assigned only in getStatistics, and only when the response contains at least one scan.
   */
  XAxis xAxis;

  @BindView(R.id.list)
  RecyclerView mRecyclerView;
  OfferAdapter mAdapter;
  private RecyclerView.LayoutManager mLayoutManager;

  PartnerEndPoint apiService;

  List<Entry> entries = new ArrayList<>();

  /**
   * Filled once by getStatistics in tab order; holds the single entry "All" when the server sends
   * no years.
   */
  List<String> years = new ArrayList<>();

  /**
   * X-axis labels, one per plotted scan, indexed by the entry's x value (0, 1, 2, ...).
   */
  final List<String> quarters = new ArrayList<String>();

  @BindView(R.id.title)
  TextView title;
  /**
   * Set in onAttach and again in onCreateView; used for colors, the adapter and the detail Intent.
   */
  Context context;

  String year;

  Typeface mTfLight;

  @BindView(R.id.tab_layout)
  TabLayout tabLayout;
    @BindView(R.id.empty_view)
    TextView emptyView;

  MyPagerAdapter adapterViewPager;

  @BindView(R.id.viewpager_years)
  ViewPager viewpager_years;

  /**
   * Deals for the selected year; the same list instance is handed to each new OfferAdapter and
   * read by onItemClick.
   */
  List<Deal> data = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_statistics, container, false);
        apiService = RestService.buildAPIService(getActivity());
        ButterKnife.bind(this, view);

      this.context = getActivity();
        mTfLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");

        // Tapping the title's left drawable pops this fragment off the back stack.
        title.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(title) {
            @Override
            public boolean onDrawableClick() {
                getFragmentManager().popBackStack();

                return true;
            }
        });

        title.setText(getTranslation("6146.PartnerNative_statistics_ModalTitle"));


// background color
        mChart.setBackgroundColor(Color.WHITE);

        mChart.setGridBackgroundColor(Color.WHITE);

        mChart.setDrawGridBackground(true);

        mChart.setNoDataTextColor(R.color.black_header);

        mChart.setPinchZoom(false);
        mChart.setDoubleTapToZoomEnabled(false);

        mChart.getAxisLeft().setDrawGridLines(false);
        mChart.getXAxis().setDrawGridLines(false);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);

        Legend l2 = mChart.getLegend();
        l2.setEnabled(false);

        mChart.setHardwareAccelerationEnabled(false);
        mChart.setDrawBorders(false);
        Description description = mChart.getDescription();
        description.setEnabled(false);

        mChart.setVisibleXRangeMaximum(6);

        mChart.getAxisRight().setEnabled(false);

        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setPinchZoom(true);
        Legend legend = mChart.getLegend();
        legend.setEnabled(false);

        emptyView.setText(getTranslation("6147.PartnerNative_statistics_NoDeals"));

        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(getActivity());

        mRecyclerView.setLayoutManager(mLayoutManager);


        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(0));

        // Hidden again by either callback of getStatistics, whether the call succeeds, is rejected
        // or fails.
        Loader.getInstance().show(getActivity());

        getStatistics();


      // Registered before any tab exists; adding the first tab in getStatistics selects it, which
      // fires onTabSelected and loads deals for the first year.
      tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
          // Tab positions match indices in years because the tabs were added by iterating that
          // list.
          String year = years.get(tab.getPosition());
          getDeals(year);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
          // Reselecting the current tab reloads its deals rather than doing nothing.
          String year = years.get(tab.getPosition());
          getDeals(year);
        }
      });

        return view;
    }


    /**
     * When the chart already holds a dataset, swaps the values of the first one and notifies the
     * data and chart so axes and bounds are recomputed; otherwise builds a new styled dataset and
     * attaches it.
     */
    private void setData(ArrayList<Entry> values) {

        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) mChart.getData().getDataSetByIndex(0)).setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "");

            set1.setDrawIcons(false);

            int start_color = ContextCompat.getColor(context, R.color.graph_start_color);
            int end_color = ContextCompat.getColor(context, R.color.graph_end_color);

            set1.enableDashedLine(0f, 0f, 0f);
            set1.enableDashedHighlightLine(0f, 0f, 0f);
            set1.setColor(Color.parseColor("#4283EC"));
            set1.setCircleColor(Color.parseColor("#43ABFF"));


            set1.setLineWidth(2f);
            set1.setCircleRadius(5f);

            set1.setDrawCircleHole(false);
            set1.setValueTypeface(mTfLight);
            set1.setValueTextSize(9f);
            set1.setDrawValues(false);
            // The area under the line is filled with the gradient drawable set below instead of a
            // flat color.
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);
            // Draws a smooth curve through the points rather than straight segments.
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 7f}, 0f));
            set1.setFormSize(15.f);


            set1.setFillDrawable(Utils.gradientBgCreatorFromHex("#fa5e91e9", "#ff04BEFE"));



            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            // set data
            mChart.setData(data);
        }
    }

    /**
     * Asynchronous Retrofit call; on Android its callbacks run on the main thread, so they can
     * touch views directly.
     */
    public void getStatistics(){
         apiService.getStatistics().enqueue(new Callback<StatisticsResponse>() {
            @Override
            public void onResponse(Call<StatisticsResponse> call, Response<StatisticsResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Falls back to a single "All" tab so the tab bar is never empty and
                        // getDeals still runs once.
                        if(response.body().getYears().size()>0) {
                            years.addAll(response.body().getYears());
                        }else {
                            years.add("All");
                        }

                        for (String year : years) {
                            tabLayout.addTab(tabLayout.newTab().setText(year));
                        }


                        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

                        // With no scans the chart is left untouched and shows its no-data state.
                        if (response.body().getEmbedded().getScans().size()>0) {
                            List<Scan> scans = response.body().getEmbedded().getScans();

                            int max_scans =0;
                            // The minimum starts at the first scan's count and the maximum at 0;
                            // for counts 4, 9, 2 the loop ends with max 9 and min 2.
                            int min_scans =response.body().getEmbedded().getScans().get(0).getNumScans();

                            ArrayList<Entry> scan_entries = new ArrayList<>();

                            for (int i=0; i<scans.size(); i++){
                                // Each entry's x is its list index, which the formatter below maps
                                // back to a label in quarters.
                                scan_entries.add(new Entry(i, scans.get(i).getNumScans()));
                                quarters.add(scans.get(i).getWeekdayShort());
                                if (max_scans < scans.get(i).getNumScans())
                                    max_scans = scans.get(i).getNumScans();
                                if (scans.get(i).getNumScans() < min_scans)
                                    min_scans = scans.get(i).getNumScans();


                            }


                            xAxis = mChart.getXAxis();
                            xAxis.setEnabled(true);
                            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                            xAxis.setDrawAxisLine(false);
                            xAxis.setDrawGridLines(false);
                            xAxis.setTextColor(Color.parseColor("#9F9F9F"));

                            YAxis leftAxis = mChart.getAxisLeft();

                            // Ten units of headroom above the peak; with max 9 and min 2 the left
                            // axis spans 2 to 19, so the lowest point sits on the bottom edge.
                            leftAxis.setAxisMaximum(max_scans + 10);
                            leftAxis.setAxisMinimum(min_scans);
                            leftAxis.setDrawAxisLine(false);
                            leftAxis.setDrawZeroLine(false);
                            leftAxis.setDrawGridLines(false);
                            leftAxis.setTextColor(Color.parseColor("#9F9F9F"));

                            YAxis rightAxis = mChart.getAxisRight();
                            rightAxis.setEnabled(false);

                            // Must follow the axis setup so the new dataset is drawn against these
                            // bounds.
                            setData(scan_entries);

                            IAxisValueFormatter formatter = new IAxisValueFormatter() {
                                @Override
                                public String getFormattedValue(float value, AxisBase axis) {
                                    // Casts the axis value to an index; valid because entries use
                                    // x values 0 to size minus one.
                                    return quarters.get((int) value);
                                }
                            };

                            mChart.setHardwareAccelerationEnabled(false);
                            xAxis.setValueFormatter(formatter);

                            mChart.invalidate();
                            mChart.animateX(1000);
                            mChart.animateY(2000);
                            // Applied after data is set, so at most seven points are visible at
                            // once.
                            mChart.setVisibleXRangeMaximum(7);

                        }
                    }
                } else {
                    // Unauthorized or forbidden responses log the user out, but only while the
                    // fragment is still attached to an activity.
                    if (response.code() == 401 || response.code() == 403)
                        if (getActivity() != null)
                            Utils.logout(getActivity());
                }
                Loader.getInstance().hide(getActivity());
            }

            @Override
            public void onFailure(Call<StatisticsResponse> call, Throwable t) {
                Loader.getInstance().hide(getActivity());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  /**
   * Shows the loader, then asks for deals of the given year with an empty first argument; every
   * path of the callback hides the loader again.
   */
  public void getDeals(String year){
        Loader.getInstance().show(getActivity());
        apiService.getStatisticsDeals("", year).enqueue(new Callback<DealsResponse>() {
            @Override
            public void onResponse(Call<DealsResponse> call, Response<DealsResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Clearing and refilling in place keeps data the same object that
                        // onItemClick reads.
                        data.clear();
                        data.addAll(response.body().getEmbedded().getDeals());

                        // A fresh adapter is installed on every load so the list shows the new
                        // contents.
                        mAdapter = new OfferAdapter(context, data);
                        mAdapter.setClickListener(StatisticalFragment.this);
                        mRecyclerView.setAdapter(mAdapter);
                      // An empty result hides the list and shows the translated no-deals message
                      // instead.
                      if (data.isEmpty()){
                        mRecyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                      } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                      }

                    }
                }
                Loader.getInstance().hide(getActivity());
            }

            @Override
            public void onFailure(Call<DealsResponse> call, Throwable t) {
                t.printStackTrace();
                Loader.getInstance().hide(getActivity());
            }
        });
    }

  /**
   * position indexes into data; when data is empty the detail activity still starts, but without a
   * "deal" extra.
   */
  @Override
  public void onItemClick(View view, int position) {
    Intent in = new Intent(context, SelectedStatisticalActivity.class);
    if (data.size()>0){
      // The deal is passed as a Gson JSON string under the key "deal".
      in.putExtra("deal", new Gson().toJson(data.get(position)));
    }
    startActivity(in);
  }
}
