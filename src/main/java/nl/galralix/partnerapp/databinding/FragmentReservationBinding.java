/*
 * Binds the views of the fragment_reservation layout to typed, non-null fields, so callers can
 * reach each view without looking it up themselves. A caller either inflates the layout through
 * one of the inflate methods or passes an already inflated root to bind, and both inflate paths
 * end in bind. bind looks up each required id in a fixed order. It builds the binding only when
 * every lookup succeeds, and otherwise throws an exception that names the first id it could not
 * find. The layout root itself must be a NestedScrollView; getRoot returns it, and the
 * nestedScroll field exposes the same object.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.WrappingGridView;

/**
 * Holds one reference per required view of the layout. Every field is final and set once in the
 * private constructor, which only bind calls after all of its null checks pass. So a binding that
 * exists is never half-filled, and its fields never point somewhere else later.
 */
public final class FragmentReservationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * NestedScrollView, so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView addLabel;

  @NonNull
  public final TextView addNumber;

  @NonNull
  public final TextView addShiftsBtn;

  @NonNull
  public final LinearLayout additionalInfoSection;

  @NonNull
  public final LinearLayout availabilityInfoContainer;

  @NonNull
  public final TextView availableSpaces;

  @NonNull
  public final TextView availableSpacesOnBusiestTimeslot;

  @NonNull
  public final TextView bookedSpaces;

  @NonNull
  public final TextView bookedSpacesOnBusiestTimeslot;

  @NonNull
  public final TextView busyMoment;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * The CardView with id cal and the LinearLayout with id calendar are separate views, and bind
   * requires both of them.
   */
  @NonNull
  public final CardView cal;

  @NonNull
  public final LinearLayout calendar;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView editCapacity;

  @NonNull
  public final LinearLayout editTimeslotsInfoContainer;

  @NonNull
  public final TextView editTimeslotsTextView;

  @NonNull
  public final TextView expand;

  @NonNull
  public final TextView freePlacesLabel;

  @NonNull
  public final TextView freeSpaces;

  /**
   * Typed as the app's own WrappingGridView. The layout must declare that class for
   * grid_time_slot, or the generic lookup in bind fails with a ClassCastException at the
   * assignment.
   */
  @NonNull
  public final WrappingGridView gridTimeSlot;

  @NonNull
  public final LinearLayout linearDateData;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout listLinear;

  @NonNull
  public final TextView maxMoment;

  @NonNull
  public final TextView maxPeople;

  @NonNull
  public final TextView moreInfolable;

  /**
   * Not found by id lookup: bind sets it to the root view itself, so this field and getRoot()
   * refer to the same object.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView openTimes;

  @NonNull
  public final TextView peopleBooked;

  @NonNull
  public final TextView personLabel;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView reduceLabel;

  @NonNull
  public final TextView reduceNumber;

  @NonNull
  public final LinearLayout reserveeLinear;

  @NonNull
  public final TextView selectedDate;

  /**
   * showAll is the only field typed Button. The fields whose names end in Btn, closeBtn and
   * addShiftsBtn, are typed TextView, so code using them can rely only on TextView methods.
   */
  @NonNull
  public final Button showAll;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final LinearLayout timesLayout;

  @NonNull
  public final LinearLayout withComment;

  /**
   * The constructor is private, so bind is the only way to build an instance. Its parameters are
   * positional and many share the type TextView or LinearLayout. If two arguments swap places in
   * the call in bind, the code still compiles and quietly wires the wrong views, so the call order
   * must match this list exactly.
   */
  private FragmentReservationBinding(@NonNull NestedScrollView rootView, @NonNull TextView addLabel,
      @NonNull TextView addNumber, @NonNull TextView addShiftsBtn,
      @NonNull LinearLayout additionalInfoSection, @NonNull LinearLayout availabilityInfoContainer,
      @NonNull TextView availableSpaces, @NonNull TextView availableSpacesOnBusiestTimeslot,
      @NonNull TextView bookedSpaces, @NonNull TextView bookedSpacesOnBusiestTimeslot,
      @NonNull TextView busyMoment, @NonNull LinearLayout buttonLayout, @NonNull CardView cal,
      @NonNull LinearLayout calendar, @NonNull TextView closeBtn, @NonNull TextView companyName,
      @NonNull TextView editCapacity, @NonNull LinearLayout editTimeslotsInfoContainer,
      @NonNull TextView editTimeslotsTextView, @NonNull TextView expand,
      @NonNull TextView freePlacesLabel, @NonNull TextView freeSpaces,
      @NonNull WrappingGridView gridTimeSlot, @NonNull LinearLayout linearDateData,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout listLinear,
      @NonNull TextView maxMoment, @NonNull TextView maxPeople, @NonNull TextView moreInfolable,
      @NonNull NestedScrollView nestedScroll, @NonNull TextView openTimes,
      @NonNull TextView peopleBooked, @NonNull TextView personLabel, @NonNull RecyclerView recycler,
      @NonNull TextView reduceLabel, @NonNull TextView reduceNumber,
      @NonNull LinearLayout reserveeLinear, @NonNull TextView selectedDate, @NonNull Button showAll,
      @NonNull TextView timeLabel, @NonNull LinearLayout timesLayout,
      @NonNull LinearLayout withComment) {
    this.rootView = rootView;
    this.addLabel = addLabel;
    this.addNumber = addNumber;
    this.addShiftsBtn = addShiftsBtn;
    this.additionalInfoSection = additionalInfoSection;
    this.availabilityInfoContainer = availabilityInfoContainer;
    this.availableSpaces = availableSpaces;
    this.availableSpacesOnBusiestTimeslot = availableSpacesOnBusiestTimeslot;
    this.bookedSpaces = bookedSpaces;
    this.bookedSpacesOnBusiestTimeslot = bookedSpacesOnBusiestTimeslot;
    this.busyMoment = busyMoment;
    this.buttonLayout = buttonLayout;
    this.cal = cal;
    this.calendar = calendar;
    this.closeBtn = closeBtn;
    this.companyName = companyName;
    this.editCapacity = editCapacity;
    this.editTimeslotsInfoContainer = editTimeslotsInfoContainer;
    this.editTimeslotsTextView = editTimeslotsTextView;
    this.expand = expand;
    this.freePlacesLabel = freePlacesLabel;
    this.freeSpaces = freeSpaces;
    this.gridTimeSlot = gridTimeSlot;
    this.linearDateData = linearDateData;
    this.linearLayout2 = linearLayout2;
    this.listLinear = listLinear;
    this.maxMoment = maxMoment;
    this.maxPeople = maxPeople;
    this.moreInfolable = moreInfolable;
    this.nestedScroll = nestedScroll;
    this.openTimes = openTimes;
    this.peopleBooked = peopleBooked;
    this.personLabel = personLabel;
    this.recycler = recycler;
    this.reduceLabel = reduceLabel;
    this.reduceNumber = reduceNumber;
    this.reserveeLinear = reserveeLinear;
    this.selectedDate = selectedDate;
    this.showAll = showAll;
    this.timeLabel = timeLabel;
    this.timesLayout = timesLayout;
    this.withComment = withComment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // This returns the same view that was passed to bind, either the freshly inflated layout root
    // or a view the caller supplied.
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. Because there is no parent, the root's
   * layout attributes are not turned into layout params, and the caller must add the returned root
   * to a container itself.
   */
  @NonNull
  public static FragmentReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced, so parent must then be non-null. When it
   * is false, parent may be null and serves only to shape the root's layout params.
   */
  @NonNull
  public static FragmentReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the view by hand below. LayoutInflater
    // still uses parent to build the root's layout params. With attachToRoot true, it would return
    // parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_reservation, parent, false);
    if (attachToParent) {
      // The view is added only after full inflation. If bind then throws for a missing id, the
      // view is already in parent.
      parent.addView(root);
    }
    // Both inflate overloads end here, so the same checks for missing views apply whichever way
    // the layout was created.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches the layout, not just one made by inflate. Lookups run in
   * the fixed order below, and each must find a view under rootView of the declared type. The
   * first one that returns null stops the search.
   */
  @NonNull
  public static FragmentReservationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id of the failed lookup after a
    // break. The throw at the end uses it to name that view.
    int id;
    // A labeled block instead of early returns: any break jumps past the final return, straight to
    // the exception.
    missingId: {
      id = R.id.add_label;
      TextView addLabel = ViewBindings.findChildViewById(rootView, id);
      if (addLabel == null) {
        break missingId;
      }

      // Example: if add_label is found but add_number is not, id is R.id.add_number when the break
      // runs. The exception then names add_number, and none of the later ids are checked.
      id = R.id.add_number;
      TextView addNumber = ViewBindings.findChildViewById(rootView, id);
      if (addNumber == null) {
        break missingId;
      }

      id = R.id.add_shifts_btn;
      TextView addShiftsBtn = ViewBindings.findChildViewById(rootView, id);
      if (addShiftsBtn == null) {
        break missingId;
      }

      id = R.id.additional_info_section;
      LinearLayout additionalInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoSection == null) {
        break missingId;
      }

      id = R.id.availability_info_container;
      LinearLayout availabilityInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (availabilityInfoContainer == null) {
        break missingId;
      }

      id = R.id.available_spaces;
      TextView availableSpaces = ViewBindings.findChildViewById(rootView, id);
      if (availableSpaces == null) {
        break missingId;
      }

      id = R.id.available_spaces_on_busiest_timeslot;
      TextView availableSpacesOnBusiestTimeslot = ViewBindings.findChildViewById(rootView, id);
      if (availableSpacesOnBusiestTimeslot == null) {
        break missingId;
      }

      id = R.id.booked_spaces;
      TextView bookedSpaces = ViewBindings.findChildViewById(rootView, id);
      if (bookedSpaces == null) {
        break missingId;
      }

      id = R.id.booked_spaces_on_busiest_timeslot;
      TextView bookedSpacesOnBusiestTimeslot = ViewBindings.findChildViewById(rootView, id);
      if (bookedSpacesOnBusiestTimeslot == null) {
        break missingId;
      }

      id = R.id.busy_moment;
      TextView busyMoment = ViewBindings.findChildViewById(rootView, id);
      if (busyMoment == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cal;
      CardView cal = ViewBindings.findChildViewById(rootView, id);
      if (cal == null) {
        break missingId;
      }

      id = R.id.calendar;
      LinearLayout calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.close_btn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.edit_capacity;
      TextView editCapacity = ViewBindings.findChildViewById(rootView, id);
      if (editCapacity == null) {
        break missingId;
      }

      id = R.id.edit_timeslots_info_container;
      LinearLayout editTimeslotsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (editTimeslotsInfoContainer == null) {
        break missingId;
      }

      id = R.id.edit_timeslots_text_view;
      TextView editTimeslotsTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTimeslotsTextView == null) {
        break missingId;
      }

      id = R.id.expand;
      TextView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.free_places_label;
      TextView freePlacesLabel = ViewBindings.findChildViewById(rootView, id);
      if (freePlacesLabel == null) {
        break missingId;
      }

      id = R.id.free_spaces;
      TextView freeSpaces = ViewBindings.findChildViewById(rootView, id);
      if (freeSpaces == null) {
        break missingId;
      }

      id = R.id.grid_time_slot;
      WrappingGridView gridTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (gridTimeSlot == null) {
        break missingId;
      }

      id = R.id.linear_date_data;
      LinearLayout linearDateData = ViewBindings.findChildViewById(rootView, id);
      if (linearDateData == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.list_linear;
      LinearLayout listLinear = ViewBindings.findChildViewById(rootView, id);
      if (listLinear == null) {
        break missingId;
      }

      id = R.id.max_moment;
      TextView maxMoment = ViewBindings.findChildViewById(rootView, id);
      if (maxMoment == null) {
        break missingId;
      }

      id = R.id.max_people;
      TextView maxPeople = ViewBindings.findChildViewById(rootView, id);
      if (maxPeople == null) {
        break missingId;
      }

      id = R.id.more_infolable;
      TextView moreInfolable = ViewBindings.findChildViewById(rootView, id);
      if (moreInfolable == null) {
        break missingId;
      }

      // The root has no lookup and no null check. It must be a NestedScrollView, or this cast
      // throws ClassCastException instead of the missing-id exception. The cast runs only if every
      // lookup above it succeeded.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

      id = R.id.open_times;
      TextView openTimes = ViewBindings.findChildViewById(rootView, id);
      if (openTimes == null) {
        break missingId;
      }

      id = R.id.people_booked;
      TextView peopleBooked = ViewBindings.findChildViewById(rootView, id);
      if (peopleBooked == null) {
        break missingId;
      }

      id = R.id.person_label;
      TextView personLabel = ViewBindings.findChildViewById(rootView, id);
      if (personLabel == null) {
        break missingId;
      }

      // Only found here; bind gives this RecyclerView no adapter or layout manager, so the caller
      // must set those before it shows items.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.reduce_label;
      TextView reduceLabel = ViewBindings.findChildViewById(rootView, id);
      if (reduceLabel == null) {
        break missingId;
      }

      id = R.id.reduce_number;
      TextView reduceNumber = ViewBindings.findChildViewById(rootView, id);
      if (reduceNumber == null) {
        break missingId;
      }

      id = R.id.reservee_linear;
      LinearLayout reserveeLinear = ViewBindings.findChildViewById(rootView, id);
      if (reserveeLinear == null) {
        break missingId;
      }

      id = R.id.selected_date;
      TextView selectedDate = ViewBindings.findChildViewById(rootView, id);
      if (selectedDate == null) {
        break missingId;
      }

      id = R.id.show_all;
      Button showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.time_label;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.times_layout;
      LinearLayout timesLayout = ViewBindings.findChildViewById(rootView, id);
      if (timesLayout == null) {
        break missingId;
      }

      id = R.id.with_comment;
      LinearLayout withComment = ViewBindings.findChildViewById(rootView, id);
      if (withComment == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is passed twice, once cast again as the
      // private rootView and once as nestedScroll, so both hold the same object.
      return new FragmentReservationBinding((NestedScrollView) rootView, addLabel, addNumber,
          addShiftsBtn, additionalInfoSection, availabilityInfoContainer, availableSpaces,
          availableSpacesOnBusiestTimeslot, bookedSpaces, bookedSpacesOnBusiestTimeslot, busyMoment,
          buttonLayout, cal, calendar, closeBtn, companyName, editCapacity,
          editTimeslotsInfoContainer, editTimeslotsTextView, expand, freePlacesLabel, freeSpaces,
          gridTimeSlot, linearDateData, linearLayout2, listLinear, maxMoment, maxPeople,
          moreInfolable, nestedScroll, openTimes, peopleBooked, personLabel, recycler, reduceLabel,
          reduceNumber, reserveeLinear, selectedDate, showAll, timeLabel, timesLayout, withComment);
    }
    // Reached only by a break. getResourceName turns the numeric id into a readable name of the
    // form package:id/entry, such as one ending in id/add_number, so the error points at the
    // layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time as an exception. A missing view therefore can't show up
    // later as a null field, which the @NonNull fields depend on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
