/*
 * Loads a file URL from the launching intent into a WebView, adding authentication, language,
 * device and handshake headers to that request. When the page starts a download, the WebView's
 * download listener passes it to FileDownloader, which saves it in the public Downloads directory.
 * A receiver registered in onCreate and unregistered in onDestroy waits for DownloadManager's
 * completion broadcast and shows a success dialog. FileWebClient shows an error dialog when the
 * server fails. On Android 9 and lower, write-storage permission must be granted before
 * downloadFile runs; if it is refused, the activity finishes, and the OK button on either dialog
 * also closes it.
 */
package nl.galralix.partnerapp.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.SharedPreferencesHelper;
import nl.galralix.partnerapp.security.services.PartnerSecurityHandshakeService;
import nl.galralix.partnerapp.utils.SupportedFeatures;
import nl.galralix.partnerapp.utils.authenticationHandler.Authentication;
import nl.galralix.partnerapp.utils.file.FileDownloader;

public class FileDownloaderActivity extends BaseActivity {

    /**
     * Intent extra read by getDownloadURL; when it is absent, the WebView is asked to load an
     * empty string.
     */
    public static final String FILE_URL_INTENT_KEY = "UrlData";

    @BindView(R.id.file_web_viewer)
    WebView webView;


    /**
     * Reacts to each download-complete broadcast it receives by showing the success dialog;
     * webView is only the source of the dialog's context.
     */
    private final BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        public void onReceive(Context ctxt, Intent intent) {
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            showDownloadDialog(webView, true);
        }
    };

    /**
     * Holds the id returned by FileDownloader.start for the latest download; it stays 0 until the
     * download listener fires.
     */
    private long downloadID = 0;
    /**
     * Request code sent with the permission request and matched again in
     * onRequestPermissionsResult.
     */
    private int PERMISSION_REQUEST_CODE = 1;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_downloader);
        ButterKnife.bind(this);
        // Context.RECEIVER_EXPORTED exists only from API 33 (TIRAMISU), so older releases use the
        // overload without a flags argument.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(onDownloadComplete,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(onDownloadComplete,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        // WRITE_EXTERNAL_STORAGE is only checked up to API 28. When it is missing, the early
        // return defers downloadFile to onRequestPermissionsResult; from API 29 the download
        // starts at once.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (!checkWritePermissions(this)) {
                askWritePermissions(this, PERMISSION_REQUEST_CODE);
                return;
            }
        }
        downloadFile();
    }

    /**
     * Returns true only when the permission is currently granted; a denied or not-yet-asked
     * permission returns false.
     */
    protected boolean checkWritePermissions(Context context) {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void askWritePermissions(final Activity activity, final int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }


    /**
     * Only the first result is read, because exactly one permission is requested. An empty array,
     * as from a cancelled request, counts as a denial and closes the activity.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final @NonNull String[] permissions,
                                           final @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadFile();
            } else {
                finish();
            }
        }
    }

    /**
     * The receiver is registered before the early return in onCreate, so there is always a
     * registration for this call to remove.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(onDownloadComplete);
    }

    /**
     * Installed by downloadFile. It reports server failures through showDownloadDialog(false),
     * whose OK button then finishes the activity.
     */
    public class FileWebClient extends WebViewClient {

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

            // Only 5xx statuses raise the dialog; a 404 or 401, for example, leaves the WebView
            // showing whatever page came back.
            if (errorResponse.getStatusCode() >= 500) {
                showDownloadDialog(view, false);
            }
            super.onReceivedHttpError(view, request, errorResponse);
        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            if (error.getErrorCode() >= 500) {
                showDownloadDialog(view, false);
            }
            super.onReceivedError(view, request, error);
        }
    }

    /**
     * Builds the request headers from the current session state, loads the download URL with them,
     * then attaches the error client and the download listener.
     */
    private void downloadFile() {

        String auth = Authentication.get().getAuthorizationHeader();
        String deviceId = SharedPreferencesHelper.get(SharedPreferencesHelper.DEVICE_ID_KEY, this);
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Authorization", auth);
        extraHeaders.put("Accept-Language",localeHandler.getSelectedLanguage());

        // Combines the OS release with a fixed app label; on Android 13 it starts with
        // "Android-13/".
        String userAgent = "Android-" + Build.VERSION.RELEASE + "/SDPartner-2.0.8+258";
        extraHeaders.put("User-Agent", userAgent);
        extraHeaders.put("X-Supports", SupportedFeatures.getSupportedFeatures());
        // X-Device-Id is only sent when a non-empty id has been stored; a null or "" value leaves
        // the header out.
        if (deviceId != null && !deviceId.isEmpty()) {
            extraHeaders.put("X-Device-Id", deviceId);
        }

        // The three security values are read from the handshake singleton at this moment; values
        // refreshed later are not picked up by this request.
        extraHeaders.put("x-one-time-key",PartnerSecurityHandshakeService.getInstance().getOneTimeKey());
        extraHeaders.put("x-handshake1",PartnerSecurityHandshakeService.getInstance().getHandshake1());
        extraHeaders.put("x-handshake2",PartnerSecurityHandshakeService.getInstance().getHandshake2());

        webView.loadUrl(getDownloadURL(), extraHeaders);
        FileWebClient fileWebClient = new FileWebClient();
        webView.setWebViewClient(fileWebClient);
        webView.setDownloadListener((url, agent, contentDisposition, mimetype, contentLength) -> {
            // The file name is cut out of Content-Disposition by removing the "inline; filename="
            // prefix and then every double quote. For example, inline; filename="invoice.pdf"
            // becomes invoice.pdf, while an "attachment; filename=..." header keeps its prefix in
            // the name.
            String filename  = contentDisposition.replace("inline; filename=", "");
            filename = filename.replace("\"", "");
            // Starts the download into Environment.DIRECTORY_DOWNLOADS with a completion
            // notification and keeps the returned id.
            downloadID = new FileDownloader(FileDownloaderActivity.this)
                    .setDownloadURL(url)
                    .notifyWhenFinish(true)
                    .setFileName(filename)
                    .setStorageDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .start();
        });
    }

    /**
     * Returns the URL extra, or "" when there is no intent or the extra is missing.
     */
    private String getDownloadURL() {
        return getIntent() != null && getIntent().getStringExtra(FILE_URL_INTENT_KEY) != null ? getIntent().getStringExtra(FILE_URL_INTENT_KEY) : "";
    }

    /**
     *
     * @param view  default view to use for alert getContext
     * @param isSuccess if true show popup with success info otherwise show error message
     */
    private void showDownloadDialog(@NonNull View view, Boolean isSuccess) {
        // Inflated with a null parent, because the AlertDialog becomes the container once setView
        // is called.
        View alertViewLayout = getLayoutInflater().inflate(R.layout.item_invoice_dialog, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getContext());
        dialogBuilder.setView(alertViewLayout);
        TextView alertTitle = alertViewLayout.findViewById(R.id.dialog_title);
        TextView alertMessage = alertViewLayout.findViewById(R.id.dialog_message);
        Button okButton = alertViewLayout.findViewById(R.id.ok_button);

        // isSuccess is a boxed Boolean, so a null argument would throw when it is unboxed here;
        // the callers in this class only pass the literals true and false.
        if (isSuccess) {
            alertTitle.setText(getTranslation("15265.PartnerNative_FactuurGedownloadAlertTitle"));
            alertMessage.setText(getTranslation("15266.PartnerNative_FactuurGedownloadAlertMessage"));
        } else {
            alertTitle.setText(getTranslation("10258.PartnerNative_ScanHistoryAlertTitle"));
            alertMessage.setText(getTranslation("10260.PartnerNative_ScanHistoryAlertMessage"));
        }
        okButton.setText(getTranslation("7149.PartnerNative_dialogButtonOK"));
        final AlertDialog dialog = dialogBuilder.create();
        // A transparent window background removes the default dialog frame, so only the inflated
        // layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps are ignored; the OK button is the only way out, and it also
        // finishes the activity.
        dialog.setCancelable(false);
        dialog.show();
        alertViewLayout.findViewById(R.id.ok_button).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
    }


}
