package nl.galralix.partnerapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.databinding.ActivityRegisterBinding;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.dialog.ForgotPasswordDialog;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.ErrorModel;
import nl.galralix.partnerapp.models.ErrorType;
import nl.galralix.partnerapp.models.LoginModel;
import nl.galralix.partnerapp.models.LoginResponse;
import nl.galralix.partnerapp.models.User;
import nl.galralix.partnerapp.security.interfaces.SecurityRequestCallback;
import nl.galralix.partnerapp.security.models.SecurityData;
import nl.galralix.partnerapp.security.services.PartnerSecurityHandshakeService;
import nl.galralix.partnerapp.services.PushNotificationService;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.authenticationHandler.Authentication;
import nl.galralix.partnerapp.utils.handlers.DeepLinkHandler;
import nl.galralix.partnerapp.utils.localeHandler.interfaces.OnLanguageUpdateCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher. A logged-in user goes straight on to MainActivity; otherwise the login form runs
 * the handshake and POST auth/, stores the user and the token, and routes by account state and
 * type. The push extras target and value are handed on to MainActivity; a link that comes while
 * logged out is followed here.
 */
public class LoginActivity extends BaseActivity {

    ActivityRegisterBinding binding;
    String target;
    String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // target and value stay null when there is no push. Both are passed on to MainActivity
        // either way.
        if (getIntent() != null) {
            target = getIntent().getStringExtra(PushNotificationService.TARGET_KEY);
            value = getIntent().getStringExtra(PushNotificationService.VALUE_KEY);
        }

        if (Authentication.get().isUserTokenSet()) {
            openMainActivity();
            // No form is built on this path, and binding stays null.
            return;
        }

        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Set from the stored translations first, and set again when a fresh set arrives.
        setTexts();
        // A logout deletes the stored translations and marks the language as not set: they are
        // loaded again, and the texts set once they arrive.
        if (!localeHandler.isLanguageSet(this)) {
            updateTranslationString(new OnLanguageUpdateCallback() {
                @Override
                public void onLanguageUpdated() {
                    localeHandler.setIsLanguageSet(true, LoginActivity.this);
                    setTexts();
                }

                @Override
                public void onLanguageUpdateFailed(String error) {
                }
            }, null);
        }

        binding.forgot.setOnClickListener(v -> showForgotPasswordDialog());

        binding.registerButton.setOnClickListener(v -> {
            // The email is trimmed but the password is sent exactly as typed, spaces included.
            String email = binding.email.getText().toString().trim();
            String password = binding.password.getText().toString();
            // An empty field is refused here, before any request is made.
            if (Utils.isEmpty(email) || Utils.isEmpty(password)) {
                CustomDialog alertView = new CustomDialog(LoginActivity.this, getTranslation("6104.PartnerNative_forgotPassword_modal_errorEmail_modalTitle"),
                        getTranslation("6103.PartnerNative_forgotPassword_modal_errorEmail_modalMessage"));
                alertView.setOnPostiveClick(getTranslation("6101.PartnerNative_forgotPassword_modal_buttonOk"), v1 -> alertView.dismiss());
                alertView.show();
            } else {
                login(email, password);
            }
        });

        // A link opened while logged out (a password reset, an activation) is followed here
        // rather than handed on to the main screen after the login.
        if (PushNotificationService.DEEP_LINK.equals(target)) {
            DeepLinkHandler.open(this, value);
            // Cleared so openMainActivity doesn't hand the same link to MainActivity after the
            // login.
            target = null;
        }
    }

    private void setTexts() {
        binding.email.setHint(getTranslation("6093.PartnerNative_login_placeholder_email"));
        binding.password.setHint(getTranslation("6094.PartnerNative_login_placeholder_password"));
        binding.forgot.setText(getTranslation("6095.PartnerNative_login_button_forgotPassword"));
        binding.registerButton.setText(getTranslation("6097.PartnerNative_login_button_login"));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void showForgotPasswordDialog() {
        ForgotPasswordDialog alertViewForgot = new ForgotPasswordDialog(LoginActivity.this);
        alertViewForgot.setCancelable(true);
        alertViewForgot.show();
    }

    /**
     * A fresh server key is fetched first, because POST auth/ needs the one-time key, both
     * handshakes and the verification value from that refresh.
     */
    public void login(String email, String password) {
        // Every path that ends the login without leaving this screen hides the progress again.
        binding.progressbar.setVisibility(View.VISIBLE);

        LoginModel loginModel = new LoginModel();
        loginModel.setEmail(email);
        loginModel.setPassword(password);

        PartnerSecurityHandshakeService.getInstance().retrieveServerKey(new SecurityRequestCallback() {
            @Override
            public void onSucceed() {
                SecurityData data = PartnerSecurityHandshakeService.getInstance().getRefreshData();
                // Built here, after the handshake stored the device id it sends.
                RestService.buildAPIService(LoginActivity.this).auth(loginModel, data.getOneTimeKey(), data.getHandshake1(), data.getHandshake2(), data.getVerification()).enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        // A success without an embedded account lands here too. Its errorBody is
                        // null, so showError falls back to the generic message.
                        if (response.isSuccessful() && response.body() != null && response.body().getEmbedded() != null) {
                            User user = response.body().getEmbedded().getAccount();
                            Utils.saveUser(user, LoginActivity.this);
                            // The user and token are stored for every account type, including
                            // those sent on to activation.
                            Authentication.get().setJwtToken(response.body().getToken());
                            continueLogin(user);
                        } else {
                            binding.progressbar.setVisibility(View.GONE);
                            showError(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        binding.progressbar.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                binding.progressbar.setVisibility(View.GONE);
            }
        }, this, true);
    }

    /**
     * A not yet enabled account waits for its activation; partner and employee accounts load their
     * account details and go on to MainActivity; consumers and any other type go to
     * ActivationActivity.
     */
    private void continueLogin(User user) {
        // Checked first, so an account that isn't enabled goes to polling whatever its type.
        if (!user.isAccountEnabled()) {
            binding.progressbar.setVisibility(View.GONE);
            startActivity(new Intent(this, ActivationPollingActivity.class));
            finish();
        } else if (user.getTypes().contains(getString(R.string.partner)) || user.getTypes().contains(getString(R.string.employee))) {
            // The progress stays visible here; getAccountDetails hides it when its answer comes.
            getAccountDetails();
        } else {
            binding.progressbar.setVisibility(View.GONE);
            startActivity(new Intent(this, ActivationActivity.class));
            finish();
        }
    }

    /**
     * A wrong password offers the forgot-password dialog; other errors show the server's title and
     * detail, or the generic message when the body can't be read.
     */
    private void showError(Response<LoginResponse> response) {
        ErrorModel errorModel = null;
        try {
            // Only a failed response carries an errorBody. Without one, errorModel stays null and
            // the generic message shows.
            if (response.errorBody() != null) {
                // A body that can't be read or parsed is recorded and leaves errorModel null. Gson
                // also gives null for an empty body.
                errorModel = new Gson().fromJson(response.errorBody().string(), ErrorModel.class);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // The error code is compared ignoring case.
        if (errorModel != null && ErrorType.INCORRECT_PASSWORD.equalsIgnoreCase(errorModel.getCode())) {
            CustomDialog alertView = new CustomDialog(LoginActivity.this, getTranslation("8032.PartnerNative_incorrectPasswordTitle"),
                    getTranslation("8035.PartnerNative_incorrectPasswordMessage"));
            alertView.setOnPostiveClick(getTranslation("6105.PartnerNative_forgotPassword_modal_buttonSend"), v -> {
                alertView.dismiss();
                showForgotPasswordDialog();
            });
            alertView.setOnNegativeClick(getTranslation("8029.PartnerNative_partnerNativeButtonTryAgain"), v -> alertView.dismiss());
            alertView.show();
        } else if (errorModel != null) {
            CustomDialog alertView = new CustomDialog(LoginActivity.this, errorModel.getTitle(), errorModel.getDetail());
            alertView.setOnPostiveClick(getTranslation("6101.PartnerNative_forgotPassword_modal_buttonOk"), v -> alertView.dismiss());
            alertView.show();
        } else {
            CustomDialog alertView = new CustomDialog(LoginActivity.this, getTranslation("6104.PartnerNative_forgotPassword_modal_errorEmail_modalTitle"),
                    getTranslation("6103.PartnerNative_forgotPassword_modal_errorEmail_modalMessage"));
            alertView.setOnPostiveClick(getTranslation("6101.PartnerNative_forgotPassword_modal_buttonOk"), v -> alertView.dismiss());
            alertView.show();
        }
    }

    /**
     * Stores the fetched user and applies its locale before opening MainActivity, so the main
     * screen starts in the user's language.
     */
    public void getAccountDetails() {
        // Built after the token was stored, so the request carries it.
        RestService.buildAPIService(this).getAccount().enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                binding.progressbar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    User currentUser = response.body();
                    Utils.saveUser(currentUser, LoginActivity.this);
                    // Without a locale, the app keeps its current language.
                    if (currentUser.getLocale() != null) {
                        updateLanguage(currentUser.getLocale(), null, null);
                    }
                    openMainActivity();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                binding.progressbar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Without a push, target and value are null, and MainActivity then opens the first unread chat
     * instead.
     */
    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("from", "login");
        intent.putExtra(PushNotificationService.TARGET_KEY, target);
        intent.putExtra(PushNotificationService.VALUE_KEY, value);
        startActivity(intent);
        // Finished so Back from the main screen doesn't return to the login.
        finish();
    }
}
