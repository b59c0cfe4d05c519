/*
 * Links the app to an account through a connection code, taken either from the "code" extra or
 * from a QR scan. Without the extra, onCreate requests camera permission if needed and starts the
 * scan with CustomScannerActivity. The scan result comes back in onActivityResult, which passes
 * the contents to registerConnection. On success, registerConnection saves an activation flag and,
 * when notifications exist, calls getAccountDetails. That method stores the user, applies its
 * locale and opens MainActivity for users whose types lack "consumer". The activity finishes after
 * each registration outcome, but when an error dialog is shown it waits until the dialog closes.
 */
package nl.galralix.partnerapp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.ConnectionModel;
import nl.galralix.partnerapp.models.ErrorModel;
import nl.galralix.partnerapp.models.User;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScannerActivity extends BaseActivity {

    /**
     * Request code matched in onRequestPermissionsResult to recognise this camera permission
     * request.
     */
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;

    PartnerEndPoint apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = RestService.buildAPIService(this);
        // A deep link (authenticate) hands over the code that a scan would read.
        if (getIntent().hasExtra("code")) {
            registerConnection(getIntent().getStringExtra("code"));
            // Returning here skips the permission request and the scanner entirely.
            return;
        }
        if (!checkPermissions()) {
            requestPermissions();
        }
        IntentIntegrator intentIntegrator = new IntentIntegrator(this);
        intentIntegrator.setCaptureActivity(CustomScannerActivity.class);

        // The scan starts right after the permission request is issued, without waiting for its
        // result.
        intentIntegrator.initiateScan();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only a successful scan is sent, and the activity finishes once the answer is in;
        // otherwise it finishes at once.
        if (resultCode == RESULT_OK) {
            IntentResult scanner = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
            registerConnection(scanner.getContents());
        } else {
            finish();
        }
    }


    /**
     * Registers the scanned code. On success it marks activation as complete and, if there is a
     * notification, loads the account using the first notification's title and message. On an
     * error body it shows the server's error and finishes once that is closed, otherwise at once.
     */
    public void registerConnection(String code) {

        apiService.registerConnection(code).enqueue(new Callback<ConnectionModel>() {
            @Override
            public void onResponse(Call<ConnectionModel> call, Response<ConnectionModel> response) {
                if (response.isSuccessful()) {
                    // Stored as the string "true", not a boolean.
                    Utils.save("activation_complete", "true", ScannerActivity.this);

                    if (response.body().get_embedded() != null) {
                        if (response.body().get_embedded().getNotifications() != null && response.body().get_embedded().getNotifications().size() > 0) {
                            // Only the first notification is used; its title and message become
                            // the MainActivity extras.
                            getAccountDetails(response.body().get_embedded().getNotifications().get(0).getTitle(), response.body().get_embedded().getNotifications().get(0).getMessage());
                        }

                    }
                } else {
                    if (response.errorBody() != null) {
                        try {
                            // Reading errorBody().string() consumes the body. A body that cannot
                            // be read or parsed is recorded in Crashlytics and falls through to
                            // finish().
                            ErrorModel errorModel = new Gson().fromJson(response.errorBody().string(), ErrorModel.class);
                            CustomDialog customDialog = new CustomDialog(ScannerActivity.this, errorModel.getTitle(), errorModel.getDetail());
                            customDialog.setOnPostiveClick(getString(R.string.ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    customDialog.dismiss();
                                }
                            });
                            // Finishing on dismiss covers the OK button and any other way the
                            // dialog closes.
                            customDialog.setOnDismissListener(dialog -> finish());
                            customDialog.show();
                            // Skips the finish() below, so the activity stays open behind the
                            // dialog until it is dismissed.
                            return;
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    } else {
                        Log.e("here", "null");
                    }
                }
                // Also reached right after getAccountDetails is enqueued on success, so that
                // request's callback runs while this activity is already finishing.
                finish();
            }

            @Override
            public void onFailure(Call<ConnectionModel> call, Throwable t) {
                t.printStackTrace();
                finish();
            }
        });
    }


    /**
     * Return the current state of the permissions needed.
     */
    private boolean checkPermissions() {
        int permissionState = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        // True only when the camera permission is currently granted.
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The permission is requested whether or not a rationale should be shown.
     */
    private void requestPermissions() {
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.CAMERA);

        if (shouldProvideRationale) {
            Log.e("her", "Displaying permission rationale to provide additional context.");
        } else {
            Log.e("here", "Requesting permission");
        }
        ActivityCompat.requestPermissions(ScannerActivity.this,
                new String[]{Manifest.permission.CAMERA},
                REQUEST_PERMISSIONS_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        Log.e("here", "onRequestPermissionResult");
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            // An empty result array means the request was interrupted. A grant or denial is not
            // acted on here.
            if (grantResults.length <= 0) {
                Log.e("here", "User interaction was cancelled.");
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    /**
     * The title and description are carried through to MainActivity as extras, together with from
     * set to "scanner". A 401 or 403 logs the user out. Other error codes and network failures are
     * left without any action.
     */
    public void getAccountDetails(String title, String description) {
        apiService.getAccount().enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful()) {

                    if (response.body() != null) {
                        User user = response.body();
                        Utils.saveUser(user, ScannerActivity.this);

                        if (user.getLocale() != null) {
                            // updateLanguage is called only when the account carries a locale; the
                            // other two arguments are passed as null.
                            updateLanguage(user.getLocale(), null, null);
                        }

                        // getTypes() is dereferenced directly, so the account must include a types
                        // list. Accounts with "consumer" are saved but not navigated anywhere.
                        if (!user.getTypes().contains("consumer")) {
                            Intent intent = new Intent(ScannerActivity.this, MainActivity.class);
                            intent.putExtra("from", "scanner");
                            intent.putExtra("title", title);
                            intent.putExtra("description", description);
                            startActivity(intent);
                        }
                    }
                } else {
                    if (response.code() == 401 || response.code() == 403) {
                        Utils.logout(ScannerActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
