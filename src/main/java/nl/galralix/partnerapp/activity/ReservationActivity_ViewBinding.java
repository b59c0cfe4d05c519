/*
 * Binds ReservationActivity's views. The constructor looks up each id in the given view and
 * assigns it to the matching package-private field. By default that view is the window's decor
 * view. findRequiredViewAsType throws if an id is missing or has the wrong view type, and the
 * field name string feeds that error message. unbind clears every field and the target reference.
 */
package nl.galralix.partnerapp.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import nl.galralix.partnerapp.R;

public class ReservationActivity_ViewBinding implements Unbinder {
    private ReservationActivity target;

    public ReservationActivity_ViewBinding(ReservationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReservationActivity_ViewBinding(ReservationActivity target, View source) {
        this.target = target;

        target.viewpagerYears = Utils.findRequiredViewAsType(source, R.id.viewpager_years, "field 'viewpagerYears'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", TextView.class);
        target.subHeader = Utils.findRequiredViewAsType(source, R.id.sub_header, "field 'subHeader'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ReservationActivity target = this.target;
        // A second unbind call finds target already null and throws instead of silently clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpagerYears = null;
        target.tabLayout = null;
        target.company_name = null;
        target.title = null;
        target.exit = null;
        target.subHeader = null;
    }
}
