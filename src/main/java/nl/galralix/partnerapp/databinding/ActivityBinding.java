/*
 * Holds typed references to the activity layout's toolbar, bottom navigation view, navigation
 * container and five plain indicator views, all under a RelativeLayout root. The tabanim_viewpager
 * child is not stored as a raw view: bind wraps it in a nested ActivityMainBinding, so that
 * layout's own children are resolved at the same time. inflate builds the tree unattached,
 * attaches it on request, and calls bind. bind either returns a complete binding or throws a
 * NullPointerException naming the first missing id.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import nl.galralix.partnerapp.R;

@SuppressWarnings("ALL")
public final class ActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View calendarLine;

  @NonNull
  public final View homeLine;

  @NonNull
  public final View moreLine;

  @NonNull
  public final LinearLayout navigationLinear;

  @NonNull
  public final BottomNavigationView navigationView;

  @NonNull
  public final View reviewLine;

  @NonNull
  public final View scannerLine;

  /**
   * A nested binding rather than a view; its getRoot gives the underlying tabanim_viewpager view.
   */
  @NonNull
  public final ActivityMainBinding tabanimViewpager;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBinding(@NonNull RelativeLayout rootView, @NonNull View calendarLine,
      @NonNull View homeLine, @NonNull View moreLine, @NonNull LinearLayout navigationLinear,
      @NonNull BottomNavigationView navigationView, @NonNull View reviewLine,
      @NonNull View scannerLine, @NonNull ActivityMainBinding tabanimViewpager,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.calendarLine = calendarLine;
    this.homeLine = homeLine;
    this.moreLine = moreLine;
    this.navigationLinear = navigationLinear;
    this.navigationView = navigationView;
    this.reviewLine = reviewLine;
    this.scannerLine = scannerLine;
    this.tabanimViewpager = tabanimViewpager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the root separate from the parent, so bind can cast it; attaching
    // follows by hand.
    View root = inflater.inflate(R.layout.activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null, and id then holds that view's id; with calendar_line present
    // but home_line absent, the message names home_line.
    missingId: {
      id = R.id.calendar_line;
      View calendarLine = ViewBindings.findChildViewById(rootView, id);
      if (calendarLine == null) {
        break missingId;
      }

      id = R.id.home_line;
      View homeLine = ViewBindings.findChildViewById(rootView, id);
      if (homeLine == null) {
        break missingId;
      }

      id = R.id.more_line;
      View moreLine = ViewBindings.findChildViewById(rootView, id);
      if (moreLine == null) {
        break missingId;
      }

      id = R.id.navigation_linear;
      LinearLayout navigationLinear = ViewBindings.findChildViewById(rootView, id);
      if (navigationLinear == null) {
        break missingId;
      }

      id = R.id.navigationView;
      BottomNavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.review_line;
      View reviewLine = ViewBindings.findChildViewById(rootView, id);
      if (reviewLine == null) {
        break missingId;
      }

      id = R.id.scanner_line;
      View scannerLine = ViewBindings.findChildViewById(rootView, id);
      if (scannerLine == null) {
        break missingId;
      }

      id = R.id.tabanim_viewpager;
      // Looked up as a plain View, because only its presence is checked here; its type is handled
      // by the nested bind below.
      View tabanimViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tabanimViewpager == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates directly and is not routed through the
      // missing-id block. Because this runs before the toolbar check, a missing inner view is
      // reported even when toolbar is also missing.
      ActivityMainBinding binding_tabanimViewpager = ActivityMainBinding.bind(tabanimViewpager);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup and the nested bind succeeded; the root must be a
      // RelativeLayout for the cast.
      return new ActivityBinding((RelativeLayout) rootView, calendarLine, homeLine, moreLine,
          navigationLinear, navigationView, reviewLine, scannerLine, binding_tabanimViewpager,
          toolbar);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
