/*
 * Gives typed access to the views of the test_layout resource: a FrameLayout root, three
 * SegmentedButton views, a SegmentedButtonGroup, two CustomIntervalTimePicker views, a
 * CapitalizedTextView, two LinearLayouts and a title TextView. Either inflate overload builds the
 * view tree and passes it to bind, which finds each child by id and hands them all to the private
 * constructor. Callers may also call bind directly on a tree inflated elsewhere. Every field is
 * final and set once, so getRoot returns the same root view each time.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.ceryle.segmentedbutton.SegmentedButton;
import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.CapitalizedTextView;
import nl.galralix.partnerapp.helpers.CustomIntervalTimePicker;

public final class TestLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it and getRoot() refer to
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout bottomSheetLayout;

  @NonNull
  public final SegmentedButton closeButton;

  @NonNull
  public final CustomIntervalTimePicker dialogStartTimeTimePicker;

  @NonNull
  public final CustomIntervalTimePicker dialogStopTimeTimePicker;

  @NonNull
  public final SegmentedButton openButton;

  @NonNull
  public final SegmentedButton requestButton;

  @NonNull
  public final CapitalizedTextView saveButton;

  @NonNull
  public final SegmentedButtonGroup segmentedButtonGroup;

  @NonNull
  public final LinearLayout send;

  @NonNull
  public final LinearLayout timePicker;

  @NonNull
  public final TextView title;

  private TestLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bottomSheetLayout,
      @NonNull SegmentedButton closeButton,
      @NonNull CustomIntervalTimePicker dialogStartTimeTimePicker,
      @NonNull CustomIntervalTimePicker dialogStopTimeTimePicker,
      @NonNull SegmentedButton openButton, @NonNull SegmentedButton requestButton,
      @NonNull CapitalizedTextView saveButton,
      @NonNull SegmentedButtonGroup segmentedButtonGroup, @NonNull LinearLayout send,
      @NonNull LinearLayout timePicker, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.closeButton = closeButton;
    this.dialogStartTimeTimePicker = dialogStartTimeTimePicker;
    this.dialogStopTimeTimePicker = dialogStopTimeTimePicker;
    this.openButton = openButton;
    this.requestButton = requestButton;
    this.saveButton = saveButton;
    this.segmentedButtonGroup = segmentedButtonGroup;
    this.send = send;
    this.timePicker = timePicker;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the view is added by hand below. Passing parent still
    // lets the inflater build layout params for that parent type. A true attachToParent needs a
    // non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-view message.
      FrameLayout bottomSheetLayout = (FrameLayout) rootView;

      // id is written before each lookup so that, after a break, it names the view that was not
      // found. Example: if close_button exists but dialog_start_time_timePicker does not, the
      // second break leaves id at R.id.dialog_start_time_timePicker and the later lookups never
      // run.
      id = R.id.close_button;
      // The generic result is cast to SegmentedButton on assignment, so a view with this id but
      // another class throws ClassCastException instead of breaking out.
      SegmentedButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialog_start_time_timePicker;
      CustomIntervalTimePicker dialogStartTimeTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartTimeTimePicker == null) {
        break missingId;
      }

      id = R.id.dialog_stop_time_timePicker;
      CustomIntervalTimePicker dialogStopTimeTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dialogStopTimeTimePicker == null) {
        break missingId;
      }

      id = R.id.open_button;
      SegmentedButton openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.request_button;
      SegmentedButton requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      CapitalizedTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.segmentedButtonGroup;
      SegmentedButtonGroup segmentedButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonGroup == null) {
        break missingId;
      }

      id = R.id.send;
      LinearLayout send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.time_picker;
      LinearLayout timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. rootView is passed twice, once as the
      // root and once as bottomSheetLayout.
      return new TestLayoutBinding((FrameLayout) rootView, bottomSheetLayout, closeButton,
          dialogStartTimeTimePicker, dialogStopTimeTimePicker, openButton, requestButton, saveButton,
          segmentedButtonGroup, send, timePicker, title);
    }
    // getResourceName turns the int id into a name of the form package:id/entry for the message;
    // when only the title lookup failed, the name ends in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
