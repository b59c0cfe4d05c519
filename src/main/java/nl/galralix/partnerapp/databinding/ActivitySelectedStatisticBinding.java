/*
 * Binds the activity_selected_statistic layout to typed fields for its line chart, map, two
 * NonscrollRecylerview lists, tab layout, text labels and containers. Either inflate overload
 * inflates the layout and passes the root to bind, which looks the children up by id one after
 * another and calls the private constructor only at the end. Twenty-three of the twenty-five
 * lookups end the bind with a NullPointerException on a miss. The two TabItem lookups fall back to
 * a fresh TabItem built from the root's context, so both TabItem fields are never null but may
 * hold views that sit outside the tree.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.CustomMap;
import nl.galralix.partnerapp.helpers.NonscrollRecylerview;

/**
 * Binds R.layout.activity_selected_statistic, which needs all listed children except the two tab
 * items, and a LinearLayout root; any other one missing fails the whole bind.
 */
public final class ActivitySelectedStatisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cityOne;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LineChart graph;

  /**
   * Either the TabItem found under the root or a detached one made in bind; changes to a detached
   * placeholder have no effect on the displayed tabs.
   */
  @NonNull
  public final TabItem ingeleverdTab;

  @NonNull
  public final LinearLayout linearData;

  @NonNull
  public final LinearLayout linearMulti;

  /**
   * list and listMulti share the NonscrollRecylerview type from the helpers package, and bind
   * tells them apart only by id, so swapping the two ids in the layout would swap these fields.
   */
  @NonNull
  public final NonscrollRecylerview list;

  @NonNull
  public final NonscrollRecylerview listMulti;

  @NonNull
  public final TextView mapLabel;

  @NonNull
  public final CustomMap mapView;

  @NonNull
  public final TextView multDealLabel;

  @NonNull
  public final TextView numSold;

  @NonNull
  public final TextView numSoldMulti;

  @NonNull
  public final TextView numbText;

  @NonNull
  public final TextView perTab;

  @NonNull
  public final TextView percMultideal;

  /**
   * Same fallback as ingeleverdTab, so code using it cannot assume it is a view inside the bound
   * tree.
   */
  @NonNull
  public final TabItem reserveerdTab;

  @NonNull
  public final TextView stadLabel;

  @NonNull
  public final TextView stadText;

  /**
   * Unlike the two TabItem fields, this one always refers to a view found below the bound root.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textGer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvdate;

  @NonNull
  public final TextView tvvouchers;

  /**
   * Takes the twenty-five children in the same order as the fields; bind must pass them in exactly
   * this order, because many neighbours share the TextView type and a swap would still compile.
   */
  private ActivitySelectedStatisticBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cityOne, @NonNull TextView emptyView, @NonNull LineChart graph,
      @NonNull TabItem ingeleverdTab, @NonNull LinearLayout linearData,
      @NonNull LinearLayout linearMulti, @NonNull NonscrollRecylerview list,
      @NonNull NonscrollRecylerview listMulti, @NonNull TextView mapLabel,
      @NonNull CustomMap mapView, @NonNull TextView multDealLabel, @NonNull TextView numSold,
      @NonNull TextView numSoldMulti, @NonNull TextView numbText, @NonNull TextView perTab,
      @NonNull TextView percMultideal, @NonNull TabItem reserveerdTab, @NonNull TextView stadLabel,
      @NonNull TextView stadText, @NonNull TabLayout tabLayout, @NonNull TextView textGer,
      @NonNull TextView title, @NonNull TextView tvName, @NonNull TextView tvdate,
      @NonNull TextView tvvouchers) {
    this.rootView = rootView;
    this.cityOne = cityOne;
    this.emptyView = emptyView;
    this.graph = graph;
    this.ingeleverdTab = ingeleverdTab;
    this.linearData = linearData;
    this.linearMulti = linearMulti;
    this.list = list;
    this.listMulti = listMulti;
    this.mapLabel = mapLabel;
    this.mapView = mapView;
    this.multDealLabel = multDealLabel;
    this.numSold = numSold;
    this.numSoldMulti = numSoldMulti;
    this.numbText = numbText;
    this.perTab = perTab;
    this.percMultideal = percMultideal;
    this.reserveerdTab = reserveerdTab;
    this.stadLabel = stadLabel;
    this.stadText = stadText;
    this.tabLayout = tabLayout;
    this.textGer = textGer;
    this.title = title;
    this.tvName = tvName;
    this.tvdate = tvdate;
    this.tvvouchers = tvvouchers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received and cast; every field hangs below it except a TabItem
    // placeholder.
    return rootView;
  }

  @NonNull
  public static ActivitySelectedStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the result is a detached tree whose root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectedStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root; addView attaches afterwards
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_selected_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectedStatisticBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The block runs top to bottom, so the reported id is the first missing one in this order;
    // with graph and title both absent, for instance, the message names graph.
    missingId: {
      id = R.id.city_one;
      LinearLayout cityOne = ViewBindings.findChildViewById(rootView, id);
      if (cityOne == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.graph;
      LineChart graph = ViewBindings.findChildViewById(rootView, id);
      if (graph == null) {
        break missingId;
      }

      id = R.id.ingeleverd_tab;
      // TabLayout replaces its TabItem children with tabs, so a missing TabItem gets a
      // placeholder instead of failing the bind.
      TabItem ingeleverdTab = ViewBindings.findChildViewById(rootView, id);
      if (ingeleverdTab == null) {
        // The placeholder only borrows the root's context and is not added to any parent.
        ingeleverdTab = new TabItem(rootView.getContext());
      }

      id = R.id.linear_data;
      LinearLayout linearData = ViewBindings.findChildViewById(rootView, id);
      if (linearData == null) {
        break missingId;
      }

      id = R.id.linear_multi;
      LinearLayout linearMulti = ViewBindings.findChildViewById(rootView, id);
      if (linearMulti == null) {
        break missingId;
      }

      id = R.id.list;
      NonscrollRecylerview list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_multi;
      NonscrollRecylerview listMulti = ViewBindings.findChildViewById(rootView, id);
      if (listMulti == null) {
        break missingId;
      }

      id = R.id.map_label;
      TextView mapLabel = ViewBindings.findChildViewById(rootView, id);
      if (mapLabel == null) {
        break missingId;
      }

      id = R.id.map_view;
      // findChildViewById casts to the declared type, so a view of another class under map_view
      // fails here with a ClassCastException rather than a NullPointerException.
      CustomMap mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mult_deal_label;
      TextView multDealLabel = ViewBindings.findChildViewById(rootView, id);
      if (multDealLabel == null) {
        break missingId;
      }

      id = R.id.num_sold;
      TextView numSold = ViewBindings.findChildViewById(rootView, id);
      if (numSold == null) {
        break missingId;
      }

      id = R.id.num_sold_multi;
      TextView numSoldMulti = ViewBindings.findChildViewById(rootView, id);
      if (numSoldMulti == null) {
        break missingId;
      }

      id = R.id.numb_text;
      TextView numbText = ViewBindings.findChildViewById(rootView, id);
      if (numbText == null) {
        break missingId;
      }

      id = R.id.per_tab;
      TextView perTab = ViewBindings.findChildViewById(rootView, id);
      if (perTab == null) {
        break missingId;
      }

      id = R.id.perc_multideal;
      TextView percMultideal = ViewBindings.findChildViewById(rootView, id);
      if (percMultideal == null) {
        break missingId;
      }

      id = R.id.reserveerd_tab;
      // Second TabItem, found by its own id; a placeholder stands in when it is not found.
      TabItem reserveerdTab = ViewBindings.findChildViewById(rootView, id);
      if (reserveerdTab == null) {
        reserveerdTab = new TabItem(rootView.getContext());
      }

      id = R.id.stad_label;
      TextView stadLabel = ViewBindings.findChildViewById(rootView, id);
      if (stadLabel == null) {
        break missingId;
      }

      id = R.id.stad_text;
      TextView stadText = ViewBindings.findChildViewById(rootView, id);
      if (stadText == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // tab_layout is required, even though the two TabItem lookups above are optional.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_ger;
      TextView textGer = ViewBindings.findChildViewById(rootView, id);
      if (textGer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvdate;
      TextView tvdate = ViewBindings.findChildViewById(rootView, id);
      if (tvdate == null) {
        break missingId;
      }

      id = R.id.tvvouchers;
      TextView tvvouchers = ViewBindings.findChildViewById(rootView, id);
      if (tvvouchers == null) {
        break missingId;
      }

      // Every argument here is either a found view or a TabItem placeholder, which keeps the
      // constructor's non-null contract.
      return new ActivitySelectedStatisticBinding((LinearLayout) rootView, cityOne, emptyView,
          graph, ingeleverdTab, linearData, linearMulti, list, listMulti, mapLabel, mapView,
          multDealLabel, numSold, numSoldMulti, numbText, perTab, percMultideal, reserveerdTab,
          stadLabel, stadText, tabLayout, textGer, title, tvName, tvdate, tvvouchers);
    }
    // Reached only through a break, when id holds the failing lookup's id; a missing TabItem never
    // gets here, because its id is overwritten by the next lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
