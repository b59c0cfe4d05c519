/*
 * Lets a partner view and edit the "about" text of a company passed in as JSON, loading the
 * current text from the API and saving edits back. onCreate binds the views, reads the company,
 * starts the load with getDescription and wires the listeners. The loaded result is kept in
 * companyAboutModel, and onBackPressed and the send button compare it with the field to decide
 * whether to save, ask, or just close. updateDescription posts the text and, on success, sets
 * didChangeDescription and re-enters onBackPressed, which returns the flag to the caller under
 * result code 140. Keyboard visibility (has_focused), a text watcher and the tap handler switch
 * the field between a large inline placeholder and a small floating label.
 */
package nl.galralix.partnerapp.activity;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.annotation.Nullable;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.helpers.ActionEditText;
import nl.galralix.partnerapp.helpers.CapitalizedTextView;
import nl.galralix.partnerapp.helpers.CompanySelectHelper;
import nl.galralix.partnerapp.helpers.DrawableClickListener;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.Company;
import nl.galralix.partnerapp.models.CompanyAboutModel;
import nl.galralix.partnerapp.models.CompanySelectResult;
import nl.galralix.partnerapp.models.ErrorModel;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutActivity extends BaseActivity {

    /**
     * Created in onCreate before any request; getDescription and updateDescription both use it, so
     * neither may run earlier.
     */
    PartnerEndPoint apiService;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.send)
    LinearLayout send;
    @BindView(R.id.save_text)
    CapitalizedTextView save_text;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.exit)
    TextView exit;

    @BindView(R.id.deal_msg)
    ActionEditText text_msg;
    @BindView(R.id.about_input)
    TextInputLayout about_input;
    @BindView(R.id.counter)
    TextView counter;

    /**
     * Parsed from the "company_string" extra and replaced when another company is picked. It stays
     * null when the extra is absent, and then no load starts and the placeholder is left
     * unchanged.
     */
    Company company;

    // Whether the keyboard is currently shown.
    boolean has_focused = false;

    /**
     * Last description body from the server, null until the first successful load; a successful
     * save overwrites it with the returned body.
     */
    CompanyAboutModel companyAboutModel;

    /**
     * Becomes true only after a successful save and is sent back to the caller as the
     * "changed_description" extra.
     */
    private boolean didChangeDescription = false;

    /**
     * Assigned from outside before launch; when present and canEditCompany() is true, the exit
     * button is shown and lets the user switch company.
     */
    @Nullable
    public static CompanySelectHelper companySelectHelper;

    @Override
    protected void onDestroy() {
        // isFinishing() is false when the activity is destroyed only to be recreated, such as on
        // rotation, so the helper survives for the new instance.
        super.onDestroy();
        // The helper is static and cleared when the screen finishes, so it must be assigned again
        // before each launch.
        if (isFinishing()) companySelectHelper = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        apiService = RestService.buildAPIService(this);

        setContentView(R.layout.activity_about);
        // Binding must follow setContentView, since the @BindView fields are looked up in the
        // inflated layout and every view use below depends on them.
        ButterKnife.bind(this);

        title.setText(getTranslation("6220.PartnerNative_aboutTheCompany_ModalTitle"));

        if (getIntent() != null && getIntent().hasExtra("company_string")) {
            Gson gson = new Gson();
            // The extra holds the company as JSON text, which Gson maps onto Company.
            company = gson.fromJson(getIntent().getStringExtra("company_string"), Company.class);

            company_name.setText(company.getName());

            // Set Description.
            getDescription(company.getId());
        }

        // Exit button.
        if (companySelectHelper != null && companySelectHelper.canEditCompany()) {
            exit.setVisibility(View.VISIBLE);
        } else {
            exit.setVisibility(View.GONE);
        }

        // Set up placeholder.
        String placeholder = getTranslation("6221.PartnerNative_aboutTheCompany_PlaceHolderText");
        if (company != null) {
            // Fills the company name into the translated text, e.g. "About :name" with name Acme
            // becomes "About Acme". The floating label is then hidden and the text shown as a 16sp
            // inline hint.
            placeholder = placeholder.replace(":name", company.getName());
            about_input.setHint("");
            about_input.setHintEnabled(false);

            text_msg.setHint(placeholder);
            text_msg.setTextSize(COMPLEX_UNIT_SP, 16);
        }

        save_text.setText(getTranslation("6223.PartnerNative_saveButton_Text"));
        exit.setText(getTranslation("6231.PartnerNative_aboutTheCompany_EditCompanyNameButton"));

        // Only a touch on the title's left drawable counts; it acts like the back key, so the same
        // save-or-discard checks run.
        title.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(title) {
            @Override
            public boolean onDrawableClick() {
                onBackPressed();
                return true;
            }
        });

        // Handles taps on the field's frame while the keyboard is hidden: it focuses the input,
        // switches an empty field to the small-label style and forces the keyboard open.
        about_input.setOnClickListener(view -> {
            if (!has_focused) {
                text_msg.requestFocus();

                if (text_msg != null && text_msg.getText() != null && text_msg.getText().length() == 0) {
                    about_input.setHint(getTranslation("6222.PartnerNative_aboutTheCompany_PlaceHolderTitle"));
                    text_msg.setTextSize(COMPLEX_UNIT_SP, 12);
                    text_msg.setHint("");
                    about_input.setHintEnabled(true);
                }

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
            }
        });

        // Three outcomes: non-empty text is saved; empty text with a non-empty loaded description
        // saves an empty string, clearing it; otherwise nothing is sent and the screen closes,
        // through finish() when the keyboard is hidden or through onBackPressed when it is shown.
        // Example: loaded "Bakery", field emptied, so updateDescription(id, "", "normal") runs.
        send.setOnClickListener(view -> {
            if (text_msg.getText().length() > 0) {
                updateDescription(company.getId(), text_msg.getText().toString(), "normal");
            } else {
                if (companyAboutModel != null && companyAboutModel.getDescription() != null && companyAboutModel.getDescription().length() > 0) {
                    updateDescription(company.getId(), text_msg.getText().toString(), "normal");
                } else {
                    if (!has_focused) {
                        finish();
                    } else {
                        onBackPressed();
                    }
                }
            }
        });

        exit.setOnClickListener(view -> changeSelectedCompany());

        // Keeps has_focused in step with the keyboard. Opening it always shows the small label;
        // closing it restores the large placeholder only when the field is empty and a company is
        // known.
        KeyboardVisibilityEvent.setEventListener(this, isOpen -> {
            has_focused = isOpen;
            if (isOpen) {

                about_input.setHint(getTranslation("6222.PartnerNative_aboutTheCompany_PlaceHolderTitle"));
                text_msg.setTextSize(COMPLEX_UNIT_SP, 12);
                text_msg.setHint("");
                about_input.setHintEnabled(true);

            } else {

                if (text_msg.getText().length() == 0) {
                    // Restore the placeholder while the text is empty.
                    String emptyPlaceholder = getTranslation("6221.PartnerNative_aboutTheCompany_PlaceHolderText");
                    if (company != null) {
                        emptyPlaceholder = emptyPlaceholder.replace(":name", company.getName());
                        about_input.setHint("");
                        about_input.setHintEnabled(false);

                        text_msg.setHint(emptyPlaceholder);
                        text_msg.setTextSize(COMPLEX_UNIT_SP, 16);
                    }
                }
            }
        });

        text_msg.addTextChangedListener(mTextEditorWatcher);
    }

    /**
     * Does nothing without a helper. The callback receives the chosen CompanySelectResult, and the
     * name and description are then reloaded for that company.
     */
    private void changeSelectedCompany() {
        if (companySelectHelper != null) {
            // After another company is picked, its name and description are loaded. The text
            // already in the field stays until the new description arrives, and is cleared then
            // when the new company has none.
            changeSelectedCompany(companySelectHelper, result -> {
                CompanySelectResult companySelectResult = result;

                company = companySelectResult.getCompanyEstablishment().getCompany();

                company_name.setText(company.getName());
                getDescription(company.getId());
            });
        }
    }


    /**
     * Keeps the character counter current and switches to the small-label style whenever the field
     * has text, or is empty while the keyboard is shown; an empty field with the keyboard hidden
     * keeps its placeholder.
     */
    private final TextWatcher mTextEditorWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (s.length() == 0 && has_focused) {
                about_input.setHint(getTranslation("6222.PartnerNative_aboutTheCompany_PlaceHolderTitle"));
                text_msg.setTextSize(COMPLEX_UNIT_SP, 12);
                text_msg.setHint("");
                about_input.setHintEnabled(true);
            }
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the current length against 500, e.g. 42 characters gives "42/500"; the number
            // is only displayed and nothing here limits input.
            counter.setText(String.format("%s/%s", s.length(), 500));
        }

        public void afterTextChanged(Editable s) {

            if (s.length() > 0) {
                about_input.setHint(getTranslation("6222.PartnerNative_aboutTheCompany_PlaceHolderTitle"));
                text_msg.setTextSize(COMPLEX_UNIT_SP, 12);
                text_msg.setHint("");
                about_input.setHintEnabled(true);

            } else {
                if (has_focused) {
                    about_input.setHint(getTranslation("6222.PartnerNative_aboutTheCompany_PlaceHolderTitle"));
                    text_msg.setTextSize(COMPLEX_UNIT_SP, 12);
                    text_msg.setHint("");
                    about_input.setHintEnabled(true);
                }
            }
        }
    };

    /**
     * Get About information text.
     */
    public void getDescription(String establishmentId) {
        // Runs asynchronously. Unsuccessful responses and empty bodies change nothing, and a
        // network failure is only printed, leaving companyAboutModel as it was, which is null on
        // the first load.
        Call<CompanyAboutModel> call = apiService.getCompanyAbout(establishmentId);

        call.enqueue(new Callback<CompanyAboutModel>() {
            @Override
            public void onResponse(Call<CompanyAboutModel> call, Response<CompanyAboutModel> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        companyAboutModel = response.body();

                        // An empty or missing description empties the field and shows the save
                        // text, while companyAboutModel is still stored. onBackPressed relies on it
                        // to tell "nothing saved" from "not loaded".
                        if (response.body().getDescription() != null && response.body().getDescription().length() > 0) {

                            counter.setText(String.format("%s/%s", text_msg.length(), 500));

                            about_input.setHint(getTranslation("6222.PartnerNative_aboutTheCompany_PlaceHolderTitle"));
                            text_msg.setTextSize(COMPLEX_UNIT_SP, 12);
                            text_msg.setHint("");
                            about_input.setHintEnabled(true);

                            // The button reads as edit rather than save when a description already
                            // exists.
                            save_text.setText(getTranslation("6230.PartnerNative_aboutTheCompany_EditButtonText"));
                            // The description is parsed as HTML, so markup from the server becomes
                            // styled text; the cursor is then moved to the end of it.
                            text_msg.setText(Html.fromHtml(response.body().getDescription(), Html.FROM_HTML_MODE_LEGACY));
                            text_msg.setSelection(text_msg.getText().length());
                        } else {
                            save_text.setText(getTranslation("6223.PartnerNative_saveButton_Text"));
                            text_msg.setText("");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CompanyAboutModel> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Update About info.
     */
    public void updateDescription(String establishmentId, String description, final String from) {

        // Shown until the response or failure arrives; both callbacks hide it again at their end.
        progressBar.setVisibility(View.VISIBLE);

        CompanyAboutModel aboutModel = new CompanyAboutModel();
        aboutModel.setDescription(description);

        Call<CompanyAboutModel> call = apiService.updateCompanyAbout(establishmentId, aboutModel);

        call.enqueue(new Callback<CompanyAboutModel>() {
            @Override
            public void onResponse(Call<CompanyAboutModel> call, Response<CompanyAboutModel> response) {
                if (response.isSuccessful() && response.body() != null) {

                    didChangeDescription = true;
                    // The saved description replaces the loaded one, so onBackPressed finds nothing
                    // unsaved and closes with didChangeDescription true.
                    companyAboutModel = response.body();
                    // Re-entering onBackPressed closes the screen when the field and the returned
                    // description are both empty or both non-empty, since neither the save branch
                    // nor the discard prompt applies then.
                    onBackPressed();

                } else if (response.errorBody() != null) {

                    try {

                        // The error body is read once as a string and parsed as ErrorModel; a read
                        // or parse failure lands in the catch below and is recorded to
                        // Crashlytics.
                        String errorString = response.errorBody().string();

                        ErrorModel error_model = new Gson().fromJson(errorString, ErrorModel.class);

                        // Only status 400 builds a dialog; other error statuses just hide the
                        // progress bar.
                        if (error_model != null && error_model.getStatus() == 400) {

                            if (error_model.getDetails() != null) {

                                // With details present, the message comes from the description's
                                // isEmpty detail and the title is left empty.
                                final CustomDialog dialog = new CustomDialog(AboutActivity.this, "", error_model.getDetails().getDescription().getIsEmpty());

                                dialog.setOnPostiveClick(getTranslation("6214.PartnerNative_alert_OkButton"), view -> {
                                    // from is "normal" for the send button and "back" for the back
                                    // path; the case-insensitive match on "Back" makes OK also
                                    // close the screen.
                                    if (from.equalsIgnoreCase("Back")) {

                                        dialog.dismiss();
                                        finish();

                                    } else {

                                        dialog.dismiss();
                                    }
                                });

                            } else {
                                final CustomDialog dialog = new CustomDialog(AboutActivity.this, error_model.getTitle(), error_model.getDetail());

                                dialog.setOnPostiveClick(getTranslation("6214.PartnerNative_alert_OkButton"), view -> {
                                    if (from.equalsIgnoreCase("Back")) {

                                        dialog.dismiss();
                                        finish();

                                    } else {

                                        dialog.dismiss();
                                    }
                                });
                            }
                        }

                    } catch (Exception e) {

                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<CompanyAboutModel> call, Throwable t) {
                t.printStackTrace();

                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Wraps the base context with ViewPump.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here, before any view is inflated, lets ViewPump intercept inflation for this
        // screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {

        // The result, code 140 with the change flag, is set on every call before branching, so any
        // close that follows carries it.
        Intent intent = new Intent();
        intent.putExtra("changed_description", didChangeDescription);
        setResult(140, intent);

        // Each branch compares the field with the last loaded description and needs
        // companyAboutModel and its description to be non-null; otherwise the last branch closes.
        // This first case, both empty, closes at once.
        if (text_msg.getText().length() == 0 && companyAboutModel != null && companyAboutModel.getDescription() != null && companyAboutModel.getDescription().length() == 0) {
            super.onBackPressed();
        } else if (text_msg.getText().length() == 0 && companyAboutModel != null && companyAboutModel.getDescription() != null && companyAboutModel.getDescription().length() > 0) {
            // Field emptied while a description is stored: the empty text is saved, which clears
            // it, and the screen closes from the save callback rather than here.
            updateDescription(company.getId(), text_msg.getText().toString(), "back");
        } else if (text_msg.getText().length() > 0 && companyAboutModel != null && companyAboutModel.getDescription() != null && companyAboutModel.getDescription().length() == 0) {
            // Text typed while no description is stored: the user is asked first; confirming
            // closes without saving, cancelling stays on the screen.
            String message = Utils.getTranslation("449ab0a99b6608b81156ffa18e263279", "Weet je zeker dat je je wijzigen niet wil opslaan ?");

            String deleteText = getTranslation("6218.PartnerNative_requestADeal_DeleteButton");
            String cancelText = getTranslation("6217.PartnerNative_requestADeal_CancelButton");

            final CustomDialog exitDialog = new CustomDialog(this, "", message);

            exitDialog.setOnPostiveClick(deleteText, view -> {
                exitDialog.dismiss();
                AboutActivity.this.finish();
            });

            exitDialog.setOnNegativeClick(cancelText, view -> exitDialog.dismiss());

            exitDialog.show();
        } else {
            // Reached when both the field and the stored description have text, or when nothing
            // was loaded; closes without sending the field.
            super.onBackPressed();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch down outside the focused text field, focus is cleared and the keyboard
        // hidden, which also fires the visibility listener set in onCreate; the event is passed on
        // in every case.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
