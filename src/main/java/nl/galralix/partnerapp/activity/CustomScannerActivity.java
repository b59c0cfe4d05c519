/*
 * Hosts an embedded barcode scanner whose camera and decoding are run by a CaptureManager bound to
 * the DecoratedBarcodeView from the layout. onCreate configures the manager from the launching
 * intent, starts decoding and limits the decoder to QR and three linear formats. Every later
 * lifecycle callback is forwarded to that same manager, so the camera follows the activity's
 * state. registerConnection is a separate path: it sends a reference code to the partner API and,
 * when the server rejects it, shows the server's error title and detail in a dialog.
 */
package nl.galralix.partnerapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Arrays;
import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.models.ConnectionModel;
import nl.galralix.partnerapp.models.ErrorModel;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomScannerActivity extends AppCompatActivity implements DecoratedBarcodeView.TorchListener {

    ImageView back;

    PartnerEndPoint apiService;

    /**
     * Created in onCreate and used by every lifecycle override, so those callbacks rely on
     * onCreate having run first.
     */
    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_custom_scanner);

        apiService = RestService.buildAPIService(this);

        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner);
        back = findViewById(R.id.back);

        barcodeScannerView.setTorchListener(this);

        capture = new CaptureManager(this, barcodeScannerView);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        // Decoding starts here, before the format list below replaces the decoder factory; the
        // view then decodes with that list.
        capture.decode();
        // The library's viewfinder overlay is hidden, so no scanning frame is drawn over the
        // camera preview.
        barcodeScannerView.getViewFinder().setVisibility(View.INVISIBLE);

        List<BarcodeFormat> formats = Arrays.asList(
                BarcodeFormat.QR_CODE,
                BarcodeFormat.CODE_39,
                BarcodeFormat.CODE_93,
                BarcodeFormat.CODE_128
        );

        // Replaces any decoder the intent configured, so only QR_CODE, CODE_39, CODE_93 and
        // CODE_128 are recognised; other symbologies in view are ignored.
        barcodeScannerView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));

        back.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming and pausing the manager opens and releases the camera along with the activity,
        // so the camera is not held while another screen is in front.
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets each key press first; only keys it does not consume reach the
        // default activity handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    public void switchFlashlight(View view) {

    }

    @Override
    public void onTorchOn() {

    }

    @Override
    public void onTorchOff() {

    }

    private boolean hasFlash() {
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void registerConnection(String refCode) {
        // The call is queued and returns at once, and the callback runs later; a successful
        // response is not acted on here.
        apiService.registerConnection(refCode)
                .enqueue(new Callback<ConnectionModel>() {
                    @Override
                    public void onResponse(Call<ConnectionModel> call, Response<ConnectionModel> response) {
                        if (!response.isSuccessful()) {
                            // The error body can be read only once, so it is read and parsed in
                            // one step. An empty body parses to null, and a null result or any
                            // read or parse error ends in the catch and goes to Crashlytics
                            // instead of a dialog.
                            if (response.errorBody() != null) {
                                try {
                                    ErrorModel error = new Gson().fromJson(response.errorBody().string(), ErrorModel.class);
                                    CustomDialog customDialog = new CustomDialog(CustomScannerActivity.this, error.getTitle(), error.getDetail());
                                    customDialog.setOnPostiveClick(getString(R.string.ok), v -> {
                                        customDialog.dismiss();
                                    });
                                    customDialog.show();
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                }
                            } else {
                                Log.e("here", "null");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ConnectionModel> call, Throwable t) {
                        // Network failures such as no connection or a timeout are only printed, so
                        // the user sees no message for them.
                        t.printStackTrace();
                    }
                });
    }


    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context routes this activity's view inflation through ViewPump before
        // any view is created.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }
}
