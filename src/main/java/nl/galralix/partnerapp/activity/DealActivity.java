/*
 * Lets the user describe a deal for one company and submit it as a request to the partner API. The
 * company arrives as JSON in the launching intent and can be swapped through the static
 * CompanySelectHelper, which also decides whether the edit button is shown. A text watcher
 * switches between a placeholder inside the field and a floating label on the surrounding input
 * layout. The send button posts the description with the current company's id. Success reports a
 * result code to the caller and closes the screen, while a rejected request with status 400 shows
 * the server's message in a dialog.
 */
package nl.galralix.partnerapp.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.helpers.ActionEditText;
import nl.galralix.partnerapp.helpers.CapitalizedTextView;
import nl.galralix.partnerapp.helpers.CompanySelectHelper;
import nl.galralix.partnerapp.helpers.DrawableClickListener;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.Company;
import nl.galralix.partnerapp.models.CompanyAboutModel;
import nl.galralix.partnerapp.models.ErrorModel;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealActivity extends BaseActivity {

    PartnerEndPoint apiService;

    @BindView(R.id.send)
    LinearLayout send;

    @BindView(R.id.exit)
    TextView exit;

    @BindView(R.id.deal_msg)
    ActionEditText text_msg;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.company_name)
    TextView company_name;

    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    @BindView(R.id.send_label)
    CapitalizedTextView send_label;

    @BindView(R.id.deal_input)
    TextInputLayout deal_input;

    /**
     * Static and shared across instances, so the caller sets it before this activity starts; it is
     * cleared when the screen finishes, so a later instance that is not given a new one hides the
     * edit button.
     */
    @Nullable
    public static CompanySelectHelper companySelectHelper;

    Company company;

    /**
     * Starts false. While it is false, a click on the input layout opens the keyboard, and the
     * edit button switches company without asking first.
     */
    boolean has_focused = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        apiService = RestService.buildAPIService(this);

        setContentView(R.layout.activity_deal);
        // The keyboard stays hidden when the window opens, so it only appears once the user taps
        // the input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);

        title.setText(Utils.getTranslation("6211.PartnerNative_requestADeal_Title"));

        // The company comes only from this extra or from a later changeCompany, and the send
        // handler reads its id.
        if (getIntent() != null && getIntent().hasExtra("company_string")) {
            company = new Gson().fromJson(getIntent().getStringExtra("company_string"), Company.class);
            company_name.setText(company.getName());
        }

        // Checked once at creation, so a helper assigned after this point does not bring the
        // button back.
        if(companySelectHelper != null && companySelectHelper.canEditCompany()) exit.setVisibility(View.VISIBLE);
        else exit.setVisibility(View.GONE);

        // Initial empty state: the layout's floating label is off and the placeholder sits inside
        // the field.
        deal_input.setHintEnabled(false);
        text_msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text_msg.setHint(getTranslation("6219.PartnerNative_requestADeal_DescribeDealPlaceholder"));

        exit.setText(getTranslation("6216.PartnerNative_requestADeal_EditButton"));
        send_label.setText(getTranslation("6213.PartnerNative_requestADeal_RequestButtonText"));

        text_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text moves the prompt from the field's placeholder to the layout's floating
                // label, so the user still sees what the field is for.
                if (s.length() > 0) {
                    deal_input.setHintEnabled(true);
                    deal_input.setHint(getTranslation("6212.PartnerNative_requestADeal_DescriptionboxTitle"));
                    text_msg.setHint("");
                    text_msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                } else {
                    deal_input.setHintEnabled(false);
                    text_msg.setHint(getTranslation("6219.PartnerNative_requestADeal_DescribeDealPlaceholder"));
                    text_msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Repeats the empty-state reset after every change, which is what settles the
                // final text size for an empty field.
                if (text_msg.getText() != null && text_msg.getText().toString().length() == 0) {
                    deal_input.setHintEnabled(false);
                    text_msg.setHint(getTranslation("6219.PartnerNative_requestADeal_DescribeDealPlaceholder"));
                    text_msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
            }
        });

        deal_input.setOnClickListener(view -> {
            // Focus is requested and the keyboard forced with SHOW_FORCED, because the window's
            // soft input mode otherwise keeps it hidden.
            if (!has_focused) {
                text_msg.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        });

        this.title.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(this.title) {
            @Override
            public boolean onDrawableClick() {
                // With nothing typed, the back action runs straight away. Otherwise a dialog asks
                // first: its positive button, labelled with the delete text, leaves, and its
                // negative button, labelled with the cancel text, stays.
                if (text_msg.getText().length() == 0) {
                    onBackPressed();
                } else {
                    String message = getTranslation("9024.PartnerNative_RequestDealBackButtonMessage");
                    String cancel = getTranslation("6218.PartnerNative_requestADeal_DeleteButton");
                    String ok = getTranslation("6217.PartnerNative_requestADeal_CancelButton");

                    CustomDialog customDialog=new CustomDialog(DealActivity.this, "", message);
                    customDialog.setOnPostiveClick(cancel,v -> {
                        DealActivity.this.onBackPressed();
                    });
                    customDialog.setOnNegativeClick(ok,v -> {
                        customDialog.dismiss();
                    });
                    customDialog.show();
                }
                // Returning true consumes the touch, so the title view does no further handling of
                // it.
                return true;
            }
        });

        send.setOnClickListener(v -> {
            // Only the length is checked, not the content, so a message of only spaces is sent. An
            // empty field shows an alert instead of calling the API.
            if (text_msg.getText().length() > 0) {
                sendDescription(this.company.getId(), text_msg.getText().toString());
            } else {
                String title = getTranslation("9021.PartnerNative_AlertRequestDealEmptyTitle");
                String body = getTranslation("9022.PartnerNative_AlertRequestDealEmptyMessage");
                String ok = getTranslation("7149.PartnerNative_dialogButtonOK");

                CustomDialog customDialog = new CustomDialog(DealActivity.this, title, body);
                customDialog.setOnPostiveClick(ok, view -> {
                    customDialog.dismiss();
                });
                customDialog.show();
            }
        });

        exit.setOnClickListener(v -> {
            // Empty text switches company directly, and so does typed text while has_focused is
            // false. Only typed text with has_focused true needs the confirmation dialog to be
            // accepted first.
            if(text_msg.getText().length() == 0) changeCompany();
            else {
                if (!has_focused) changeCompany();
                else {
                    String yes = getTranslation("6218.PartnerNative_requestADeal_DeleteButton");
                    String no = getTranslation("6217.PartnerNative_requestADeal_CancelButton");
                    String message = Utils.getTranslation("449ab0a99b6608b81156ffa18e263279", "Weet je zeker dat je je wijzigen niet wil opslaan ?");

                    CustomDialog customDialog = new CustomDialog(DealActivity.this, "", message);
                    customDialog.setOnPostiveClick(yes, (v2) -> {
                        customDialog.dismiss();
                        changeCompany();
                    });
                    customDialog.setOnNegativeClick(no, (v2) -> {
                        customDialog.dismiss();
                    });
                    customDialog.show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static helper is cleared when the screen finishes, so a finished activity is not left
        // holding it.
        if (isFinishing()) companySelectHelper = null;
    }

    private void changeCompany() {
        // Without a helper nothing happens, which matches the edit button being hidden in that
        // case.
        if (companySelectHelper == null) return;

        // The callback replaces both the stored company and the displayed name, so a later send
        // goes to the newly chosen company's id.
        changeSelectedCompany(companySelectHelper, result -> {
            company = result.getCompanyEstablishment().getCompany();
            company_name.setText(company.getName());
        });
    }

    public void sendDescription(String companyId, String message) {
        // Shown until a response or failure arrives; every path through both callbacks hides it
        // again.
        progressBar.setVisibility(View.VISIBLE);

        CompanyAboutModel companyAboutModel = new CompanyAboutModel();
        companyAboutModel.setDescription(message);

        apiService.requestDeal(companyId, companyAboutModel)
                .enqueue(new Callback<CompanyAboutModel>() {
                    @Override
                    public void onResponse(Call<CompanyAboutModel> call, Response<CompanyAboutModel> response) {
                        // Success needs both a 2xx status and a parsed body. A 2xx with an empty
                        // body falls into the else branch, finds no error body and only hides the
                        // progress bar.
                        if (response.isSuccessful() && response.body() != null) {
                            // Result code reported to the caller after a successful request
                            DealActivity.this.setResult(130);
                            DealActivity.this.finish();
                        } else {
                            if (response.errorBody() != null) {
                                try {
                                    ErrorModel e = new Gson().fromJson(response.errorBody().string(), ErrorModel.class);

                                    // Only status 400 produces a dialog. Other statuses, or an
                                    // error body that parses to null, leave the screen unchanged
                                    // apart from hiding the progress bar.
                                    if (e != null && e.getStatus() == 400) {
                                        String ok = getTranslation("6214.PartnerNative_alert_OkButton");
                                        // Field-level details take priority: when present, the
                                        // dialog shows, without a title, the message the details
                                        // object carries for the description. Otherwise the
                                        // general title and detail are shown.
                                        if (e.getDetails() != null) {
                                            CustomDialog customDialog = new CustomDialog(DealActivity.this, "", e.getDetails().getDescription().getIsEmpty());
                                            customDialog.setOnPostiveClick(ok, v -> {
                                                customDialog.dismiss();
                                            });
                                            customDialog.show();
                                        } else {
                                            CustomDialog customDialog = new CustomDialog(DealActivity.this, e.getTitle(), e.getDetail());
                                            customDialog.setOnPostiveClick(ok, v -> {
                                                customDialog.dismiss();
                                            });
                                            customDialog.show();
                                        }
                                    }
                                } catch (Exception e) {
                                    // Read or parse errors, including a details object without a
                                    // description entry, are reported to Crashlytics and no dialog
                                    // appears; the progress bar is still hidden below.
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                }
                            }
                        }
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<CompanyAboutModel> call, Throwable t) {
                        // Network failures only hide the progress bar; the user is not told that
                        // the request did not go out.
                        t.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    /**
     * Hides the keyboard for whichever window the given view is attached to. It is static, so any
     * context and view can be passed.
     */
    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only touch-down is checked, so a tap outside the focused text field clears its focus and
        // hides the keyboard at the start of the gesture.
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
        // The event is always passed on, so the tapped view still receives it after focus has been
        // cleared.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
