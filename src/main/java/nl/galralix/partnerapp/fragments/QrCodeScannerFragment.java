/*
 * Runs continuous camera scanning for one chosen establishment and submits each decoded code, or a
 * code typed into a dialog, as a voucher scan through the host MainActivity's shared
 * ScanViewModel. Two observers attached when the view is built receive every scan result and
 * scan-history update, refreshing the today counter and the recent-scans list. A decoded code
 * pauses the camera, goes through sendQRCode and voucherScan, and the camera resumes either 1400
 * ms after a success or when the error dialog is dismissed. Screen arguments come from
 * ScannerFragment.openScanner, and the action bar is hidden while the fragment is resumed and
 * shown again on stop or destroy.
 */
package nl.galralix.partnerapp.fragments;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.camera.CameraSettings;

import java.util.Arrays;
import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.activity.FileDownloaderActivity;
import nl.galralix.partnerapp.activity.MainActivity;
import nl.galralix.partnerapp.activity.StatisticalActivity;
import nl.galralix.partnerapp.adapters.VoucherAdapter;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.dialog.CustomInputDialog;
import nl.galralix.partnerapp.dialog.CustomInputDialogHandler;
import nl.galralix.partnerapp.models.Establishments;
import nl.galralix.partnerapp.models.ScanModel;
import nl.galralix.partnerapp.models.ScanResponse;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.services.ResultHandler;
import nl.galralix.partnerapp.utils.Resource;
import nl.galralix.partnerapp.viewmodels.ScanViewModel;

public class QrCodeScannerFragment extends BaseFragment implements DecoratedBarcodeView.TorchListener, BarcodeCallback, View.OnClickListener {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult to
     * start decoding once the camera is granted.
     */
    int PERMISSIONS_REQUEST_ACCESS_CAMERA = 1200;
    DecoratedBarcodeView barcodeScannerView;
    TextView company_name;
    ListView list;
    TextView empty_view;
    TextView exit;
    TextView title_list;
    /**
     * Company id from the "comp_id" argument, sent with every voucher scan and scan-history
     * request.
     */
    String comp_id;
    PartnerEndPoint apiService;
    LinearLayout view_stats;
    TextView estab_num;
    TextView estab_name;
    TextView estab_desc;
    TextView downloadVoucherHistory;

    private ImageView switchCameraImageView;
    Establishments establishments;
    VoucherAdapter voucherAdapter;

    private ScanViewModel viewModel;
    /**
     * Created lazily by getHandler, which sendQRCode calls before its first request; until then
     * the scan observer ignores both successes and errors, because the success and failure
     * handlers only act when this is non-null.
     */
    private ResultHandler handler;

    /**
     * Non-null only while the manual-entry dialog is open (its dismiss listener clears it), which
     * decides whether scan errors appear inside that dialog or in a separate popup.
     */
    private CustomInputDialog inputDialog;
    private String selectedCompanyString;
    /**
     * True from the start of the success-icon fade-in until its fade-out ends; barcodeResult drops
     * any decoded code while it is set.
     */
    private boolean scanSuccessImageIsShowing;

    TextView enterCodeTextView;
    ImageView scanSuccessImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null && getActivity() instanceof MainActivity) {
            viewModel = ((MainActivity) getActivity()).scanViewModel;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent, so the layout's root layout parameters are not applied from a
        // container.
        View view = View.inflate(getContext(), R.layout.activity_voucher_scan, null);

        barcodeScannerView = view.findViewById(R.id.zxing_barcode_scanner);
        company_name = view.findViewById(R.id.company_name);
        estab_num = view.findViewById(R.id.estab_num);
        estab_name = view.findViewById(R.id.estab_name);
        estab_desc = view.findViewById(R.id.estab_desc);
        list = view.findViewById(R.id.list);
        empty_view = view.findViewById(R.id.empty_view);
        exit = view.findViewById(R.id.exit);
        title_list = view.findViewById(R.id.title_list);
        enterCodeTextView = view.findViewById(R.id.txt_enter_code_manually);
        scanSuccessImageView = view.findViewById(R.id.scan_success);
        downloadVoucherHistory = view.findViewById(R.id.btn_download_overview);
        switchCameraImageView = view.findViewById(R.id.image_view_switch_camera);

        // The resulting apiService is stored but not used by any code in this class; requests go
        // through the view model.
        apiService = RestService.buildAPIService(mActivity);

        // Attaches the observers before the arguments below are read.
        addObserversToViewModel();

        if (getArguments() != null) {
            if (getArguments().containsKey("selected")) {
                Gson gson = new Gson();
                // The establishment arrives as Gson JSON under "selected", written by
                // ScannerFragment.openScanner; sendQRCode later reads its id or name as the scan
                // location.
                establishments =
                        gson.fromJson(getArguments().getString("selected"), Establishments.class);
                String company_title = getArguments().getString("comp_name");

                if (establishments != null) {
                    company_name.setText(company_title);
                    estab_desc.setText(establishments.getName());
                    estab_name.setText(getTranslation("6025.PartnerNative_scan_overlay_title"));
                }
            }

            if (getArguments().containsKey("comp_id")) {
                comp_id = getArguments().getString("comp_id");
                // Requests the history as soon as the company is known, so the today count and
                // recent-scans list fill without waiting for a scan.
                scanHistory(comp_id);
            }

            // Without a "show_back" key the exit view keeps its layout visibility; openScanner
            // always sets the key, with false when the scanner replaced the list outright.
            if (getArguments().containsKey("show_back")) {
                if (getArguments().getBoolean("show_back", false)) {
                    exit.setVisibility(View.VISIBLE);
                } else {
                    exit.setVisibility(View.GONE);
                }
            }
            if (getArguments().containsKey("selected_company")) {
                selectedCompanyString = getArguments().getString("selected_company");
            }
        }

        // The exit and list-title texts set here are replaced by the two setText calls further
        // down, so those later translation keys are the ones shown; the estab_name text set here
        // likewise replaces the one set above.
        exit.setText(getTranslation("6133.PartnerNative_scanning_editButton"));
        estab_name.setText(getTranslation("6134.PartnerNative_scanning_todayScanned"));
        title_list.setText(getTranslation("6135.PartnerNative_scanning_mostRecentScans"));
        downloadVoucherHistory.setText(getTranslation("10228.PartnerNative_ScanHistoryDownloadVouchers"));
        downloadVoucherHistory.setOnClickListener(this);

        barcodeScannerView.setTorchListener(this);
        // Hides the viewfinder overlay; each path that resumes scanning sets it to INVISIBLE
        // again.
        barcodeScannerView.getViewFinder().setVisibility(View.INVISIBLE);

        view_stats = view.findViewById(R.id.view_stats);

        // Only QR codes and the CODE_39, CODE_93 and CODE_128 barcodes are decoded; other formats
        // in view produce no result.
        List<BarcodeFormat> formats =
                Arrays.asList(
                        BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                        BarcodeFormat.CODE_128);
        barcodeScannerView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));

        exit.setText(getTranslation("6024.PartnerNative_scan_change_company"));
        title_list.setText(getTranslation("6026.PartnerNative_scan_recent_scans_title"));

        // Below Android M the camera permission is granted at install, so decoding starts at once;
        // on M and above it starts here only if already granted, otherwise in
        // onRequestPermissionsResult after the user accepts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mActivity.checkSelfPermission(Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[] {android.Manifest.permission.CAMERA},
                        PERMISSIONS_REQUEST_ACCESS_CAMERA);
            } else {
                barcodeScannerView.decodeContinuous(this);
            }
        } else {
            barcodeScannerView.decodeContinuous(this);
        }

        // Pops the back stack, which returns to the company list only when ScannerFragment added
        // this screen with addToBackStack.
        exit.setOnClickListener(
                view1 -> {
                    mActivity.getSupportFragmentManager().popBackStack();
                });

        view_stats.setOnClickListener(
                view1 -> {
                    openScannedToday();
                });

        setupSwitchCameraButton();
        setupEnterCodeManually();
        return view;
    }

    /**
     * The selected company JSON and show_exit=false are passed only when the "selected_company"
     * argument was present; otherwise StatisticalActivity starts with no extras.
     */
    private void openScannedToday(){
        Intent intent = new Intent(mActivity, StatisticalActivity.class);
        if(selectedCompanyString != null) {
            intent.putExtra("selected_company", selectedCompanyString);
            intent.putExtra("show_exit", false);
        }
        startActivity(intent);
    }

    private void addObserversToViewModel() {
        // Without MainActivity's view model nothing is observed, so scans and history never reach
        // the UI; this is only logged to Crashlytics.
        if (viewModel == null) {
            FirebaseCrashlytics.getInstance().log("ScanViewModel not initialised");
            return;
        }

        // Called with a null model just to get the LiveData to observe; statuses other than
        // SUCCESS and ERROR, such as loading, are ignored.
        viewModel
                .scanVoucherCode(getActivity(), null, comp_id)
                .observe(
                        getViewLifecycleOwner(),
                        scanResponseResource -> {
                            switch (scanResponseResource.status) {
                                case SUCCESS:
                                    handleSuccessVoucherScan(scanResponseResource.data);
                                    break;
                                case ERROR:
                                    handleFailedVoucherScan(scanResponseResource);
                                    break;
                                default:
                                    break;
                            }
                        });

        viewModel
                .getVoucherScanHistory(getActivity(), comp_id)
                .observe(
                        getViewLifecycleOwner(),
                        scanHistoryResponse -> {
                            // Each history update builds a new adapter from the embedded vouchers
                            // rather than updating the existing one.
                            if (scanHistoryResponse != null) {
                                estab_num.setText(scanHistoryResponse.getScannedToday());
                                voucherAdapter =
                                        new VoucherAdapter(
                                                mActivity,
                                                scanHistoryResponse.getEmbedded().getVouchers());
                                list.setAdapter(voucherAdapter);
                                voucherAdapter.notifyDataSetChanged();
                            }
                        });
    }

    /**
     * Every successful response refreshes the history and the today counter, but the success icon
     * only plays when the response reports isSuccess.
     */
    private void handleSuccessVoucherScan(ScanResponse scanResponse) {
        if (handler != null) {
            scanHistory(comp_id);
            estab_num.setText(scanResponse.getScannedToday());
            if (scanResponse.isSuccess()) {
                showVoucherSuccessfullyScannedIcon();
            }
            // The 1400 ms delay equals the icon animation: a 200 ms fade-in, then a 1000 ms start
            // delay plus a 200 ms fade-out, so scanning resumes as the icon vanishes.
            new Handler(Looper.getMainLooper())
                    .postDelayed(
                            () -> {
                                barcodeScannerView.getViewFinder().setVisibility(View.INVISIBLE);
                                barcodeScannerView.resume();
                            },
                            1400);
            // Closes the manual-entry dialog if one is open.
            handler.onSuccess();
        }
    }

    private void handleFailedVoucherScan(Resource<ScanResponse> scanResponseResource) {
        if (handler != null) {
            // History is refreshed on failure too; the error popup or dialog message only appears
            // when the resource itself is non-null.
            scanHistory(comp_id);
            if (scanResponseResource != null) {
                handler.onFailure(
                        scanResponseResource.getErrorTitle(),
                        scanResponseResource.getErrorMessage());
            }
        }
    }

    private void setupEnterCodeManually() {
        enterCodeTextView.setText(getTranslation("6940.PartnerNative_enterManuallyButtonTitle"));
        enterCodeTextView.setOnClickListener(view -> {
            if (mActivity == null) return;
            // Pauses the camera so no decode result fires while the dialog is open.
            barcodeScannerView.pause();

            String dialogTitle = getTranslation("6941.PartnerNative_manualVoucherAlertTitle");
            String noticeText = getTranslation("6942.PartnerNative_manualVoucherAlertMessage");
            String cancelButtonText = getTranslation("6945.PartnerNative_manualVoucherAlertBackButton");
            String actionButtonText = getTranslation("6946.PartnerNative_manualVoucherAlertRedeemButton");
            String inputFieldTitle = getTranslation("6943.PartnerNative_manualVoucherAlertInputTitle");

            inputDialog = new CustomInputDialog(mActivity, dialogTitle, noticeText, cancelButtonText, actionButtonText, inputFieldTitle);

            inputDialog.addCompletionHandler(new CustomInputDialogHandler() {
                @Override
                public void cancelButtonPressed() {
                    // Only cancel resumes the camera directly; after submitting, it resumes
                    // through the success delay or the error popup's OK button.
                    barcodeScannerView.resume();
                }

                @Override
                public void actionButtonPressed(String code) {
                    barcodeScannerView.setStatusText(code);
                    barcodeScannerView.getViewFinder().setVisibility(View.INVISIBLE);
                    // The dialog stays open while the request runs, so a failure shows its message
                    // inside the dialog and a success dismisses it.
                    sendQRCode(code);
                }
            });

            // Not cancelable, so the back key or an outside tap cannot close it without resuming
            // the camera.
            inputDialog.setCancelable(false);

            inputDialog.setOnDismissListener(dialog -> inputDialog = null);

            inputDialog.show();
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts the camera preview and decoding each time the fragment returns to the
        // foreground.
        barcodeScannerView.resume();

        showActionBar(false);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Ensure we don't get any scan results anymore once paused
        barcodeScannerView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        showActionBar(true);
    }

    @Override
    public void onStop() {
        super.onStop();

        // ensure the toolbar is always showing when leaving the QR screen
        showActionBar(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A null parse result means the request code is not a scan request, so it is passed to
        // super; a scan result with null contents, such as a cancelled scan, is ignored.
        final IntentResult result =
                IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            if (result.getContents() != null) {
                barcodeScannerView.pause();
                sendQRCode(result.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Builds the callbacks once and reuses them for every later scan.
     */
    public ResultHandler getHandler() {
        if (handler == null) {
            handler =
                    new ResultHandler() {
                        @Override
                        public void onSuccess() {
                            // Dismissing triggers the dialog's dismiss listener, which resets
                            // inputDialog to null.
                            if (inputDialog != null) {
                                inputDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(String errorTitle, String errorMessage) {
                            // When the manual dialog is open only the message is shown, inside it,
                            // and the camera stays paused until the user resubmits or cancels.
                            if (inputDialog != null) {
                                inputDialog.setError(errorMessage);
                            } else {
                                CustomDialog dialog =
                                        new CustomDialog(mActivity, errorTitle, errorMessage);
                                dialog.setOnPostiveClick(
                                        getTranslation(
                                                "6137.PartnerNative_scanning_scanNotSuccesFull_OkButton"),
                                        view -> {
                                            // Confirming the popup is the only way the camera
                                            // resumes after a failed camera scan.
                                            dialog.dismiss();
                                            barcodeScannerView
                                                    .getViewFinder()
                                                    .setVisibility(View.INVISIBLE);
                                            barcodeScannerView.resume();
                                        });
                                dialog.show();
                            }
                        }
                    };
        }

        return handler;
    }

    /**
     * Casts the host to AppCompatActivity; nothing happens when the activity is detached or has no
     * support action bar.
     */
    private void showActionBar(boolean show) {
        if (mActivity != null) {
            ActionBar actionBar = ((AppCompatActivity) mActivity).getSupportActionBar();
            if (actionBar != null) {
                if (show) {
                    actionBar.show();
                } else {
                    actionBar.hide();
                }
            }
        }
    }

    public void sendQRCode(String code) {
        // Called for its side effect: it makes sure the handler exists before the response
        // arrives, or the observer would ignore it.
        getHandler();

        ScanModel scanModel = new ScanModel();
        scanModel.setCode(code);

        // The establishment id is sent as the location when present; otherwise its name is sent
        // instead.
        if (establishments.getId() != null) {
            scanModel.setLocation(establishments.getId());
        } else {
            scanModel.setLocation(establishments.getName());
        }

        voucherScan(scanModel, comp_id);
    }

    /**
     * Fetches the view model again if onCreate found none; if the host is not MainActivity the
     * scan is silently not sent. The returned value is discarded, so the outcome reaches this
     * fragment only through the scan observer.
     */
    public void voucherScan(ScanModel model, String companyId) {
        if (viewModel == null) {
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                viewModel = ((MainActivity) getActivity()).scanViewModel;
            } else {
                return;
            }
        }

        viewModel.scanVoucherCode(getActivity(), model, companyId);
    }

    /**
     * Same lazy view-model lookup as voucherScan; the history reaches the UI only through the
     * history observer.
     */
    public void scanHistory(String comp_id) {
        if (viewModel == null) {
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                viewModel = ((MainActivity) getActivity()).scanViewModel;
            } else {
                return;
            }
        }

        viewModel.getVoucherScanHistory(getActivity(), comp_id);
    }

    private void showVoucherSuccessfullyScannedIcon() {
        scanSuccessImageIsShowing = true;

        // Fades the icon to full opacity in 200 ms, then the end listener fades it out after a
        // 1000 ms hold.
        scanSuccessImageView
                .animate()
                .alpha(1.0f)
                .setDuration(200)
                .setListener(
                        new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {}

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                scanSuccessImageView
                                        .animate()
                                        .alpha(0.0f)
                                        .setDuration(200)
                                        .setStartDelay(1000)
                                        .setListener(
                                                new Animator.AnimatorListener() {
                                                    @Override
                                                    public void onAnimationStart(
                                                            Animator animation) {}

                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                        // Clearing the flag here lets barcodeResult accept
                                                        // new codes again, roughly 1400 ms after the icon
                                                        // started.
                                                        scanSuccessImageIsShowing = false;
                                                    }

                                                    @Override
                                                    public void onAnimationCancel(
                                                            Animator animation) {}

                                                    @Override
                                                    public void onAnimationRepeat(
                                                            Animator animation) {}
                                                });
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {}

                            @Override
                            public void onAnimationRepeat(Animator animation) {}
                        });
    }

    @Override
    public void onTorchOn() {}

    @Override
    public void onTorchOff() {}

    @Override
    public void barcodeResult(BarcodeResult result) {
        // With continuous decoding this fires for every frame that decodes, so results that arrive
        // while the success icon is up are dropped.
        if (result.getText() != null) {
            if (scanSuccessImageIsShowing) {
                // Already have a successfully scanned ticket (and not time between to scan another
                // one) - do nothing
                return;
            }

            // Pauses immediately so the same code is not decoded and sent again while the request
            // is in flight.
            barcodeScannerView.pause();
            barcodeScannerView.setStatusText(result.getText());
            barcodeScannerView.getViewFinder().setVisibility(View.INVISIBLE);

            sendQRCode(result.getText());
        }
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {}

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_CAMERA) {

            // Request for camera permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                barcodeScannerView.decodeContinuous(this);
            }
        }
    }

    /**
     * Returns the larger of two longs, for example max(3, 7) gives 7; when both are equal it
     * returns l2, which has the same value.
     */
    public static long max(long l1, long l2) {
        return l1 > l2 ? l1 : l2;
    }

    @Override
    public void onClick(View view) {
        // Only the download button is wired to this listener; it passes the view model's voucher
        // history download link to FileDownloaderActivity as "UrlData".
        if(view.getId() == R.id.btn_download_overview && getActivity() != null){
            Intent intent = new Intent(getActivity(), FileDownloaderActivity.class);
            intent.putExtra("UrlData", viewModel.getVoucherHistoryDownloadLink());
            getActivity().startActivity(intent);
        }
    }

    private void setupSwitchCameraButton() {
        if (switchCameraImageView != null) {
            // With fewer than two cameras the switch button is hidden and gets no listener.
            if (Camera.getNumberOfCameras() < 2) {
                switchCameraImageView.setVisibility(View.GONE);
            } else {
                switchCameraImageView.setOnClickListener(
                        view -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // Ignores taps while the camera permission is not granted.
                                if (mActivity.checkSelfPermission(Manifest.permission.CAMERA)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                            }

                            CameraSettings currentCameraSettings =
                                    barcodeScannerView.getBarcodeView().getCameraSettings();

                            // The preview must be paused before changing camera settings; resume
                            // below reopens it with the new camera.
                            if (barcodeScannerView.getBarcodeView().isPreviewActive()) {
                                barcodeScannerView.pause();
                            }

                            // Toggles between camera ids 0 and 1; any id other than 0 switches to
                            // 0, so id 1 becomes 0 and id 0 becomes 1.
                            if (currentCameraSettings.getRequestedCameraId() == 0) {
                                currentCameraSettings.setRequestedCameraId(1);
                            } else {
                                currentCameraSettings.setRequestedCameraId(0);
                            }

                            barcodeScannerView
                                    .getBarcodeView()
                                    .setCameraSettings(currentCameraSettings);

                            barcodeScannerView.resume();
                        });
            }
        }
    }
}
