/*
 * Opens a screen from a link. The server first resolves the link; on a usable answer, dispatch
 * switches on the action to start an activity, select a bottom tab, pick a company or run the chat
 * check. A refused answer goes through showError, which parses the error body as ErrorModel and
 * shows its title and detail, while a call that gets no answer shows the global error dialog. The
 * activation action first fetches a server key through PartnerSecurityHandshakeService and only
 * then calls the activation endpoint with the handshake data. The handler holds no state itself
 * but writes the reservation link and the invoice company into static fields of other classes.
 */
package nl.galralix.partnerapp.utils.handlers;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.activity.BaseActivity;
import nl.galralix.partnerapp.activity.ForgotPasswordActivity;
import nl.galralix.partnerapp.activity.InvoiceActivity;
import nl.galralix.partnerapp.activity.ScannerActivity;
import nl.galralix.partnerapp.constant.DeepLinkAction;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.AuthenticateAccountRequest;
import nl.galralix.partnerapp.models.CompanySelectKey;
import nl.galralix.partnerapp.models.CompanySelectRole;
import nl.galralix.partnerapp.models.CompanySelectType;
import nl.galralix.partnerapp.models.DeepLinkResponse;
import nl.galralix.partnerapp.models.ErrorModel;
import nl.galralix.partnerapp.models.LinkRequest;
import nl.galralix.partnerapp.models.User;
import nl.galralix.partnerapp.models.deeplink.AuthenticateAccount;
import nl.galralix.partnerapp.models.deeplink.Data;
import nl.galralix.partnerapp.models.deeplink.ReservationDetailsDeepLink;
import nl.galralix.partnerapp.security.interfaces.SecurityRequestCallback;
import nl.galralix.partnerapp.security.models.SecurityData;
import nl.galralix.partnerapp.security.services.PartnerSecurityHandshakeService;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.view.genericDialog.GlobalErrorDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles Deep Links: the server resolves a link (POST /deeplink/) into one of the actions of
 * DeepLinkAction with its data, and the matching screen opens.
 */
public class DeepLinkHandler {

    /**
     * Returns at once, and the answer is handled in the enqueued callback. On Android, Retrofit
     * delivers callbacks on the main thread, so dispatch can start activities and show dialogs
     * directly.
     */
    public static void open(final BaseActivity activity, final String link) {
        RestService.buildAPIService(activity).
                getDeepLink(new LinkRequest(link)).
                enqueue(new Callback<DeepLinkResponse>() {
                    @Override
                    public void onResponse(Call<DeepLinkResponse> call, Response<DeepLinkResponse> response) {
                        // A 2xx status with an empty body also goes to showError, which shows
                        // nothing when there is no error body.
                        if (response.isSuccessful() && response.body() != null) {
                            dispatch(activity, response.body());
                        } else {
                            showError(activity, response);
                        }
                    }

                    @Override
                    public void onFailure(Call<DeepLinkResponse> call, Throwable t) {
                        // Reached when no HTTP answer can be used at all, for example on a lost
                        // connection or a body that cannot be converted.
                        GlobalErrorDialog.show(activity);
                    }
                });
    }

    /**
     * Each case reads only its own part of data; an action that matches no case does nothing.
     */
    private static void dispatch(final BaseActivity activity, DeepLinkResponse deepLink) {
        Data data = deepLink.getData();
        switch (deepLink.getAction()) {
            case DeepLinkAction.RESET_PASSWORD:
                Intent reset = new Intent(activity, ForgotPasswordActivity.class);
                // The extras are keyed "reset" and "ref", so the receiving screen must read the
                // same keys.
                reset.putExtra("reset", data.getPasswordReset().getReset());
                reset.putExtra("ref", data.getPasswordReset().getRef());
                activity.startActivity(reset);
                break;
            case DeepLinkAction.ACTIVATE_ACCOUNT:
                activateAccount(activity, data.getAccountActivate());
                break;
            case DeepLinkAction.AUTHENTICATE:
                // The scanner's connection flow, with the code the scan would read.
                Intent connect = new Intent(activity, ScannerActivity.class);
                connect.putExtra("code", data.getAuthenticate().getAuthCode());
                activity.startActivity(connect);
                break;
            case DeepLinkAction.RESERVATION_DETAILS:
                // The reservations tab opens the company, day and reservation of the link.
                ReservationDetailsDeepLink.Companion.setCurrent(data.getReservationDetailsDeepLink());
                showTab(activity, R.id.navigation_reservations);
                break;
            case DeepLinkAction.PAYMENTS:
                // The invoice screen opens only after the user picks a partner company. The
                // helper, name and id of that company are written to InvoiceActivity's static
                // fields before the start, and the intent itself carries only the deeplink flag.
                activity.selectCompany(CompanySelectRole.PARTNER, CompanySelectType.COMPANY, CompanySelectKey.INVOICES, companySelectResult -> {
                    InvoiceActivity.companySelectHelper = companySelectResult.getCompanySelectHelper();
                    InvoiceActivity.companyName = companySelectResult.getCompanyEstablishment().getCompany().getName();
                    InvoiceActivity.companyId = companySelectResult.getCompanyEstablishment().getCompany().getId();
                    Intent invoice = new Intent(activity, InvoiceActivity.class);
                    invoice.putExtra("deeplink", true);
                    activity.startActivity(invoice);
                });
                break;
            case DeepLinkAction.CHAT:
                ChatMessagingHandler.checkUnReadMessageAndLaunchChatView(activity);
                break;
            case DeepLinkAction.DASHBOARD:
                showTab(activity, R.id.navigation_home);
                break;
        }
    }

    /**
     * A tab of the main screen. The login screen has none: a reservation link followed there is
     * kept in ReservationDetailsDeepLink.current for the reservations tab after the login.
     */
    private static void showTab(Activity activity, int tab) {
        // On a screen without this navigation view, findViewById returns null and the tab change
        // is skipped.
        BottomNavigationView tabs = activity.findViewById(R.id.navigationView);
        if (tabs != null) tabs.setSelectedItemId(tab);
    }

    /**
     * The activation call needs the one-time key and handshakes of a fresh server key, as the
     * login does; the server's first notification tells the result.
     */
    private static void activateAccount(final Activity activity, AuthenticateAccount link) {
        // The ref and the code are copied straight from the activation data of the link.
        AuthenticateAccountRequest request = new AuthenticateAccountRequest();
        request.setRef(link.getRef());
        request.setCode(link.getCode());

        // The activation request is sent only from onSucceed, after the key exchange has finished;
        // a failed exchange shows the global error and makes no activation call.
        PartnerSecurityHandshakeService.getInstance().retrieveServerKey(new SecurityRequestCallback() {
            @Override
            public void onSucceed() {
                // The refresh data is read only inside onSucceed, so its one-time key, its two
                // handshake values and its verification are taken after the exchange completed.
                SecurityData data = PartnerSecurityHandshakeService.getInstance().getRefreshData();
                RestService.buildAPIService(activity).activateAuthentication(request, data.getOneTimeKey(), data.getHandshake1(), data.getHandshake2(), data.getVerification()).enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // Only the first notification is shown. A successful activation
                            // without notifications shows no dialog at all.
                            if (response.body().get_embedded() != null && response.body().get_embedded().getNotifications() != null
                                    && response.body().get_embedded().getNotifications().size() > 0) {
                                CustomDialog dialog = new CustomDialog(activity, response.body().get_embedded().getNotifications().get(0));
                                // The only button of the dialog closes it; its label is the
                                // translated OK text.
                                dialog.setOnPostiveClick(Utils.getTranslation("6214.PartnerNative_alert_OkButton"), v -> dialog.dismiss());
                            }
                        } else {
                            // A refused activation shows the same server title and detail dialog
                            // as a refused link.
                            showError(activity, response);
                        }
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        GlobalErrorDialog.show(activity);
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                GlobalErrorDialog.show(activity);
            }
        }, activity, true);
    }

    /**
     * The server's title and detail of a refused link or activation.
     */
    private static void showError(Activity activity, Response<?> response) {
        // Without an error body there is nothing to show, so the method returns silently.
        if (response.errorBody() == null) return;
        try {
            // string() consumes the response body, so it can be read only once. A body that is not
            // valid JSON, or any other failure here, is recorded in Crashlytics instead of shown.
            ErrorModel errorModel = new Gson().fromJson(response.errorBody().string(), ErrorModel.class);
            // The title and the detail come from the APIError fields that ErrorModel inherits.
            CustomDialog dialog = new CustomDialog(activity, errorModel.getTitle(), errorModel.getDetail());
            dialog.setOnPostiveClick(Utils.getTranslation("6214.PartnerNative_alert_OkButton"), v -> dialog.dismiss());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
