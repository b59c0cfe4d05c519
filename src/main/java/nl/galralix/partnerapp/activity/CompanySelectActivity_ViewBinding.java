/*
 * Connects CompanySelectActivity's title and company-list fields to the views under a root view,
 * which defaults to the window's decor view. unbind sets both fields to null and throws if it is
 * called a second time.
 */
package nl.galralix.partnerapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.galralix.partnerapp.R;

public class CompanySelectActivity_ViewBinding implements Unbinder {
  private CompanySelectActivity target;

  public CompanySelectActivity_ViewBinding(CompanySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanySelectActivity_ViewBinding(CompanySelectActivity target, View source) {
    this.target = target;

    // Fails at once if the layout lacks the id or the view has a different type.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.companiesRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_companies, "field 'companiesRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.companiesRecyclerView = null;
  }
}
