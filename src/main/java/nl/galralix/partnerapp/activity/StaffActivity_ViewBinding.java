/*
 * Connects StaffActivity's view fields to the views in its layout, and later releases them. The
 * constructor looks up each view by id under a source view and assigns it directly into the
 * activity's field. The lookup fails if a view is absent or has the wrong type. unbind sets the
 * same fields to null so the activity no longer holds the views.
 */
package nl.galralix.partnerapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import nl.galralix.partnerapp.R;

public class StaffActivity_ViewBinding implements Unbinder {
    private StaffActivity target;

    @UiThread
    public StaffActivity_ViewBinding(StaffActivity target) {
        // With no source given, lookups start at the window's decor view, so the activity's
        // content view must already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StaffActivity_ViewBinding(StaffActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.view_gallery = Utils.findRequiredViewAsType(source, R.id.view_gallery, "field 'view_gallery'", TextView.class);
        target.view_gallery_more = Utils.findRequiredViewAsType(source, R.id.view_gallery_more, "field 'view_gallery_more'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.fab, "field 'floatingActionButton'", FloatingActionButton.class);
        target.linear_list = Utils.findRequiredViewAsType(source, R.id.linear_list, "field 'linear_list'", LinearLayout.class);
        target.linear_empty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linear_empty'", LinearLayout.class);
        target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StaffActivity target = this.target;
        // A second unbind finds target already null and fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so the binding itself keeps no reference to the
        // activity.
        this.target = null;

        target.title = null;
        target.view_gallery = null;
        target.view_gallery_more = null;
        target.list = null;
        target.floatingActionButton = null;
        target.linear_list = null;
        target.linear_empty = null;
        target.company_name = null;
        target.empty_view = null;
    }
}
