/*
 * Lets the signed-in user edit their profile: salutation, first and last name, email, birth date
 * and avatar. onCreate binds the views, fills them from the locally stored user, then asks the
 * account endpoint for fresh values that overwrite the fields when they arrive. Save copies the
 * field values into the stored user and sends it with saveUsers. A picked or captured photo is
 * cropped with UCrop and then uploaded with saveImage. date_selected and myCalendar are shared
 * between loadUserData, the date picker and its click listeners, and they must agree on a
 * year-month-day form with a 1-based month.
 */
package nl.galralix.partnerapp.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.adapters.SalutationsAdapter;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.dialog.SelectPhotoBottomDialog;
import nl.galralix.partnerapp.helpers.CapitalizedTextView;
import nl.galralix.partnerapp.helpers.DrawableClickListener;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.ErrorModel;
import nl.galralix.partnerapp.models.Salutations;
import nl.galralix.partnerapp.models.User;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the bottom sheet's listener so the photo action chosen there comes back through
 * onItemClick.
 */
public class ProfileActivity extends BaseActivity implements SelectPhotoBottomDialog.OnChooseReasonListener {

    /**
     * Starts at the current time and is the initial date of every date picker; onDateSet and the
     * birth date click listeners overwrite its year, month and day.
     */
    final Calendar myCalendar = Calendar.getInstance();
    PartnerEndPoint apiService;
    SalutationsAdapter spinnerArrayAdapter;
    /**
     * Year-month-day text with a 1-based month, e.g. "1990-3-7" when built with %d, which is not
     * zero-padded; the click listeners split it on "-", so it must hold exactly three numeric
     * parts.
     */
    String date_selected;
    PopupWindow popupWindowSal;
    /**
     * Backing list of the salutation adapter, refilled in setSpinnerArrayAndSalutationEditText.
     */
    ArrayList<Salutations> spinnerArray = new ArrayList();
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sub_title)
    TextView sub_title;
    @BindView(R.id.profile_icon)
    ImageView profile_icon;
    @BindView(R.id.profile_image)
    CircleImageView profile_image;
    @BindView(R.id.birth_date_input)
    TextInputLayout birth_date_input;
    @BindView(R.id.birth_date)
    EditText birth_date_edit_text;
    @BindView(R.id.email_input)
    TextInputLayout email_input;
    @BindView(R.id.save)
    LinearLayout save;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.first_name_input)
    TextInputLayout first_name_input;
    @BindView(R.id.first_name)
    EditText first_name;
    @BindView(R.id.second_name_input)
    TextInputLayout second_name_input;
    @BindView(R.id.second_name)
    EditText second_name;
    @BindView(R.id.others_label)
    TextView others_label;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_email)
    TextView user_email;
    @BindView(R.id.salutation_edit)
    EditText salutation_edit;
    @BindView(R.id.sal_input)
    TextInputLayout sal_input;
    @BindView(R.id.text_btn)
    CapitalizedTextView text_btn;
    /**
     * Path of the source image before cropping, set by the gallery and camera branches of
     * onActivityResult.
     */
    String image_path;
    /**
     * Stored user read in loadUserData; stays null when none is stored, and then the salutation
     * field is not filled and the date picker is not seeded from date_selected.
     */
    User user;
    /**
     * Without an explicit Locale these use the default locale, so the displayed month name and the
     * parsing of it back in the save listener follow the device language. The first is the stored
     * and server form; the second is the on-screen form, e.g. "07 March 1990".
     */
    private static final SimpleDateFormat SIMPLE_DATE_FORMAT_YYYY_MM_DD = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat SIMPLE_DATE_FORMAT_DD_MMMM_YYYY = new SimpleDateFormat("dd MMMM yyyy");
    /**
     * Positions of year, month and day in the parts of a split date_selected string.
     */
    private static final int YEAR_ARRAY_INDEX = 0;
    private static final int DAY_ARRAY_INDEX = 2;
    private static final int MONTH_ARRAY_INDEX = 1;
    /**
     * Request codes that onActivityResult tells apart from UCrop.REQUEST_CROP.
     */
    private static final int SELECT_IMAGE = 2001;
    private static final int REQUEST_CAPTURE_IMAGE = 2002;
    /**
     * Pattern for the timestamp part of crop output file names.
     */
    private static final String TIME_STAMP_SIMPLE_DATE_FORMAT = "yyyyMMdd_HHmmss";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        apiService = RestService.buildAPIService(this);
        // Binding must come before any of the following calls, since they all touch the bound
        // views.
        ButterKnife.bind(this);
        setUIComponentsText();
        setTitleOnTouchListener();
        // Must run before setSpinnerArrayAndSalutationEditText, which reads the user field to fill
        // the salutation text.
        loadUserData();
        setBirthDateListeners();
        setSaveButtonListener();
        setSpinnerArrayAndSalutationEditText();
        // Asynchronous; its answer later overwrites the values that loadUserData put into the
        // fields.
        getAccountDetails();
        setProfileIconListener();
    }

    /**
     * Sets the UI component's text with translation
     * <p>
     * {@link BaseActivity#getTranslation(String, String...)}
     */
    private void setUIComponentsText() {
        // The title extra of the starting intent is handed to the translation lookup as an extra
        // argument; it is null if the caller sent none.
        title.setText(getTranslation("6266.PartnerNative_editProfile_title", getIntent().getStringExtra("title")));
        sub_title.setText(getTranslation("6267.PartnerNative_personalData_header"));
        sal_input.setHint(getTranslation("6268.PartnerNative_formLabelSalutation"));
        first_name_input.setHint(getTranslation("6269.PartnerNative_formLabelFirstName"));
        second_name_input.setHint(getTranslation("6270.PartnerNative_formLabelLastName"));
        others_label.setText(getTranslation("6273.PartnerNative_otherInformation_header"));
        birth_date_input.setHint(getTranslation("6271.PartnerNative_formLabelDateOfBirth"));
        email_input.setHint(getTranslation("6272.PartnerNative_formLabelEmail"));
        text_btn.setText(getTranslation("6223.PartnerNative_saveButton_Text"));
    }

    /**
     * Sets on touch listener on the left drawable of the title
     */
    private void setTitleOnTouchListener() {
        title.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(title) {
            @Override
            public boolean onDrawableClick() {
                onBackPressed();
                // Returning true consumes the touch so it does not reach the title's other
                // handling.
                return true;
            }
        });
    }

    /**
     * Loads the user data and sets them into the corresponding UI components
     */
    private void loadUserData() {
        // With no stored user nothing is filled, user stays null and date_selected stays null.
        if (Utils.getUser(this) != null) {
            user = Utils.getUser(this);
            user_email.setText(user.getEmail());
            user_name.setText(user.getName());
            first_name.setText(user.getGiven_name());
            second_name.setText(user.getFamily_name());
            email.setText(user.getEmail());

            String birthDate = null;
            // A leading dash becomes a space, e.g. "-1990-03-07" becomes " 1990-03-07"; the trim
            // below removes that space before date_selected is set.
            if (user.getBirth_date() != null && user.getBirth_date().startsWith("-")) {
                birthDate = user.getBirth_date().replaceFirst("-", " ");
            } else {
                birthDate = user.getBirth_date();
            }

            if (birthDate != null && !Utils.isEmpty(birthDate)) {
                // date_selected keeps the year-month-day form (month 1-based) without a leading
                // dash, because the click listeners split it on "-" into year, month and day positions.
                date_selected = birthDate.trim();
                try {
                    Date date = SIMPLE_DATE_FORMAT_YYYY_MM_DD.parse(birthDate);
                    birth_date_edit_text.setText(SIMPLE_DATE_FORMAT_DD_MMMM_YYYY.format(date));
                } catch (ParseException e) {
                    // On a parse failure the exception goes to Crashlytics and the date field
                    // stays empty, while date_selected still holds the stored text.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else {
                // month is stored 1-based, like the dates picked in the date picker
                date_selected = String.format("%d-%d-%d", myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH) + 1, myCalendar.get(Calendar.DAY_OF_MONTH));
            }
        }
    }

    /**
     * Sets on click listeners on the birthdate to show date picker on each date picker View
     */
    private void setBirthDateListeners() {

        // Picking year 1990, monthOfYear 2 and day 7 gives date_selected "1990-3-7"; the parser
        // accepts the single-digit month and day, and the field shows "07 March 1990" in an
        // English locale.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                date_selected = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
                try {
                    Date date = SIMPLE_DATE_FORMAT_YYYY_MM_DD.parse(date_selected);
                    String form_date = SIMPLE_DATE_FORMAT_DD_MMMM_YYYY.format(date);
                    birth_date_edit_text.setText(form_date);
                } catch (ParseException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        };

        // Re-seeds myCalendar from date_selected so the picker opens on the last picked or stored
        // date rather than today; with no stored user it opens on whatever myCalendar holds.
        birth_date_edit_text.setOnClickListener(v -> {
            if (user != null && date_selected != null && !Utils.isEmpty(date_selected)) {
                String[] birthDateArray = date_selected.split("-");
                String day = birthDateArray[2];
                String month = birthDateArray[1];
                String year = birthDateArray[0];
                myCalendar.set(Calendar.YEAR, Integer.parseInt(year));
                // The parsed month is 1-based, so one is subtracted to give the 0-based value that
                // myCalendar and the picker expect.
                myCalendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
                myCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
            }

            DatePickerDialog datePickerDialog = new DatePickerDialog(this, date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            // Capping the picker at the current time keeps future dates from being picked.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        });

        // The same handler on the surrounding input layout, so taps on its area outside the text
        // field also open the picker.
        birth_date_input.setOnClickListener(v -> {
            if (user != null && date_selected != null && !Utils.isEmpty(date_selected)) {
                String[] birthDateArray = date_selected.split("-");
                String day = birthDateArray[2];
                String month = birthDateArray[1];
                String year = birthDateArray[0];
                myCalendar.set(Calendar.YEAR, Integer.parseInt(year));
                myCalendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
                myCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
            }

            DatePickerDialog datePickerDialog = new DatePickerDialog(this, date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        });
    }

    /**
     * Sets on click listener on save button
     */
    private void setSaveButtonListener() {
        save.setOnClickListener(v -> {
            // Disabled straight away so a second tap cannot send a second request; saveUsers'
            // callbacks enable it again.
            save.setEnabled(false);
            save.setClickable(false);

            // Reads the stored user again instead of using the user field, so the request starts
            // from the stored values.
            User user = Utils.getUser(ProfileActivity.this);
            if (user != null) {
                // equalsIgnoreCase means a change in letter case alone is not written, e.g. "Anna"
                // in the field against a stored "anna" keeps "anna".
                if (!first_name.getText().toString().equalsIgnoreCase(user.getGiven_name())) {
                    user.setGiven_name(first_name.getText().toString());
                }

                if (!second_name.getText().toString().equalsIgnoreCase(user.getFamily_name())) {
                    user.setFamily_name(second_name.getText().toString());
                }

                if (!email.getText().toString().equalsIgnoreCase(user.getEmail())) {
                    user.setEmail(email.getText().toString());
                }

                String birthDate = null;

                // The same leading-dash handling as in loadUserData, so the stored date can be
                // compared with the on-screen text.
                if (user.getBirth_date() != null && user.getBirth_date().startsWith("-")) {
                    birthDate = user.getBirth_date().replaceFirst("-", " ");
                } else {
                    birthDate = user.getBirth_date();
                }

                if (birthDate != null && !Utils.isEmpty(birthDate)) {
                    try {
                        Date date = SIMPLE_DATE_FORMAT_YYYY_MM_DD.parse(birthDate);
                        String form_date = SIMPLE_DATE_FORMAT_DD_MMMM_YYYY.format(date);
                        // The stored date is formatted the way the field shows it and compared;
                        // only when they differ is the field text parsed back, e.g. "12 April
                        // 1991" becomes "1991-04-12".
                        if (!birth_date_edit_text.getText().toString().equalsIgnoreCase(form_date)) {
                            user.setBirth_date(SIMPLE_DATE_FORMAT_YYYY_MM_DD.format(SIMPLE_DATE_FORMAT_DD_MMMM_YYYY.parse(birth_date_edit_text.getText().toString())));
                        }
                    } catch (ParseException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                } else if (!Utils.isEmpty(birth_date_edit_text.getText().toString())) {
                    try {
                        user.setBirth_date(SIMPLE_DATE_FORMAT_YYYY_MM_DD.format(SIMPLE_DATE_FORMAT_DD_MMMM_YYYY.parse(birth_date_edit_text.getText().toString())));
                    } catch (ParseException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

                // The salutation field shows a label; getKey turns it back into the key the user
                // object holds. An empty field leaves the salutation as stored.
                if (!Utils.isEmpty(salutation_edit.getText().toString())) {
                    if (spinnerArrayAdapter != null) {
                        user.setSalutation(spinnerArrayAdapter.getKey(salutation_edit.getText().toString()));
                    }
                }
            }

            // Sent on every click; the button stays disabled until a callback in saveUsers runs.
            saveUsers(user);
        });
    }

    /**
     * Sets the spinner array and the salutation {@link EditText}
     */
    private void setSpinnerArrayAndSalutationEditText() {
        // Cleared first so a repeated call does not add the salutations twice.
        spinnerArray.clear();
        spinnerArray.addAll(Utils.getSystemColors(this).getSalutations());
        spinnerArrayAdapter = new SalutationsAdapter(ProfileActivity.this, spinnerArray);
        // One popup is built here and reused by both listeners below.
        popupWindowSal = popupWindowGender(spinnerArrayAdapter);
        if (user != null) {
            if (spinnerArrayAdapter != null) {
                // getValue turns the stored salutation key into the label shown in the field.
                salutation_edit.setText(spinnerArrayAdapter.getValue(user.getSalutation()));
            } else {
                salutation_edit.setText(user.getSalutation());
            }
        }

        salutation_edit.setClickable(true);
        // The x offset of -5 shifts the drop-down five pixels left of the tapped view.
        salutation_edit.setOnClickListener(view -> popupWindowSal.showAsDropDown(view, -5, 0));
        sal_input.setOnClickListener(view -> popupWindowSal.showAsDropDown(view, -5, 0));
    }

    /**
     * Gets the user account details
     * <p>
     * {@link PartnerEndPoint#getAccount()}
     */
    public void getAccountDetails(){
        // Only the visible fields are refreshed; the answer is not stored through Utils and does
        // not change date_selected or the user field, so the picker is still seeded from the
        // stored date.
        Callback<User> callback = new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // Unsuccessful answers and empty bodies are ignored, leaving the stored values on
                // screen.
                if(response.isSuccessful() && response.body() != null){

                    User user = response.body();

                    first_name.setText(user.getGiven_name());
                    second_name.setText(user.getFamily_name());
                    email.setText(user.getEmail());

                    String birthDate = null;

                    if (user.getBirth_date() != null && user.getBirth_date().startsWith("-")) {
                        birthDate = user.getBirth_date().replaceFirst("-", " ");
                    } else {
                        birthDate = user.getBirth_date();
                    }


                    if (birthDate != null && !Utils.isEmpty(birthDate)) {
                        try {
                            Date date = SIMPLE_DATE_FORMAT_YYYY_MM_DD.parse(birthDate);
                            birth_date_edit_text.setText(SIMPLE_DATE_FORMAT_DD_MMMM_YYYY.format(date));
                        } catch (ParseException e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }

                    // Name, salutation and avatar are only replaced when the server sends them,
                    // otherwise the values from loadUserData remain.
                    if(user.getName() != null){
                        user_name.setText(user.getName());
                    }

                    if(user.getSalutation() != null){
                        if (spinnerArrayAdapter != null) {
                            salutation_edit.setText(spinnerArrayAdapter.getValue(user.getSalutation()));
                        } else {
                            salutation_edit.setText(user.getSalutation());
                        }
                    }

                    // The answer can arrive after the screen closed, and Glide.with rejects a
                    // destroyed activity, so the avatar is only loaded while the activity is
                    // alive.
                    if(user.getAvatar() != null && !isDestroyed()){
                        Glide.with(ProfileActivity.this).load(user.getAvatar()).into(profile_image);
                    }
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // A network failure is only printed; the fields keep the stored values.
                t.printStackTrace();
            }
        };

        Call<User> call = apiService.getAccount();
        call.enqueue(callback);
    }

    /**
     * Sets profile icon listener {@link SelectPhotoBottomDialog.OnChooseReasonListener#onItemClick(String)}
     */
    private void setProfileIconListener() {
        profile_icon.setOnClickListener(view -> {
            // This activity is registered as the listener, so the choice made in the sheet arrives
            // in onItemClick.
            SelectPhotoBottomDialog bottomSheetDialog = new SelectPhotoBottomDialog();
            bottomSheetDialog.setOnChooseReasonListener(this);
            bottomSheetDialog.show(getSupportFragmentManager(), "Dialog");
        });
    }

    /**
     * Updates the user's info
     * <p>
     * {@link PartnerEndPoint#updateAccount(User)}
     *
     * @param user user to update with new information
     */
    public void saveUsers(User user) {
        // Shown here and hidden in both callbacks, whatever the outcome.
        Loader.getInstance().show(this);
        Call<User> call = apiService.updateAccount(user);
        Callback<User> callback = new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {

                Loader.getInstance().hide(ProfileActivity.this);
                // Enabled again once the answer is in, so a refused address can be corrected and
                // saved; a notification closes the screen below.
                save.setEnabled(true);
                save.setClickable(true);
                if (response.isSuccessful() && response.body() != null) {
                    // The server's version of the user replaces the stored one, so the next Save
                    // compares against it.
                    Utils.saveUser(response.body(), ProfileActivity.this);
                    // A notification in the embedded part means the screen closes; without one the
                    // screen stays open with the button enabled.
                    if (response.body().get_embedded() != null && response.body().get_embedded().getNotifications().size() > 0) {

                        // Disabled again so no second save can start while the screen is
                        // finishing.
                        save.setEnabled(false);
                        save.setClickable(false);

                        String tit = response.body().get_embedded().getNotifications().get(0).getTitle();
                        String mes = response.body().get_embedded().getNotifications().get(0).getMessage();

                        Intent intent = new Intent();
                        intent.putExtra("title", tit);
                        intent.putExtra("message", mes);
                        // The caller gets result code 120 with the first notification's title and
                        // message as extras.
                        setResult(120, intent);
                        ProfileActivity.this.finish();
                    }
                } else {
                    // The error body is read as JSON into ErrorModel and its title and detail are
                    // shown in a dialog; any exception during this is swallowed, and then no
                    // dialog appears.
                    if (response.errorBody() != null) {
                        try {
                            Gson gson = new Gson();
                            ErrorModel errorResponse = gson.fromJson(response.errorBody().string(), ErrorModel.class);
                            CustomDialog dialog = new CustomDialog(ProfileActivity.this, errorResponse.getTitle(), errorResponse.getDetail());
                            dialog.setOnPostiveClick(getTranslation("7149.PartnerNative_dialogButtonOK"), view1 -> dialog.dismiss());
                            dialog.show();
                        } catch (Exception ex) {
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // The loader is hidden and Save enabled again. No message is shown.
                Loader.getInstance().hide(ProfileActivity.this);
                save.setEnabled(true);
                save.setClickable(true);
            }
        };
        call.enqueue(callback);
    }

    /**
     * Available options from the dialog
     * Select an image from the gallery {@link SelectPhotoBottomDialog.OnChooseReasonListener#onItemClick(String)}
     * <p>
     * Capture an image {@link SelectPhotoBottomDialog.OnChooseReasonListener#onItemClick(String)}
     *
     * @param action selected action from the dialog
     */
    @Override
    public void onItemClick(String action) {
        // Only "take_snap", in any letter case, opens the camera; every other action, null
        // included, opens the gallery chooser.
        if (action != null && action.equalsIgnoreCase("take_snap")) {
            captureImage();
        } else {
            Intent intent_picture = new Intent();
            intent_picture.setType("image/*");
            intent_picture.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent_picture, "Select Picture"), SELECT_IMAGE);
        }
    }

    /**
     * Handles the picked and captured images by starting the cropping, and uploads the cropped image
     * <p>
     * {@link UCrop}
     *
     * @param requestCode code of the request
     * @param resultCode  code of the result
     * @param data        Intent containing the data
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery and camera results each start a crop, and the crop's own result comes back here
        // under UCrop.REQUEST_CROP.
        switch (requestCode) {
            case SELECT_IMAGE:
                if (resultCode == RESULT_OK && data != null) {
                    Uri uri = data.getData();
                    // getPath turns the content URI into a file path; when it returns null the
                    // flow stops without any message.
                    image_path = getPath(uri);
                    if (image_path != null) {
                        File file = new File(image_path);
                        UCrop.Options options = new UCrop.Options();
                        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                        options.setToolbarTitle(getString(R.string.edit_photo));
                        options.setCircleDimmedLayer(true);
                        // The crop writes into the cache directory under a timestamped name, with
                        // the result capped at 150 by 150 pixels and the source aspect ratio kept;
                        // the circle dimmed layer only changes how the crop screen looks.
                        UCrop.of(Uri.fromFile(file), Uri.fromFile(new File(getCacheDir(), createImageName())))
                                .withMaxResultSize(150, 150)
                                .useSourceImageAspectRatio()
                                .withOptions(options)
                                .start(this);
                    }
                }
                break;

            case REQUEST_CAPTURE_IMAGE:
                if (resultCode == RESULT_OK) {
                    // captureImage attaches no output URI, so the camera returns a small thumbnail
                    // Bitmap in the "data" extra.
                    Bitmap bmp = (Bitmap) data.getExtras().get("data");
                    if (bmp != null) {
                        // The thumbnail is written out through Utils and resolved to a file path,
                        // so UCrop gets a file URI just as in the gallery branch.
                        Uri uri = Utils.getImageUri(this, bmp);
                        if (uri != null) {
                            File file = new File(Utils.getRealPathFromURI(uri, this));
                            image_path = file.getPath();
                            UCrop.Options options = new UCrop.Options();
                            options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                            options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                            options.setToolbarTitle(getString(R.string.edit_photo));
                            options.setCircleDimmedLayer(true);
                            UCrop.of(Uri.fromFile(file), Uri.fromFile(new File(getCacheDir(), createImageName())))
                                    .withMaxResultSize(150, 150)
                                    .useSourceImageAspectRatio()
                                    .withOptions(options)
                                    .start(this);
                        }
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    // A crop error reported under the camera request code is only printed.
                    UCrop.getError(data).printStackTrace();
                }
                break;

            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    final Uri uri = UCrop.getOutput(data);
                    // The cropped image is shown at once and then uploaded, before the server has
                    // answered.
                    Glide.with(this).load(uri).into(profile_image);
                    saveImage(new File(uri.getPath()));
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    final Throwable cropError = UCrop.getError(data);
                    cropError.printStackTrace();
                }
                break;

            default:
                // Crop errors arriving under any other request code are only printed.
                if (resultCode == UCrop.RESULT_ERROR) {
                    UCrop.getError(data).printStackTrace();
                }
                break;
        }
    }

    /**
     * Method to capture an image from the camera
     */
    public void captureImage() {
        // No output URI is attached, which is why onActivityResult reads the Bitmap from the
        // extras.
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
    }

    private String createImageName() {
        // The name is "IMG_", the current time in yyyyMMdd_HHmmss form, and a trailing underscore,
        // with no file extension.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                TIME_STAMP_SIMPLE_DATE_FORMAT, Locale.getDefault());
        final String timestamp = simpleDateFormat.format(new Date());
        return "IMG_" + timestamp + "_";
    }

    /**
     * Gets the path of the image
     *
     * @param uri - uri of the image
     * @return String path of the image
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // managedQuery ties the cursor to the activity's lifecycle, so it is not closed here.
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        // Returns null when the DATA column is missing or the cursor holds no rows.
        if (column_index < 0 || !cursor.moveToFirst()) {
            return null;
        }
        return cursor.getString(column_index);
    }

    /**
     * Updates the image of the user
     * <p>
     * {@link PartnerEndPoint#updateAccountImage(MultipartBody.Part)}
     * @param file photo file
     */
    public void saveImage(File file) {
        Loader.getInstance().show(this);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part image = MultipartBody.Part.createFormData("avatar", file.getName(), requestFile);
        Call<User> call = apiService.updateAccountImage(image);
        Callback<User> callback = new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // Only errors are handled; a successful answer is not stored locally, so the
                // stored user keeps its old avatar until the next save or refresh.
                if (response.errorBody() != null) {
                    try {
                        Gson gson = new Gson();
                        ErrorModel errorResponse = gson.fromJson(response.errorBody().string(), ErrorModel.class);
                        CustomDialog customDialog = new CustomDialog(ProfileActivity.this, errorResponse.getTitle(), errorResponse.getDetail());
                        customDialog.setOnPostiveClick(getTranslation("7149.PartnerNative_dialogButtonOK"), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                customDialog.dismiss();
                            }
                        });
                        customDialog.show();
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                // Hidden after any error dialog is built, on every answer.
                Loader.getInstance().hide(ProfileActivity.this);
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                Loader.getInstance().hide(ProfileActivity.this);
            }
        };
        call.enqueue(callback);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump's interceptors act on the views this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Sets the spinner's view, background and dropdowns
     */
    public PopupWindow popupWindowGender(final SalutationsAdapter adapter) {
        PopupWindow popup;
        // Builds the salutation drop-down as a focusable popup of fixed 500 pixel width that holds
        // a ListView over the given adapter.
        popup = new PopupWindow(this);
        popup.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.spinner_round_bg));
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((view, view1, i, l) -> {
            // Writes the tapped item's label into the field and closes popupWindowSal, which by
            // the time of a tap holds this very popup.
            salutation_edit.setText(adapter.getItem(i).getLabel());
            popupWindowSal.dismiss();
        });
        // Focusable, so the popup takes touches and the back key and closes on a touch outside it.
        popup.setFocusable(true);
        popup.setWidth(500);
        popup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popup.setContentView(listView);
        return popup;
    }

}
