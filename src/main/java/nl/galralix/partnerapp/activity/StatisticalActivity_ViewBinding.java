/*
 * Connects StatisticalActivity's view fields to the views in its layout and wires the change
 * button to the activity's onChangeButtonClicked; unbind later undoes both. Each field is assigned
 * directly from a lookup by id under a source view, which fails if a view is absent or has the
 * wrong type.
 */
package nl.galralix.partnerapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

import nl.galralix.partnerapp.R;

public class StatisticalActivity_ViewBinding implements Unbinder {
    private StatisticalActivity target;

    /**
     * The change button, kept so unbind can remove its click listener.
     */
    private View view7f0a00b5;

    @UiThread
    public StatisticalActivity_ViewBinding(StatisticalActivity target) {
        // Lookups start at the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StatisticalActivity_ViewBinding(final StatisticalActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.companySectionView = Utils.findRequiredViewAsType(source, R.id.company_name_section, "field 'companySectionView'", LinearLayout.class);
        target.companyNameTextView = Utils.findRequiredViewAsType(source, R.id.company_name_textView, "field 'companyNameTextView'", TextView.class);
        target.mChart = Utils.findRequiredViewAsType(source, R.id.graph, "field 'mChart'", LineChart.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        view7f0a00b5 = Utils.findRequiredView(source, R.id.change_button, "method 'onChangeButtonClicked'");
        // DebouncingOnClickListener ignores a click that follows right after another, so a quick
        // double tap calls onChangeButtonClicked only once.
        view7f0a00b5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StatisticalActivity target = this.target;
        // Calling unbind twice fails here, since target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.title = null;
        target.companySectionView = null;
        target.companyNameTextView = null;
        target.mChart = null;
        target.mRecyclerView = null;
        target.emptyView = null;

        // Removing the listener drops the reference to the activity that the button held through
        // the anonymous listener.
        view7f0a00b5.setOnClickListener(null);
        view7f0a00b5 = null;
    }
}
