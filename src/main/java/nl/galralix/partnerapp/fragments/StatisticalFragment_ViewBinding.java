/*
 * Connects StatisticalFragment's annotated fields to the views with matching ids in the inflated
 * layout, failing with an exception when a view is missing or has the wrong type. unbind nulls
 * those fields again, and it can only be called once.
 */
package nl.galralix.partnerapp.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

import nl.galralix.partnerapp.R;

public class StatisticalFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private StatisticalFragment target;

  @UiThread
  public StatisticalFragment_ViewBinding(StatisticalFragment target, View source) {
    this.target = target;

    // Only these six fields are bound; fields such as adapters and lists are left for the fragment
    // to set.
    target.viewpager_years = Utils.findRequiredViewAsType(source, R.id.viewpager_years, "field 'viewpager_years'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.graph, "field 'mChart'", LineChart.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticalFragment target = this.target;
    // A second unbind throws instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager_years = null;
    target.tabLayout = null;
    target.title = null;
    target.mChart = null;
    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
