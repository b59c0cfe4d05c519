/*
 * Shows a waiting screen and polls the account endpoint every five seconds while the activity is
 * resumed, leaving once the account is enabled. onResume starts the polling and onPause stops it,
 * so no polls run while the screen is paused. Each successful poll saves the returned user and
 * applies its locale. It then passes the user to continueAccountFlow, which picks the next screen
 * from the user's types. Separately, a dialog lets the user submit an email address to the account
 * update endpoint, validating it before the call and showing server errors in the dialog or in a
 * new one.
 */
package nl.galralix.partnerapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.util.Patterns;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.dialog.CustomInputDialog;
import nl.galralix.partnerapp.dialog.CustomInputDialogHandler;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.ContactInfo;
import nl.galralix.partnerapp.models.ContactResponse;
import nl.galralix.partnerapp.models.ErrorModel;
import nl.galralix.partnerapp.models.User;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;

import retrofit2.Call;
import retrofit2.Response;

public class ActivationPollingActivity extends BaseActivity {
    /**
     * Delay before the first poll and between polls, in milliseconds.
     */
    private static final int POLLING_INTERVAL_IN_MILLI = 5000;

    @BindView(R.id.activate_account)
    TextView activateAccount;
    @BindView(R.id.logout)
    TextView logout;
    @BindView(R.id.message)
    TextView message;

    /**
     * The current polling task. It re-posts itself, and onPause and continueAccountFlow cancel it
     * through this reference.
     */
    Runnable runnable;
    Handler mHandler = new Handler();

    /**
     * Read from the launching intent. When true, an enabled non-consumer account just finishes
     * this activity instead of opening MainActivity.
     */
    private boolean shouldDismissActivity;

    CustomInputDialog activateAccountDialog;

    String email;
    String phone;
    ContactInfo contactInfo;

    PartnerEndPoint apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_polling);
        ButterKnife.bind(this);

        apiService = RestService.buildAPIService(this);
        getContactInfo();

        setupUI();
        Intent intent = getIntent();

        if (intent != null) {
            // Defaults to false when the extra is missing.
            shouldDismissActivity = intent.getBooleanExtra("shouldDismissActivity", false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startAccountPolling();
    }

    @Override
    protected void onPause() {
        // Removing the pending task before pausing ends the loop; onResume builds a fresh task.
        mHandler.removeCallbacks(runnable);
        super.onPause();
    }

    @OnClick(R.id.logout)
    public void onAccountLogoutClicked() {
        Utils.logout(this);
    }

    @OnClick(R.id.activate_account)
    public void onAccountActivationClicked() {
        String title = this.getTranslation("7960.PartnerNative_requestActivationMailAlertTitle");
        String description = this.getTranslation("7961.PartnerNative_requestActivationMailAlertMessage");
        String okText = this.getTranslation("7962.PartnerNative_changePasswordAlertButton");
        String cancelText = this.getTranslation("6144.PartnerNative_alert_CancelButton");
        String userMail = this.getTranslation("6093.PartnerNative_login_placeholder_email");
        activateAccountDialog = new CustomInputDialog(this, title, description, cancelText, okText, userMail);
        activateAccountDialog.addCompletionHandler(new CustomInputDialogHandler() {
            @Override
            public void cancelButtonPressed() {
                activateAccountDialog.dismiss();
            }

            @Override
            public void actionButtonPressed(String value) {
                User user = new User();
                user.setEmail(value);
                // Only addresses matching Patterns.EMAIL_ADDRESS reach the server. Otherwise the
                // dialog stays open with an error: the empty-email message for an empty string,
                // and the invalid-email message for anything else, such as abc.
                if (Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                    updateAccount(user);
                } else {
                    activateAccountDialog.setError(Utils.getTranslation(value.length() > 0 ? "7970.PartnerNative_invalidEmailProvidedMessage" : "7987.PartnerNative_emptyEmailProvidedMessage"));
                }
            }
        });

        activateAccountDialog.show();
    }

    public void setupUI() {
        User user = Utils.getUser(this);
        logout.setText(getTranslation("6111.PartnerNative_notYetPartner_buttonLogout"));
        activateAccount.setText(getTranslation("7142.PartnerNative_sendActivationEmailButton"));

        // Falls back to the plain translation when no user is stored or the stored email is empty.
        // Otherwise :email in it is replaced, so with a stored address x the message shows x in
        // that place.
        String translation = getTranslation("7143.PartnerNative_activateAccountToView");

        if (user != null && !user.getEmail().isEmpty()) {
            String userMail = getTranslation("7143.PartnerNative_activateAccountToView").replace(":email", user.getEmail());
            translation = userMail;
        }

        // Rendered through Html.fromHtml, so the translation may contain HTML markup.
        message.setText(Html.fromHtml(translation));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * The first check comes one interval after resume, then one every interval: resuming at 0 s
     * polls at 5 s, 10 s and 15 s. The task re-posts right after enqueueing its request, so the
     * spacing does not wait for responses.
     */
    public void startAccountPolling() {
        runnable = new Runnable() {
            @Override
            public void run() {
                getAccountDetails();
                mHandler.postDelayed(runnable, POLLING_INTERVAL_IN_MILLI);
            }
        };
        mHandler.postDelayed(runnable, POLLING_INTERVAL_IN_MILLI);
    }

    /**
     * A failed call only prints the stack trace; polling carries on because the next run is
     * already posted.
     */
    public void getAccountDetails() {
        apiService.getAccount().enqueue(new retrofit2.Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful() && response.body() != null) {
                    User user = response.body();
                    Utils.saveUser(user, ActivationPollingActivity.this);

                    if (user.getLocale() != null) {
                        updateLanguage(user.getLocale(), null, null);
                    }

                    continueAccountFlow(user);
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Stores the customer-service email and, when a phone number exists, its localized form. A
     * failure only prints the stack trace and leaves both fields as they were.
     */
    public void getContactInfo() {
        apiService.getContactInfo().enqueue(new retrofit2.Callback<ContactResponse>() {
            @Override
            public void onResponse(Call<ContactResponse> call, Response<ContactResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    contactInfo = response.body().get_embedded();
                    if (contactInfo != null) {
                        email = contactInfo.getCustomerService().getEmailAddress();
                        // The phone is read only when a phone number is present.
                        if (contactInfo.getCustomerService().getPhoneNumber() != null) {
                            phone = contactInfo.getCustomerService().getPhoneNumber().getLocalized();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ContactResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Submits a new user with only the entered email set. The loader is hidden on every outcome,
     * including network failure, in which case the dialog stays open.
     */
    protected void updateAccount(User user) {
        apiService.updateAccount(user).enqueue(new retrofit2.Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful() && response.body() != null) {
                    activateAccountDialog.dismiss();
                    // Saves the user built from the dialog input, then shows only the first
                    // embedded notification, if there is at least one.
                    Utils.saveUser(user, ActivationPollingActivity.this);
                    if (response.body().get_embedded() != null) {
                        if (response.body().get_embedded().getNotifications().size() > 0) {
                            final CustomDialog dialog = new CustomDialog(ActivationPollingActivity.this, response.body().get_embedded().getNotifications().get(0).getTitle(), response.body().get_embedded().getNotifications().get(0).getMessage());
                            dialog.setOnPostiveClick(Utils.getTranslation("6214.PartnerNative_alert_OkButton"),
                                    view -> {
                                        dialog.dismiss();
                                    }
                            );
                            dialog.show();
                        }
                    }
                } else if (response.errorBody() != null) {
                    try {
                        ErrorModel errorModel = new Gson().fromJson(response.errorBody().string(), ErrorModel.class);
                        // Status 400 keeps the dialog open with the already-registered message.
                        // Any other status, for example 500, closes it and shows the server's
                        // title and detail in a separate dialog.
                        if (errorModel.getStatus() != 400) {
                            activateAccountDialog.dismiss();
                            final CustomDialog dialog = new CustomDialog(ActivationPollingActivity.this, errorModel.getTitle(), errorModel.getDetail());
                            dialog.setOnPostiveClick(Utils.getTranslation("7149.PartnerNative_dialogButtonOK"),
                                    view -> {
                                        dialog.dismiss();
                                    }
                            );
                            dialog.show();
                        } else {
                            activateAccountDialog.setError(Utils.getTranslation("7971.PartnerNative_alreadyRegisteredDialogMessage"));
                        }
                    } catch (Exception e) {
                        // An unreadable or unparsable error body is only recorded, and the dialog
                        // is left as it was.
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                } else {
                    Log.e("here", "null");
                }
                Loader.getInstance().hide(ActivationPollingActivity.this);
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                Loader.getInstance().hide(ActivationPollingActivity.this);
            }
        });
    }

    /**
     * Does nothing while the account is disabled, so polling goes on. Once enabled, polling stops.
     * Types that are non-empty and lack consumer lead to MainActivity with from set to login, or
     * just finish when shouldDismissActivity is true. Empty types, or types containing consumer,
     * lead to ActivationActivity. For example, [partner] opens MainActivity and [partner,
     * consumer] opens ActivationActivity.
     */
    protected void continueAccountFlow(User user) {
        if (user.isAccountEnabled()) {
            // The running task has already re-posted itself before this response arrives, so
            // removing it here cancels that pending poll.
            mHandler.removeCallbacks(runnable);
            if (user.getTypes().size() > 0 && !user.getTypes().contains("consumer")) {
                if (!shouldDismissActivity) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("from", "login");
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            } else {
                startActivity(new Intent(this, ActivationActivity.class));
                finish();
            }
        }
    }
}
