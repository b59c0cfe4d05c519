/*
 * Scans QR and Code 39 barcodes with an embedded camera view, posts each decoded code to the
 * partner API together with the selected establishment, and lists the company's recent scans.
 * onCreate reads the establishment JSON, the company name and the company id from the launching
 * intent, then loads the history for that id. sendQRCode and scanHistory both rely on the comp_id
 * field set there. Each decoded result pauses the scanner and hides the viewfinder. The viewfinder
 * is shown and the scanner resumed after the scan request succeeds or after its result dialog is
 * dismissed, and a successful scan also reloads the history list.
 */
package nl.galralix.partnerapp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Arrays;
import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.adapters.VoucherAdapter;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.models.ErrorModel;
import nl.galralix.partnerapp.models.Establishments;
import nl.galralix.partnerapp.models.ScanModel;
import nl.galralix.partnerapp.models.ScanResponse;
import nl.galralix.partnerapp.models.VoucherResponse;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoucherCaptureActivity extends BaseActivity implements DecoratedBarcodeView.TorchListener, BarcodeCallback {
    /**
     * Camera preview and decoder in one view; it is paused in onPause and while a scan request is
     * handled, and resumed in onResume and after each request completes.
     */
    private DecoratedBarcodeView barcodeScannerView;
    PartnerEndPoint apiService;
    /**
     * Deserialised from the "selected" intent extra; its id, or its name when the id is null,
     * becomes the location sent with each scan.
     */
    Establishments establishments;
    TextView company_name;
    TextView estab_name;
    TextView estab_num;
    TextView estab_desc, exit, title_list;
    /**
     * Company id from the "comp_id" extra, passed as the second argument to voucherScan and to
     * scanHistory.
     */
    String comp_id;
    /**
     * Request code that onRequestPermissionsResult matches to start continuous decoding once the
     * camera permission is granted.
     */
    int PERMISSIONS_REQUEST_ACCESS_CAMERA = 1200;
    ListView list;
    TextView empty_view;
    /**
     * Replaced by a new adapter each time the history response holds at least one voucher.
     */
    VoucherAdapter voucherAdapter;
    private BeepManager beepManager;
    LinearLayout view_stats;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_scan);

        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner);
        company_name = findViewById(R.id.company_name);
        estab_num = findViewById(R.id.estab_num);
        estab_name = findViewById(R.id.estab_name);
        estab_desc = findViewById(R.id.estab_desc);
        list = findViewById(R.id.list);
        empty_view = findViewById(R.id.empty_view);
        exit = findViewById(R.id.exit);
        title_list = findViewById(R.id.title_list);

        exit.setText(getTranslation("6133.PartnerNative_scanning_editButton"));
        estab_name.setText(getTranslation("6134.PartnerNative_scanning_todayScanned"));
        title_list.setText(getTranslation("6135.PartnerNative_scanning_mostRecentScans"));

        barcodeScannerView.setTorchListener(this);
        // The viewfinder starts hidden and is first made visible by the handlers of a completed
        // scan request.
        barcodeScannerView.getViewFinder().setVisibility(View.INVISIBLE);
        apiService = RestService.buildAPIService(this);
        view_stats = findViewById(R.id.view_stats);

        // The decoder factory only tries these two formats, so other symbologies in view are not
        // reported to barcodeResult.
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
        barcodeScannerView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));


        exit.setText(getTranslation("6024.PartnerNative_scan_change_company"));
        title_list.setText(getTranslation("6026.PartnerNative_scan_recent_scans_title"));

        beepManager = new BeepManager(this);

        // Decoding starts here only if the permission is already held; otherwise
        // onRequestPermissionsResult starts it, and on denial nothing is decoded.
        if ((checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_ACCESS_CAMERA);
        } else {
            barcodeScannerView.decodeContinuous(VoucherCaptureActivity.this);
        }


        if (getIntent() != null) {
            if (getIntent().hasExtra("selected")) {
                Gson gson = new Gson();
                String json = getIntent().getStringExtra("selected");
                // Gson returns null for a null JSON string, and the header texts below are then
                // left unchanged.
                establishments = gson.fromJson(json, Establishments.class);

                String comp_name = getIntent().getStringExtra("comp_name");
                if (establishments != null) {
                    company_name.setText(comp_name);
                    estab_desc.setText(establishments.getName());
                    estab_name.setText(getTranslation("6025.PartnerNative_scan_overlay_title"));
                }
            }
            // The history is loaded right away so the list and count are filled before the first
            // scan.
            if (getIntent().hasExtra("comp_id")) {
                comp_id = getIntent().getStringExtra("comp_id");
                scanHistory(comp_id);
            }
            // Without the "show_back" extra the exit view keeps the visibility set in the layout.
            if (getIntent().hasExtra("show_back")) {
                boolean back = getIntent().getBooleanExtra("show_back", false);
                if (back) {
                    exit.setVisibility(View.VISIBLE);
                } else {
                    exit.setVisibility(View.GONE);
                }
            }
        }
        exit.setOnClickListener(view -> onBackPressed());

        view_stats.setOnClickListener(view -> startActivity(new Intent(this, StatisticalActivity.class)));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also resumes the camera if it was paused for a pending scan when the activity left
        // the foreground.
        barcodeScannerView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeScannerView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onTorchOn() {

    }

    @Override
    public void onTorchOff() {

    }

    public void switchFlashlight(View view) {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys the scanner view handles are consumed there; all others fall through to the
        // activity.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * Check if the device's camera has a Flashlight.
     *
     * @return true if flashlight is present.
     */
    private boolean hasFlash() {
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null when the request code is not the IntentIntegrator one,
        // so those results go to the superclass.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult != null) {
            if (scanResult.getContents() != null) {
                barcodeScannerView.pause();
                sendQRCode(scanResult.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Builds a ScanModel from the code and a location, then posts it asynchronously. For an
     * establishment with a null id and the name "Main hall", the location sent is "Main hall". The
     * callbacks decide when scanning restarts: at once on success, or after the user dismisses a
     * dialog.
     */
    public void sendQRCode(String code) {
        ScanModel scanModel = new ScanModel();
        scanModel.setCode(code);
        if (establishments.getId() != null) {
            scanModel.setLocation(establishments.getId());
        } else {
            scanModel.setLocation(establishments.getName());
        }
        apiService.voucherScan(scanModel, comp_id).enqueue(new Callback<ScanResponse>() {
            @Override
            public void onResponse(Call<ScanResponse> call, Response<ScanResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Shows the server's today count at once; the history reload below may
                        // replace it with its total.
                        estab_num.setText(response.body().getScannedToday());
                        // Reloading the history makes the voucher just scanned appear in the list.
                        scanHistory(comp_id);

                        barcodeScannerView.getViewFinder().setVisibility(View.VISIBLE);

                        barcodeScannerView.resume();
                    } else {

                        String title = getTranslation("6137.PartnerNative_scanning_scanNotSuccesFull_alertTitle");
                        // A successful status with no body is treated as a duplicate scan and
                        // reported with a fixed message text.
                        final CustomDialog alertDialog = new CustomDialog(VoucherCaptureActivity.this, title, "Deze voucher is al gescand");
                        alertDialog.setOnPostiveClick(getTranslation("6137.PartnerNative_scanning_scanNotSuccesFull_OkButton"), view -> {
                            alertDialog.dismiss();
                            barcodeScannerView.getViewFinder().setVisibility(View.VISIBLE);
                            barcodeScannerView.resume();

                        });
                        alertDialog.show();
                    }
                } else {
                    // On an error status, the scanner is paused and the viewfinder stays hidden
                    // until this dialog is dismissed.
                    if (response.errorBody() != null) {
                        try {
                            // The error body can be read only once; if reading or parsing throws,
                            // the exception is only recorded with Crashlytics and no dialog is
                            // shown.
                            ErrorModel errorModel = new Gson().fromJson(response.errorBody().string(), ErrorModel.class);
                            if (errorModel != null) {
                                final CustomDialog alertDialog = new CustomDialog(VoucherCaptureActivity.this, errorModel.getTitle(), errorModel.getDetail());
                                alertDialog.setOnPostiveClick(getTranslation("6137.PartnerNative_scanning_scanNotSuccesFull_OkButton"), view -> {
                                    alertDialog.dismiss();
                                    barcodeScannerView.getViewFinder().setVisibility(View.VISIBLE);
                                    barcodeScannerView.resume();
                                });
                                alertDialog.show();
                            }
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ScanResponse> call, Throwable t) {
                t.printStackTrace();
                String title = getTranslation("6137.PartnerNative_scanning_scanNotSuccesFull_alertTitle");
                // getLocalizedMessage can be null, so an empty message is passed to the dialog
                // instead.
                String message = t.getLocalizedMessage() != null ? t.getLocalizedMessage() : "";
                final CustomDialog alertDialog = new CustomDialog(VoucherCaptureActivity.this, title, message);
                alertDialog.setOnPostiveClick(getTranslation("6137.PartnerNative_scanning_scanNotSuccesFull_OkButton"), view -> {
                    alertDialog.dismiss();
                    barcodeScannerView.getViewFinder().setVisibility(View.VISIBLE);
                    barcodeScannerView.resume();
                });
                alertDialog.show();
            }
        });
    }

    /**
     * Fetches the company's scans and rebinds the list only when the response holds a non-empty
     * voucher list; an empty list, an error status or a failure leaves the previous list and count
     * on screen. When it is called after a scan, the total from this response replaces the today
     * count that sendQRCode set.
     */
    public void scanHistory(String comp_id) {
        apiService.scanHistory(comp_id).enqueue(new Callback<VoucherResponse>() {
            @Override
            public void onResponse(Call<VoucherResponse> call, Response<VoucherResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getEmbedded() != null) {
                            if (response.body().getEmbedded().getVouchers().size() > 0) {
                                voucherAdapter = new VoucherAdapter(VoucherCaptureActivity.this,
                                        response.body().getEmbedded().getVouchers());
                                list.setAdapter(voucherAdapter);
                                voucherAdapter.notifyDataSetChanged();
                                // getTotalItems is converted with String.valueOf before being
                                // shown.
                                estab_num.setText(String.valueOf(response.body().getTotalItems()));
                            }
                        }

                    }
                }

            }

            @Override
            public void onFailure(Call<VoucherResponse> call, Throwable t) {

            }
        });
    }


    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {

    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // The scanner is paused and the viewfinder hidden before the request is sent, so no
        // further code is decoded until the request's handlers resume it.
        if (result.getText() != null) {
            barcodeScannerView.setStatusText(result.getText());
            barcodeScannerView.pause();

            barcodeScannerView.getViewFinder().setVisibility(View.INVISIBLE);
            String QRCODE = result.getText();

            sendQRCode(QRCODE);

            // The beep plays once the request is queued, not when the server answers.
            beepManager.playBeepSoundAndVibrate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_CAMERA) {
            // An interrupted permission request yields an empty array, so the length is checked
            // before the first result is read.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Permission granted
                barcodeScannerView.decodeContinuous(VoucherCaptureActivity.this);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this activity's view inflation through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
