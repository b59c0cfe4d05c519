/*
 * Edits one weekday's opening status and hours in a bottom sheet, then sends the whole weekly
 * schedule to the server. onCreateView parses the day (TimeModel) and the week (OpeningResponse)
 * from the JSON arguments that newInstance stores. It then fills the open/request/closed selector
 * and the two 24-hour pickers, and keeps the chosen mode in the shared status field. On send, the
 * handler writes that status and the picker times into the week's day whose label matches the
 * edited day's name. updateTime then posts the week; success notifies the listener and dismisses
 * the sheet, and a 400 error body is shown in a dialog.
 */
package nl.galralix.partnerapp.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ceryle.segmentedbutton.SegmentedButton;
import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.adapters.OpenTimeViewPagerAdapter;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.helpers.CapitalizedTextView;
import nl.galralix.partnerapp.helpers.CustomIntervalTimePicker;
import nl.galralix.partnerapp.helpers.NonCollapsableBottomSheetDialogFragment;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.ErrorModel;
import nl.galralix.partnerapp.models.OpeningResponse;
import nl.galralix.partnerapp.models.TimeModel;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetTimeBottomSheetFragment extends NonCollapsableBottomSheetDialogFragment {

  @BindView(R.id.title)
  TextView title;
  /**
   * The day being edited; its name is compared with each weekday label on send to pick which day
   * of openingResponse to change.
   */
  TimeModel timeModel;
  @BindView(R.id.send)
  LinearLayout send;
  @BindView(R.id.time_picker)
  LinearLayout time_picker;
  @BindView(R.id.dialog_start_time_timePicker)
  CustomIntervalTimePicker dialog_start_time_timePicker;
  @BindView(R.id.dialog_stop_time_timePicker)
  CustomIntervalTimePicker dialog_stop_time_timePicker;

  @BindView(R.id.save_button)
  CapitalizedTextView save_button;
  @BindView(R.id.segmentedButtonGroup)
  SegmentedButtonGroup segmentedButtonGroup;
  @BindView(R.id.open_button)
  SegmentedButton open_button;
  @BindView(R.id.request_button)
  SegmentedButton request_button;
  @BindView(R.id.close_button)
  SegmentedButton close_button;

  String company_id;
  PartnerEndPoint apiService;
  NumberPicker minutePicker;
  List<String> displayedValues;
  OnChooseReasonListener listener;
  /**
   * Current mode, seeded from the model and then set by the selector to "open", "request" or
   * "closed"; the send handler writes this value back.
   */
  String status;
  OpenTimeViewPagerAdapter adapterViewPager;
  /**
   * The full week that gets posted; it stays null when no "openingResponse" argument was supplied.
   */
  OpeningResponse openingResponse;
  List<String> opentimes = new ArrayList<>();

  /**
   * Minute step used by setTimePickerInterval: 60 / 15 gives four slots, labelled 00, 15, 30 and
   * 45.
   */
  private int TIME_PICKER_INTERVAL = 15;

  /**
   * time must be a JSON TimeModel and type a JSON OpeningResponse (stored under key
   * "openingResponse"); both are parsed with Gson in onCreateView.
   */
  public static SetTimeBottomSheetFragment newInstance(String time, String company_id, String type) {
    SetTimeBottomSheetFragment f = new SetTimeBottomSheetFragment();
    Bundle args = new Bundle();
    args.putString("object", time);
    args.putString("company_id", company_id);
    args.putString("openingResponse", type);
    f.setArguments(args);
    return f;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.test_layout, container, false);
    ButterKnife.bind(this, v);
    // Built here so that updateTime, which runs later from the send button, has a client to call.
    apiService = RestService.buildAPIService(getActivity());

    if (getArguments() != null) {
      Gson gson = new GsonBuilder().serializeNulls().create();
      timeModel = gson.fromJson(getArguments().getString("object"), TimeModel.class);
      title.setText(timeModel.getName());
      // status is read without a null check further down, so the fragment has to be created with
      // arguments whose model carries a status.
      status = timeModel.getStatus();
      company_id = getArguments().getString("company_id");
      if (getArguments().getString("openingResponse") != null) {
        openingResponse = gson.fromJson(getArguments().getString("openingResponse"), OpeningResponse.class);
      }
    }

    String open = Utils.getTranslation("6233.PartnerNative_openingHours_OpenOption", "Open");
    String closed = Utils.getTranslation("6235.PartnerNative_openingHours_ClosedOption", "Gesloten");
    String on_request = Utils.getTranslation("6234.PartnerNative_openingHours_OnRequestOption", "Op aanvraag");

    save_button.setText(Utils.getTranslation("6223.PartnerNative_saveButton_Text", "Opslaan"));
    open_button.setText(open);
    request_button.setText(on_request);
    close_button.setText(closed);

    // Position 0 shows the pickers and means open; positions 1 and 2 hide them with INVISIBLE,
    // which keeps their layout space, so the sheet does not change height.
    segmentedButtonGroup.setOnPositionChangedListener(new SegmentedButtonGroup.OnPositionChangedListener() {
      @Override
      public void onPositionChanged(int position) {
        if (position == 0) {
          time_picker.setVisibility(View.VISIBLE);
          status = "open";
        } else if (position == 1) {
          time_picker.setVisibility(View.INVISIBLE);
          status = "request";
        } else {
          time_picker.setVisibility(View.INVISIBLE);
          status = "closed";
        }
      }
    });

    // Maps the incoming status to a selector position, ignoring case; any value other than open or
    // request, such as "closed" or an unrecognised string, selects position 2 and hides the
    // pickers.
    if (status.equalsIgnoreCase("open")) {
      segmentedButtonGroup.setPosition(0, true);
      time_picker.setVisibility(View.VISIBLE);
    } else if (status.equalsIgnoreCase("request")) {
      segmentedButtonGroup.setPosition(1, true);
      time_picker.setVisibility(View.INVISIBLE);
    } else {
      segmentedButtonGroup.setPosition(2, true);
      time_picker.setVisibility(View.INVISIBLE);
    }

    dialog_start_time_timePicker.setIs24HourView(true);
    dialog_stop_time_timePicker.setIs24HourView(true);


    // The pickers keep their defaults when the model's time text contains "null"; otherwise
    // opening and closing times are parsed as HH:mm, for example "09:30" giving hour 9 and minute
    // 30.
    if (timeModel != null && !timeModel.getTime().contains("null")) {
      SimpleDateFormat format = new SimpleDateFormat("HH:mm");

      String str_start_hr = "";
      String str_start_min = "";

      String str_stop_hr = "";
      String str_stop_min = "";

      try {
        // One Calendar is reused for both times; HOUR_OF_DAY yields 0–23, which matches the
        // 24-hour picker view set above.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(format.parse(timeModel.getOpening_time()));
        str_start_hr = String.valueOf(mCalendar.get(Calendar.HOUR_OF_DAY));
        str_start_min = String.valueOf(mCalendar.get(Calendar.MINUTE));

        mCalendar.setTime(format.parse(timeModel.getClosing_time()));
        str_stop_hr = String.valueOf(mCalendar.get(Calendar.HOUR_OF_DAY));
        str_stop_min = String.valueOf(mCalendar.get(Calendar.MINUTE));

        // No picker is set until both times have parsed, so a ParseException on either time leaves
        // all four picker values at their defaults.
        dialog_start_time_timePicker.setCurrentHour(Integer.parseInt(str_start_hr));
        dialog_start_time_timePicker.setCurrentMinute(Integer.parseInt(str_start_min));
        dialog_stop_time_timePicker.setCurrentHour(Integer.parseInt(str_stop_hr));
        dialog_stop_time_timePicker.setCurrentMinute(Integer.parseInt(str_stop_min));
      } catch (ParseException e) {
        FirebaseCrashlytics.getInstance().recordException(e);
      }
    }

    send.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Checks Monday through Sunday and updates only the first day whose label equals the model
        // name, ignoring case. An open status stores both picker times as text from setTime, and
        // any other status clears both times to null.
        if (openingResponse.getMonday().getLabel().equalsIgnoreCase(timeModel.getName())) {
          openingResponse.getMonday().setStatus(status);
          if (status.equalsIgnoreCase("open")) {
            openingResponse.getMonday().setOpening_time(setTime(dialog_start_time_timePicker));
            openingResponse.getMonday().setClosing_time(setTime(dialog_stop_time_timePicker));
          } else {
            openingResponse.getMonday().setOpening_time(null);
            openingResponse.getMonday().setClosing_time(null);
          }
        } else if (openingResponse.getTuesday().getLabel().equalsIgnoreCase(timeModel.getName())) {
          openingResponse.getTuesday().setStatus(status);
          if (status.equalsIgnoreCase("open")) {
            openingResponse.getTuesday().setOpening_time(setTime(dialog_start_time_timePicker));
            openingResponse.getTuesday().setClosing_time(setTime(dialog_stop_time_timePicker));
          } else {
            openingResponse.getTuesday().setOpening_time(null);
            openingResponse.getTuesday().setClosing_time(null);
          }
        } else if (openingResponse.getWednesday().getLabel().equalsIgnoreCase(timeModel.getName())) {
          openingResponse.getWednesday().setStatus(status);
          if (status.equalsIgnoreCase("open")) {
            openingResponse.getWednesday().setOpening_time(setTime(dialog_start_time_timePicker));
            openingResponse.getWednesday().setClosing_time(setTime(dialog_stop_time_timePicker));
          } else {
            openingResponse.getWednesday().setOpening_time(null);
            openingResponse.getWednesday().setClosing_time(null);
          }
        } else if (openingResponse.getThursday().getLabel().equalsIgnoreCase(timeModel.getName())) {
          openingResponse.getThursday().setStatus(status);
          if (status.equalsIgnoreCase("open")) {
            openingResponse.getThursday().setOpening_time(setTime(dialog_start_time_timePicker));
            openingResponse.getThursday().setClosing_time(setTime(dialog_stop_time_timePicker));
          } else {
            openingResponse.getThursday().setOpening_time(null);
            openingResponse.getThursday().setClosing_time(null);
          }
        } else if (openingResponse.getFriday().getLabel().equalsIgnoreCase(timeModel.getName())) {
          openingResponse.getFriday().setStatus(status);
          if (status.equalsIgnoreCase("open")) {
            openingResponse.getFriday().setOpening_time(setTime(dialog_start_time_timePicker));
            openingResponse.getFriday().setClosing_time(setTime(dialog_stop_time_timePicker));
          } else {
            openingResponse.getFriday().setOpening_time(null);
            openingResponse.getFriday().setClosing_time(null);
          }
        } else if (openingResponse.getSaturday().getLabel().equalsIgnoreCase(timeModel.getName())) {
          openingResponse.getSaturday().setStatus(status);
          if (status.equalsIgnoreCase("open")) {
            openingResponse.getSaturday().setOpening_time(setTime(dialog_start_time_timePicker));
            openingResponse.getSaturday().setClosing_time(setTime(dialog_stop_time_timePicker));
          } else {
            openingResponse.getSaturday().setOpening_time(null);
            openingResponse.getSaturday().setClosing_time(null);
          }
        } else if (openingResponse.getSunday().getLabel().equalsIgnoreCase(timeModel.getName())) {
          openingResponse.getSunday().setStatus(status);
          if (status.equalsIgnoreCase("open")) {
            openingResponse.getSunday().setOpening_time(setTime(dialog_start_time_timePicker));
            openingResponse.getSunday().setClosing_time(setTime(dialog_stop_time_timePicker));
          } else {
            openingResponse.getSunday().setOpening_time(null);
            openingResponse.getSunday().setClosing_time(null);
          }
        }

        // The whole week is posted after the chain runs, including when no label matched and
        // nothing was changed.
        updateTime(company_id, openingResponse);
      }
    });


    return v;
  }

  /**
   * Sends the week asynchronously through Retrofit. A call only counts as successful with a 2xx
   * code and a non-null body: the listener, if set, gets "success" and the sheet dismisses.
   * Otherwise the error body is parsed as ErrorModel. Only status 400 opens a dialog showing its
   * title and detail; other statuses do nothing further, and exceptions from reading or parsing
   * the body are recorded in Crashlytics.
   */
  public void updateTime(String company_id, OpeningResponse openingResponse) {
    apiService.updateCompanyOpeningHours(company_id, openingResponse).enqueue(new Callback<OpeningResponse>() {
      @Override
      public void onResponse(Call<OpeningResponse> call, Response<OpeningResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
          if (listener != null) {
            listener.onItemClick("success");
          }
          dismiss();
        } else {
          // String.valueOf here logs the ResponseBody object itself, not its text, so reading the
          // body with string() below is not affected.
          Log.e("here 400", String.valueOf(response.errorBody()));
          if (response.errorBody() != null) {
            try {
              Gson gson = new Gson();
              // An OkHttp response body can be read once, so this string() call is the only read
              // of the error content.
              ErrorModel error = gson.fromJson(response.errorBody().string(), ErrorModel.class);
              if (error != null) {
                if (error.getStatus() == 400) {
                  CustomDialog customDialog = new CustomDialog(getActivity(), error.getTitle(), error.getDetail());
                  customDialog.setOnPostiveClick(Utils.getTranslation("6214.PartnerNative_alert_OkButton", "OK"), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      customDialog.dismiss();
                    }
                  });
                  customDialog.show();
                }
              }
            } catch (Exception e) {
              FirebaseCrashlytics.getInstance().recordException(e);
            }
          } else {
            Log.e("here", "null");
          }
        }
      }

      @Override
      public void onFailure(Call<OpeningResponse> call, Throwable t) {

      }
    });
  }

  /**
   * Joins hours and minutes as "H:M" text, for example 9 h 30 min gives "09:30" and 14 h 0 min
   * gives "14:00"; the send handler stores this on the matching day.
   */
  public String setTime(TimePicker timePicker) {
    return String.format("%s:%s", getHours(timePicker), getMinutes(timePicker));
  }

  /**
   * A null or zero minute becomes "00"; any other minute is returned as its decimal string, for
   * example 45 gives "45".
   */
  private String getMinutes(TimePicker timePicker) {
    Integer minutes = timePicker.getCurrentMinute();

    if (minutes != null && minutes != 0) {
      return String.valueOf(minutes);
    } else {
      return "00";
    }
  }

  /**
   * Hours below 10 get a leading zero, so 7 gives "07" and 13 gives "13"; a null hour gives "00".
   */
  private String getHours(TimePicker timePicker) {
    Integer hours = timePicker.getCurrentHour();

    if (hours != null) {
      if (hours < 10) {
        return String.format("0%s", hours);
      }
      return String.valueOf(hours);
    } else {
      return "00";
    }
  }

  /**
   * Callback for the host; the only value passed in this class is "success", after a successful
   * update.
   */
  public interface OnChooseReasonListener {
    void onItemClick(String reason);
  }

  public void setOnChooseReasonListener(OnChooseReasonListener listener) {
    this.listener = listener;
  }

  /**
   * Replaces the minute spinner's range with interval slots: min 0, max 60 / 15 − 1 = 3, labels
   * "00", "15", "30", "45". The spinner then holds a slot index (0–3), not a minute. The spinner
   * is looked up by the platform id "minute"; if it is missing or is not a NumberPicker, the
   * exception is only logged.
   */
  private void setTimePickerInterval(TimePicker timePicker) {
    try {//Exception occurs if the system minute picker isn't found
      NumberPicker minutePicker = (NumberPicker) timePicker.findViewById(Resources.getSystem()
          .getIdentifier("minute", "id", "android"));

      minutePicker.setMinValue(0);
      minutePicker.setMaxValue((60 / TIME_PICKER_INTERVAL) - 1);
      List<String> displayedValues = new ArrayList<>();
      for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
        displayedValues.add(String.format("%02d", i));
      }
      minutePicker.setDisplayedValues(displayedValues.toArray(new String[0]));
    } catch (Exception e) {
      Log.e("here error", "Exception: " + e);
    }
  }

  /**
   * Runs in onStart because the dialog window exists by then. It sets a dim of 0.29 and adds
   * FLAG_DIM_BEHIND, without which dimAmount has no effect.
   */
  @Override
  public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    WindowManager.LayoutParams windowParams = window.getAttributes();
    windowParams.dimAmount = 0.29f;
    windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    window.setAttributes(windowParams);
  }

}
