/*
 * Shows a day's time slots in a grid inside a bottom sheet and reports each change to a
 * TimeSlotSelectedCallback. newInstance stores the parameters as arguments, with the slot list
 * saved as JSON, and onCreateView reads them back to build the adapter. In shift mode, tapping an
 * active slot opens an EditTimeSlotDialog. Tapping an inactive slot toggles it and records its
 * time, so the next updateTimeSlots call from the host opens the dialog for the refreshed slot.
 * While a dialog is open, updateTimeSlots replaces the dialog's slot with the entry that has the
 * same time.
 */
package nl.galralix.partnerapp.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.adapters.TimeSlotAdapter;
import nl.galralix.partnerapp.dialog.EditTimeSlotDialog;
import nl.galralix.partnerapp.helpers.DrawableClickListener;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.interfaces.EditTimeSlotDialogListener;
import nl.galralix.partnerapp.interfaces.TimeSlotSelectedCallback;
import nl.galralix.partnerapp.models.TimeSlot;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;

public class TimeSlotFragment extends BottomSheetDialogFragment {

  PartnerEndPoint apiService;
  @BindView(R.id.grid_time_slot)
  GridView grid_time_slot;

  @BindView(R.id.title)
  TextView title;

  String date;
  String company_id;
  String reservation_module;

  Context mContext;

  TimeSlotAdapter timeSlotAdapter;

  List<TimeSlot> timeslots = new ArrayList<>();

  /**
   * Optional; while it is null, a toggle tap is ignored and dialog edits are not reported.
   */
  private TimeSlotSelectedCallback callback;
  private boolean hasTimeSlotShifts;
  /**
   * Time of a slot just toggled in shift mode; the next updateTimeSlots call reads it once, then
   * clears it.
   */
  private String activatedTimeSlotShift;
  /**
   * Non-null only while an edit dialog is showing; the dismiss listener resets it.
   */
  private EditTimeSlotDialog editTimeSlotDialog;
  private boolean shouldHideCapacityEdit;

  /**
   * The slot list is serialized with Gson because the arguments Bundle stores it as a plain
   * string.
   */
  public static TimeSlotFragment newInstance(String date, String company_id, String reservation_module, List<TimeSlot> timeslots, boolean hasTimeSlotShifts, boolean shouldHideCapacityEdit) {
    TimeSlotFragment f = new TimeSlotFragment();

    Bundle args = new Bundle();
    args.putString("date", date);
    args.putString("company_id", company_id);
    args.putString("reservation_module", reservation_module);
    args.putString("timeslots", new Gson().toJson(timeslots));
    args.putBoolean("has_time_slot_shifts", hasTimeSlotShifts);
    args.putBoolean("should_hide_capacity_edit", shouldHideCapacityEdit);
    f.setArguments(args);

    return f;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.time_slot_fragment, container, false);
    ButterKnife.bind(this, view);

    mContext = getActivity();
    apiService = RestService.buildAPIService(getActivity());

    if (getArguments() != null) {
      date = getArguments().getString("date");
      company_id = getArguments().getString("company_id");
      reservation_module = getArguments().getString("reservation_module");
      hasTimeSlotShifts = getArguments().getBoolean("has_time_slot_shifts", false);
      // Defaults to hiding the capacity edit when the argument is absent.
      shouldHideCapacityEdit = getArguments().getBoolean("should_hide_capacity_edit", true);
      // The anonymous TypeToken keeps the List<TimeSlot> element type, so Gson returns TimeSlot
      // objects rather than maps.
      List<TimeSlot> timeslots = new Gson().fromJson(getArguments().getString("timeslots"), new TypeToken<List<TimeSlot>>()
      {
      }.getType());

      // A missing or empty list leaves the grid without an adapter.
      if (timeslots != null && timeslots.size() > 0) {
        this.timeslots.clear();
        this.timeslots.addAll(timeslots);
        timeSlotAdapter = new TimeSlotAdapter(mContext, this.timeslots, timeSlot -> {
          // In shift mode an active slot is edited through the dialog instead of being toggled.
          if (hasTimeSlotShifts && timeSlot.isActive()) {
            showEditTimeSlotDialog(timeSlot);
          }
          else if (callback != null) {
            if (hasTimeSlotShifts) {
              // Remembered so that the refreshed list the host sends back can open the edit dialog
              // for this time.
              activatedTimeSlotShift = timeSlot.getTime();
            }
            // Flips the flag on the shared slot object itself, then reports that same object.
            timeSlot.setActive(!timeSlot.isActive());
            callback.onTimeSlotSelected(timeSlot);
          }
        });
        grid_time_slot.setAdapter(timeSlotAdapter);
      }
    }

    title.setText(Utils.getTranslation("6190.PartnerNative_reservations_ChangeTime_SelectTimes"));

    title.setOnTouchListener(new DrawableClickListener.RightDrawableClickListener(title) {
      @Override
      public boolean onDrawableClick() {
        dismiss();
        return true;
      }
    });

    return view;
  }

  public void setTimeSlotSelectedCallBack(TimeSlotSelectedCallback callback) {
    this.callback = callback;
  }

  /**
   * Does nothing when no context is available.
   */
  private void showEditTimeSlotDialog(TimeSlot timeSlot) {
    if (mContext == null) {
      return;
    }

    editTimeSlotDialog = new EditTimeSlotDialog(mContext, timeSlot, shouldHideCapacityEdit);
    editTimeSlotDialog.setListener(new EditTimeSlotDialogListener() {
      @Override
      public void onAdjustFreeSpaces(TimeSlot adaptedTimeSlot, int freeSpace) {
        // Sets the new free-space count and marks the slot active before reporting it.
        adaptedTimeSlot.setFree_spaces(freeSpace);
        adaptedTimeSlot.setActive(true);

        if (callback != null) {
          callback.onTimeSlotSelected(adaptedTimeSlot);
        }
      }

      @Override
      public void onCloseTimeSlotButtonClicked(TimeSlot timeSlot) {
        // Closing a slot reports it as inactive.
        timeSlot.setActive(false);
        if (callback != null) {
          callback.onTimeSlotSelected(timeSlot);
        }
      }
    });
    // Dropping the reference on dismiss stops updateTimeSlots from refreshing a dialog that is
    // gone.
    editTimeSlotDialog.setOnDismissListener(dialogInterface -> editTimeSlotDialog = null);
    editTimeSlotDialog.show();
  }

  @Override
  public void onResume() {
    super.onResume();
    mContext = getActivity();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    mContext = context;
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  /**
   * Dims the screen behind the sheet to 32% opacity by updating the dialog window's attributes.
   */
  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();

    Window window = dialog.getWindow();
    WindowManager.LayoutParams windowParams = window.getAttributes();
    windowParams.dimAmount = 0.32f;
    windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

    window.setAttributes(windowParams);
  }

  /**
   * Keeps the caller's list as timeslots and hands it to the adapter. Then it either refreshes the
   * open dialog or opens one for the pending shift time. Example: a tap on inactive "18:00" in
   * shift mode stores "18:00"; when the host sends new slots, the "18:00" entry is found and the
   * dialog opens for it.
   */
  public void updateTimeSlots(List<TimeSlot> timeSlots) {
    timeslots = timeSlots;

    timeSlotAdapter.updateTimeSlots(timeSlots);

    if (editTimeSlotDialog != null) {
      TimeSlot timeSlot = getTimeSlot(editTimeSlotDialog.getCurrentTimeSlotTime());
      if (timeSlot != null) {
        editTimeSlotDialog.updateTimeSlot(timeSlot);
      }
    }
    else if (activatedTimeSlotShift != null) {
      TimeSlot timeSlot = getTimeSlot(activatedTimeSlotShift);
      // Cleared before the lookup, so a time missing from the new list is dropped rather than
      // retried.
      activatedTimeSlotShift = null;

      if (timeSlot != null) {
        showEditTimeSlotDialog(timeSlot);
      }
    }
  }

  /**
   * Linear search that returns the first slot whose time equals the given string, or null when
   * none match.
   */
  private TimeSlot getTimeSlot(String time) {
    for (TimeSlot timeSlot : timeslots) {
      if (timeSlot.getTime().equals(time)) {
        return timeSlot;
      }
    }
    return null;
  }
}
