/*
 * Builds the dialog from translated texts, then installs a handler that checks the address format
 * before any network work starts. For a valid address the flow is: show the loader, fetch a fresh
 * server key, read the refresh SecurityData, send the reset request with its key and handshake
 * values, and hide the loader whatever the outcome. A successful response closes this dialog and
 * may open a CustomDialog with the first notification. A server error keeps this dialog open and
 * shows the error's detail, or a translated fallback, under the field.
 */
package nl.galralix.partnerapp.dialog;

import android.content.Context;
import android.util.Patterns;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.ErrorModel;
import nl.galralix.partnerapp.models.LoginModel;
import nl.galralix.partnerapp.models.LoginResponse;
import nl.galralix.partnerapp.models.Notification;
import nl.galralix.partnerapp.security.interfaces.SecurityRequestCallback;
import nl.galralix.partnerapp.security.models.SecurityData;
import nl.galralix.partnerapp.security.services.PartnerSecurityHandshakeService;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Input dialog that asks for the account's e-mail address and requests a password reset mail
 * (POST auth/reset/). The server's first notification is shown when the request succeeds; an
 * error is shown under the field.
 */
public class ForgotPasswordDialog extends CustomInputDialog {

    /**
     * Kept so that the loader, the REST service and the follow-up alert can use the context after
     * the constructor has returned.
     */
    private Context context;

    public ForgotPasswordDialog(@NonNull Context context) {
        super(context,
                Utils.getTranslation("6098.PartnerNative_forgotPassword_modal_title"),
                Utils.getTranslation("6099.PartnerNative_forgotPassword_modal_message"),
                Utils.getTranslation("6106.PartnerNative_forgotPassword_modal_buttonBack"),
                Utils.getTranslation("6105.PartnerNative_forgotPassword_modal_buttonSend"),
                Utils.getTranslation("6100.PartnerNative_forgotPassword_modal_placeholder"));
        this.context = context;

        addCompletionHandler(new CustomInputDialogHandler() {
            @Override
            public void cancelButtonPressed() {
                // CustomInputDialog closes itself.
            }

            @Override
            public void actionButtonPressed(String input) {
                // Patterns.EMAIL_ADDRESS checks only the format of the address; whether it belongs
                // to an account is left to the server. Empty input fails the match and shows the
                // error without sending a request.
                if (Patterns.EMAIL_ADDRESS.matcher(input).matches()) {
                    resetPassword(input);
                } else {
                    setError(Utils.getTranslation("6102.PartnerNative_forgotPassword_modal_errorEmail_subline"));
                }
            }
        });
    }

    /**
     * The reset call needs the one-time key and handshakes of a fresh server key, as
     * ForgotPasswordActivity#changePassword does.
     */
    private void resetPassword(String email) {
        LoginModel loginModel = new LoginModel();
        loginModel.setEmail(email);

        // The loader is shown before the key exchange starts, and each completion path below hides
        // it again.
        Loader.getInstance().show(context);
        PartnerSecurityHandshakeService.getInstance().retrieveServerKey(new SecurityRequestCallback() {
            @Override
            public void onSucceed() {
                // The refresh data is read only inside onSucceed, where it holds the values for
                // the key that was just retrieved.
                SecurityData data = PartnerSecurityHandshakeService.getInstance().getRefreshData();
                // The body carries only the e-mail address; the one-time key, both handshakes and
                // the verification value go as separate arguments.
                RestService.buildAPIService(context).resetPassword(loginModel, data.getOneTimeKey(), data.getHandshake1(), data.getHandshake2(), data.getVerification()).enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        Loader.getInstance().hide(context);
                        if (response.isSuccessful() && response.body() != null) {
                            // Any successful response with a body closes the input dialog. The
                            // alert appears only when the body has at least one notification, and
                            // only the first one is shown.
                            dismiss();
                            if (response.body().getEmbedded() != null && response.body().getEmbedded().getNotifications() != null
                                    && response.body().getEmbedded().getNotifications().size() > 0) {
                                Notification notification = response.body().getEmbedded().getNotifications().get(0);
                                CustomDialog alertView = new CustomDialog(context, notification.getTitle(), notification.getMessage());
                                alertView.setOnPostiveClick(Utils.getTranslation("6101.PartnerNative_forgotPassword_modal_buttonOk"), v -> alertView.dismiss());
                                alertView.show();
                            }
                        } else if (response.errorBody() != null) {
                            try {
                                // The error body is read once as a string. If it is not JSON that
                                // Gson can parse, the exception is recorded to Crashlytics and the
                                // field gets no message.
                                ErrorModel errorModel = new Gson().fromJson(response.errorBody().string(), ErrorModel.class);
                                // Example: an error body of {"detail":"Unknown address"} shows
                                // "Unknown address" under the field, while a body without detail
                                // shows the translated fallback.
                                setError(errorModel != null && errorModel.getDetail() != null ? errorModel.getDetail()
                                        : Utils.getTranslation("6103.PartnerNative_forgotPassword_modal_errorEmail_modalMessage"));
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        // A network failure only hides the loader; the dialog stays open with the
                        // entered address in place, so the user can try again.
                        Loader.getInstance().hide(context);
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                // If the server key cannot be retrieved, no reset request is sent; the loader is
                // hidden and the dialog stays open.
                Loader.getInstance().hide(context);
            }
        }, context, true);
    }
}
