/*
 * Lets a user set a new password using the reset and ref values from the launching intent. The
 * entry is checked locally for emptiness and minimum length; changePassword then fetches a fresh
 * server key and sends the reset together with the security values from that refresh. The first
 * notification the server returns is shown in a dialog. Confirming it stores the returned account
 * and JWT, and then either loads the full account and opens MainActivity, or opens
 * ActivationActivity. The shared Loader is shown for each network step, and a 401 or 403 on the
 * account fetch clears all stored credentials and goes back to LoginActivity.
 */
package nl.galralix.partnerapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.constant.Constant;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.dialog.ForgotPasswordDialog;
import nl.galralix.partnerapp.helpers.CapitalizedTextView;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.ErrorModel;
import nl.galralix.partnerapp.models.ErrorType;
import nl.galralix.partnerapp.models.LoginResponse;
import nl.galralix.partnerapp.models.ResetPassword;
import nl.galralix.partnerapp.models.User;
import nl.galralix.partnerapp.security.interfaces.SecurityRequestCallback;
import nl.galralix.partnerapp.security.models.SecurityData;
import nl.galralix.partnerapp.security.services.PartnerSecurityHandshakeService;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;
import nl.galralix.partnerapp.utils.authenticationHandler.Authentication;
import nl.galralix.partnerapp.utils.localeHandler.LocaleHandler;
import nl.galralix.partnerapp.view.SDEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends BaseActivity {

    @BindView(R.id.login_button)
    LinearLayout login_button;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.tit_label)
    TextView tit_label;

    @BindView(R.id.pass_btn)
    CapitalizedTextView pass_btn;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.new_password)
    SDEditText new_password;

    /**
     * Built in onCreate and rebuilt in getAccountDetails after the new token has been stored.
     */
    PartnerEndPoint apiService;
    /**
     * Intent extras "reset" and "ref"; either is null when the extra is missing, and both are
     * passed unchanged to the reset request as code and ref.
     */
    String reset;
    String ref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        apiService = RestService.buildAPIService(this);
        if (getIntent() != null) {
            reset = getIntent().getStringExtra("reset");
            ref = getIntent().getStringExtra("ref");
        }

        tit_label.setText(Utils.getTranslation("6098.PartnerNative_forgotPassword_modal_title"));
        tit_label.setText(Utils.getTranslation("6276.PartnerNative_editPassword_title"));
        title.setText(Utils.getTranslation("6278.PartnerNative_newPassword_header"));
        new_password.setFieldHeader(Utils.getTranslation("6094.PartnerNative_login_placeholder_password"), false);
        pass_btn.setText(Utils.getTranslation("6223.PartnerNative_saveButton_Text"));

        login_button.setOnClickListener(v -> {
            // Emptiness is checked first and length second. A non-empty entry shorter than
            // Constant.PASSWORD_MIN_LENGTH gets the not-valid message under an empty title, and
            // only a long-enough entry reaches the server.
            if (Utils.isEmpty(new_password.getText().toString())) {
                CustomDialog alertView = new CustomDialog(ForgotPasswordActivity.this, Utils.getTranslation("6104.PartnerNative_forgotPassword_modal_errorEmail_modalTitle"),
                        Utils.getTranslation("6103.PartnerNative_forgotPassword_modal_errorEmail_modalMessage"));
                alertView.setOnPostiveClick(Utils.getTranslation("6101.PartnerNative_forgotPassword_modal_buttonOk"), v1 -> {
                    alertView.dismiss();
                });
                alertView.show();
            } else if (new_password.getText().length() < Constant.PASSWORD_MIN_LENGTH) {
                CustomDialog alertView = new CustomDialog(ForgotPasswordActivity.this,
                        "",
                        Utils.getTranslation("8280.Partner_PasswordForgotAlertNotValid"));
                alertView.setOnPostiveClick(Utils.getTranslation("6101.PartnerNative_forgotPassword_modal_buttonOk"), v1 -> {
                    alertView.dismiss();
                });
                alertView.show();
            } else {
                changePassword(new_password.getText().toString(), reset, ref);
            }
        });

        back.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    /**
     * Wraps the base context with ViewPump, so that view inflation in this activity passes through
     * the wrapper's interceptors.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    /**
     * A fresh server key is fetched first, because the reset call needs the one-time key, both
     * handshakes and the verification value from that refresh. If retrieveServerKey fails,
     * the loader shown above is hidden and the generic error dialog is shown.
     */
    public void changePassword(String new_pass, String code, String ref) {
        // The loader stays visible across both asynchronous steps, the key refresh and the reset
        // call, and is hidden in whichever callback ends the flow.
        Loader.getInstance().show(this);

        // The request body is built before the key fetch and captured by the callback, so it keeps
        // the password as it was when the button was pressed.
        ResetPassword resetPassword = new ResetPassword();
        resetPassword.setNew_password(new_pass);
        resetPassword.setCode(code);
        resetPassword.setRef(ref);

        PartnerSecurityHandshakeService.getInstance().retrieveServerKey(new SecurityRequestCallback() {
            @Override
            public void onSucceed() {
                // Read only after onSucceed, so the one-time key, both handshakes and the
                // verification all come from the refresh that just finished.
                SecurityData data = PartnerSecurityHandshakeService.getInstance().getRefreshData();
                apiService.resetChangePassword(resetPassword, data.getOneTimeKey(),data.getHandshake1(), data.getHandshake2(), data.getVerification()).enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        // A successful response with no notifications shows no dialog and does not
                        // navigate; it only reaches the loader hide below.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getEmbedded() != null && response.body().getEmbedded().getNotifications() != null
                                    && response.body().getEmbedded().getNotifications().size() > 0) {
                                Loader.getInstance().hide(ForgotPasswordActivity.this);

                                // Only the first notification's title and message are shown; any
                                // others in the list are ignored.
                                CustomDialog alertView = new CustomDialog(ForgotPasswordActivity.this, response.body().getEmbedded().getNotifications().get(0).getTitle(),
                                        response.body().getEmbedded().getNotifications().get(0).getMessage());
                                // Nothing is saved until the user confirms. The account and JWT
                                // are then stored before routing, so the delayed getAccountDetails
                                // runs after both are in place.
                                alertView.setOnPostiveClick(Utils.getTranslation("6214.PartnerNative_alert_OkButton"), v -> {
                                    if (response.isSuccessful()) {
                                        if (response.body() != null) {
                                            Utils.saveUser(response.body().getEmbedded().getAccount(), ForgotPasswordActivity.this);
                                            Authentication.get().setJwtToken(response.body().getToken());
                                            // Partner and employee accounts both fetch details
                                            // after 1000 ms. Every other type, consumer included,
                                            // hides the loader and opens ActivationActivity
                                            // without finishing this activity.
                                            if (response.body().getEmbedded().getAccount().getTypes().contains(getString(R.string.partner))) {
                                                // new Handler() binds to the looper of the calling
                                                // thread, here the main thread running the click, so
                                                // getAccountDetails also runs on the main thread.
                                                new Handler().postDelayed(() -> getAccountDetails(), 1000);
                                            } else if (response.body().getEmbedded().getAccount().getTypes().contains(getString(R.string.employee))) {
                                                new Handler().postDelayed(() -> getAccountDetails(), 1000);
                                            } else if (response.body().getEmbedded().getAccount().getTypes().contains(getString(R.string.consumer))) {
                                                Loader.getInstance().hide(ForgotPasswordActivity.this);
                                                startActivity(new Intent(ForgotPasswordActivity.this, ActivationActivity.class));
                                            } else {
                                                Loader.getInstance().hide(ForgotPasswordActivity.this);
                                                startActivity(new Intent(ForgotPasswordActivity.this, ActivationActivity.class));
                                            }
                                        } else {
                                            Loader.getInstance().hide(ForgotPasswordActivity.this);
                                        }

                                    } else {
                                        if (response.errorBody() != null) {
                                            try {
                                                // The error body can be read only once, so it is
                                                // parsed into ErrorModel right here. A parse or read
                                                // exception is sent to Crashlytics, and no dialog is
                                                // shown.
                                                ErrorModel errorModel = new Gson().fromJson(response.errorBody().string(), ErrorModel.class);
                                                if (errorModel != null && errorModel.getStatus() == ErrorType.BAD_REQUEST) {
                                                    CustomDialog errorAlertView = new CustomDialog(ForgotPasswordActivity.this,
                                                            errorModel.getTitle(),
                                                            errorModel.getDetail());
                                                    // For a bad-request error coded "incorrectPassword",
                                                    // the user can either open ForgotPasswordDialog to
                                                    // start another reset or dismiss and try again;
                                                    // other bad-request errors return to the previous
                                                    // screen on OK.
                                                    if (errorModel.getCode() != null && errorModel.getCode().equalsIgnoreCase("incorrectPassword")) {
                                                        errorAlertView.setOnPostiveClick(Utils.getTranslation("6105.PartnerNative_forgotPassword_modal_buttonSend"), v1 -> {
                                                            errorAlertView.dismiss();
                                                            ForgotPasswordDialog alertViewForgot = new ForgotPasswordDialog(ForgotPasswordActivity.this);
                                                            alertViewForgot.setCancelable(true);
                                                            alertViewForgot.show();
                                                        });

                                                        errorAlertView.setOnNegativeClick(getTranslation("8545.PartnerNative_NoInternetButtonTryAgain").toUpperCase(), v1 -> {
                                                            errorAlertView.dismiss();

                                                        });
                                                        errorAlertView.show();
                                                    } else {
                                                        errorAlertView.setOnPostiveClick(Utils.getTranslation("6214.PartnerNative_alert_OkButton"), v1 -> {
                                                            errorAlertView.dismiss();
                                                            onBackPressed();
                                                        });
                                                    }

                                                    errorAlertView.show();
                                                } else {
                                                    CustomDialog errorAlertView = new CustomDialog(ForgotPasswordActivity.this, Utils.getTranslation("6104.PartnerNative_forgotPassword_modal_errorEmail_modalTitle"),
                                                            Utils.getTranslation("6103.PartnerNative_forgotPassword_modal_errorEmail_modalMessage"));
                                                    errorAlertView.setOnPostiveClick(Utils.getTranslation("6214.PartnerNative_alert_OkButton"), v1 -> {
                                                        errorAlertView.dismiss();
                                                    });
                                                    errorAlertView.show();
                                                }
                                            } catch (Exception e) {
                                                FirebaseCrashlytics.getInstance().recordException(e);
                                            }
                                        }
                                        Loader.getInstance().hide(ForgotPasswordActivity.this);
                                    }
                                    // The notification dialog is dismissed after routing has been
                                    // started, whichever branch ran.
                                    alertView.dismiss();
                                });
                                alertView.show();
                            }
                            // Runs straight after show() in the notification case, so the loader
                            // is hidden even though the user has not confirmed yet;
                            // getAccountDetails shows it again.
                            Loader.getInstance().hide(ForgotPasswordActivity.this);
                        } else {
                            // Unsuccessful responses show the server's title and detail. Gson
                            // returns null for an empty body, which falls through to the generic
                            // translated error dialog.
                            if (response.errorBody() != null) {
                                try {
                                    ErrorModel errorModel = new Gson().fromJson(response.errorBody().string(), ErrorModel.class);
                                    if (errorModel != null) {
                                        CustomDialog alertView = new CustomDialog(ForgotPasswordActivity.this, errorModel.getTitle(), errorModel.getDetail());
                                        alertView.setOnPostiveClick(Utils.getTranslation("6101.PartnerNative_forgotPassword_modal_buttonOk"), v -> {
                                            alertView.dismiss();
                                        });
                                        alertView.show();
                                    } else {
                                        CustomDialog alertView = new CustomDialog(ForgotPasswordActivity.this, Utils.getTranslation("6104.PartnerNative_forgotPassword_modal_errorEmail_modalTitle"),
                                                Utils.getTranslation("6103.PartnerNative_forgotPassword_modal_errorEmail_modalMessage"));
                                        alertView.setOnPostiveClick(Utils.getTranslation("6101.PartnerNative_forgotPassword_modal_buttonOk"), v -> {
                                            alertView.dismiss();
                                        });
                                        alertView.show();
                                    }
                                } catch (Exception e) {
                                    // When parsing fails, the exception is only recorded, so the
                                    // user sees no message; the loader is still hidden below.
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                }
                            }
                            Loader.getInstance().hide(ForgotPasswordActivity.this);
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        Loader.getInstance().hide(ForgotPasswordActivity.this);

                    }
                });
            }

            @Override
            public void onFailure(String error) {
                Loader.getInstance().hide(ForgotPasswordActivity.this);
                CustomDialog alertView = new CustomDialog(ForgotPasswordActivity.this, Utils.getTranslation("6104.PartnerNative_forgotPassword_modal_errorEmail_modalTitle"),
                        Utils.getTranslation("6103.PartnerNative_forgotPassword_modal_errorEmail_modalMessage"));
                alertView.setOnPostiveClick(Utils.getTranslation("6101.PartnerNative_forgotPassword_modal_buttonOk"), v -> {
                    alertView.dismiss();
                });
                alertView.show();
            }
        },this,true);
    }


    /**
     * Fetches the full account for the token stored during the reset, saves it, applies its locale
     * and opens MainActivity; 401 and 403 responses log the session out instead.
     */
    public void getAccountDetails() {
        // Shown again because the reset flow already hid the loader before the user confirmed the
        // notification.
        Loader.getInstance().show(this);
        // Rebuilt, so that the request carries the token stored after the reset.
        apiService = RestService.buildAPIService(this);
        apiService.getAccount().enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        User currentUser = response.body();
                        // The fetched user replaces the partial account saved from the reset
                        // response before MainActivity starts.
                        Utils.saveUser(currentUser, ForgotPasswordActivity.this);

                        //setLanguage before opening mainActivity

                        if (currentUser.getLocale()!= null) {
                            updateLanguage(currentUser.getLocale(), null, null);
                        }
                        Intent intent = new Intent(ForgotPasswordActivity.this, MainActivity.class);
                        intent.putExtra("from", "login");
                        // finish() removes this screen, so going back from MainActivity does not
                        // return to the password form.
                        startActivity(intent);
                        finish();

                    }
                } else {
                    // 401 and 403 clear the handshake properties and the JWT, overwrite the stored
                    // user with an empty User, and clear the locale data. LoginActivity is then
                    // opened with FLAG_ACTIVITY_CLEAR_TOP, so an existing LoginActivity in the
                    // task comes to the front and the activities above it are closed. Any other
                    // error code only hides the loader.
                    if (response.code() == ErrorType.UNAUTHORIZED || response.code() == ErrorType.FORBIDDEN) {
                        PartnerSecurityHandshakeService.getInstance().clearSecurityProperties();
                        Authentication.get().clearJwtToken();
                        Utils.saveUser(new User(), ForgotPasswordActivity.this);
                        LocaleHandler.getInstance().clearAll(ForgotPasswordActivity.this);

                        Intent intent = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();

                    }
                }
                // Runs on every onResponse path, including after finish() has been called above.
                Loader.getInstance().hide(ForgotPasswordActivity.this);
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // Network failures only print the stack trace and hide the loader; the user stays
                // on this screen with no message.
                t.printStackTrace();
                Loader.getInstance().hide(ForgotPasswordActivity.this);
            }
        });
    }


}
