/*
 * Gives typed references to the views of the calendar layout: a header, previous and next image
 * buttons, a month title, seven weekday text views and a RecyclerView of dates. The inflate
 * overloads load the layout and pass its root to bind. bind looks up twelve child views by id and
 * passes them to the private constructor with the root cast to LinearLayout. Fields and checks
 * follow the alphabetical order of their ids, not the order of the week. Any missing view makes
 * bind throw, so a returned binding has every field set.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

public final class CalendarLayoutBinding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot and cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendarHeader;

  @NonNull
  public final ImageView calendarNextButton;

  @NonNull
  public final ImageView calendarPrevButton;

  /**
   * Only the view is bound here. The binding sets no adapter or layout manager on it, so the code
   * that uses it has to supply them.
   */
  @NonNull
  public final RecyclerView datesRecyclerview;

  /**
   * The weekday views are declared alphabetically, Friday first and Wednesday last, so their order
   * here does not say how they are placed on screen.
   */
  @NonNull
  public final TextView fridayTextView;

  @NonNull
  public final TextView mondayTextView;

  @NonNull
  public final TextView monthTitleTextView;

  @NonNull
  public final TextView saturdayTextView;

  @NonNull
  public final TextView sundayTextView;

  @NonNull
  public final TextView thursdayTextView;

  @NonNull
  public final TextView tuesdayTextView;

  @NonNull
  public final TextView wednesdayTextView;

  /**
   * Private, so instances come only from bind, which has null-checked every argument. The
   * constructor just stores the references.
   */
  private CalendarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendarHeader, @NonNull ImageView calendarNextButton,
      @NonNull ImageView calendarPrevButton, @NonNull RecyclerView datesRecyclerview,
      @NonNull TextView fridayTextView, @NonNull TextView mondayTextView,
      @NonNull TextView monthTitleTextView, @NonNull TextView saturdayTextView,
      @NonNull TextView sundayTextView, @NonNull TextView thursdayTextView,
      @NonNull TextView tuesdayTextView, @NonNull TextView wednesdayTextView) {
    this.rootView = rootView;
    this.calendarHeader = calendarHeader;
    this.calendarNextButton = calendarNextButton;
    this.calendarPrevButton = calendarPrevButton;
    this.datesRecyclerview = datesRecyclerview;
    this.fridayTextView = fridayTextView;
    this.mondayTextView = mondayTextView;
    this.monthTitleTextView = monthTitleTextView;
    this.saturdayTextView = saturdayTextView;
    this.sundayTextView = sundayTextView;
    this.thursdayTextView = thursdayTextView;
    this.tuesdayTextView = tuesdayTextView;
    this.wednesdayTextView = wednesdayTextView;
  }

  /**
   * Returns the root object that bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static CalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflating with attach false, so bind sees the layout root and
   * not the parent. A null parent with attachToParent set to true fails at addView.
   */
  @NonNull
  public static CalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id in its fixed order that has no matching view below rootView. rootView
   * must be this layout's LinearLayout root, or the final cast throws ClassCastException.
   */
  @NonNull
  public static CalendarLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The id is recorded before each lookup so that a break carries the failing id to the
      // message after the block.
      id = R.id.calendar_header;
      LinearLayout calendarHeader = ViewBindings.findChildViewById(rootView, id);
      if (calendarHeader == null) {
        break missingId;
      }

      id = R.id.calendar_next_button;
      ImageView calendarNextButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarNextButton == null) {
        break missingId;
      }

      id = R.id.calendar_prev_button;
      ImageView calendarPrevButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarPrevButton == null) {
        break missingId;
      }

      id = R.id.dates_recyclerview;
      RecyclerView datesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (datesRecyclerview == null) {
        break missingId;
      }

      // The weekday checks run alphabetically. If mondayTextView and fridayTextView were both
      // absent, the checks would stop at friday_textView, and monday_textView would never be
      // looked up.
      id = R.id.friday_textView;
      TextView fridayTextView = ViewBindings.findChildViewById(rootView, id);
      if (fridayTextView == null) {
        break missingId;
      }

      id = R.id.monday_textView;
      TextView mondayTextView = ViewBindings.findChildViewById(rootView, id);
      if (mondayTextView == null) {
        break missingId;
      }

      id = R.id.month_title_textView;
      TextView monthTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthTitleTextView == null) {
        break missingId;
      }

      id = R.id.saturday_textView;
      TextView saturdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (saturdayTextView == null) {
        break missingId;
      }

      id = R.id.sunday_textView;
      TextView sundayTextView = ViewBindings.findChildViewById(rootView, id);
      if (sundayTextView == null) {
        break missingId;
      }

      id = R.id.thursday_textView;
      TextView thursdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (thursdayTextView == null) {
        break missingId;
      }

      id = R.id.tuesday_textView;
      TextView tuesdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayTextView == null) {
        break missingId;
      }

      id = R.id.wednesday_textView;
      TextView wednesdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayTextView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new CalendarLayoutBinding((LinearLayout) rootView, calendarHeader, calendarNextButton,
          calendarPrevButton, datesRecyclerview, fridayTextView, mondayTextView, monthTitleTextView,
          saturdayTextView, sundayTextView, thursdayTextView, tuesdayTextView, wednesdayTextView);
    }
    // Turns the stored integer id into its resource name, so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
