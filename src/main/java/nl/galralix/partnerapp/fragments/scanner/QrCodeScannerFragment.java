/*
 * Runs a camera voucher scanner that decodes QR, Code 39, Code 93 and Code 128 barcodes
 * continuously, or takes a typed code from a dialog, and sends each code with the chosen
 * establishment as its location through the ScanViewModel owned by MainActivity. The results come
 * back through LiveData observers registered in onCreateView. A success refreshes today's count
 * and the recent-scan list, plays a check-mark animation and resumes the preview after 1400 ms. A
 * failure is shown inside the manual-entry dialog if it is open, otherwise in a CustomDialog whose
 * OK button resumes the preview. The preview is paused on each detected code, so some later step
 * must resume it, and sendQRCode must create the ResultHandler before any result arrives. The
 * screen also opens a statistics activity, offers scan-history downloads and switches between two
 * cameras.
 */
package nl.galralix.partnerapp.fragments.scanner;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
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

import androidx.annotation.NonNull;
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
import nl.galralix.partnerapp.dialog.scannerhistory.ScannerHistoryDialogFragment;
import nl.galralix.partnerapp.fragments.BaseFragment;
import nl.galralix.partnerapp.models.Establishments;
import nl.galralix.partnerapp.models.ScanModel;
import nl.galralix.partnerapp.models.ScanResponse;
import nl.galralix.partnerapp.models.scanner.DownloadScanHistoryItem;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.services.ResultHandler;
import nl.galralix.partnerapp.utils.Resource;
import nl.galralix.partnerapp.viewmodels.ScanViewModel;

public class QrCodeScannerFragment extends BaseFragment
        implements
        DecoratedBarcodeView.TorchListener,
        BarcodeCallback,
        View.OnClickListener {

    ImageView scanSuccessImageView;
    /**
     * True from the start of the success fade-in until the fade-out ends, 200 + 1000 + 200 = 1400
     * ms in all; barcodeResult ignores decoded codes while it is set.
     */
    private boolean scanSuccessImageIsShowing;
    private DecoratedBarcodeView barcodeScannerView;
    private ImageView switchCameraImageView;
    TextView enterCodeTextView;
    TextView exit, estab_desc, estab_num, estab_name, title_list;
    /**
     * Created on first use by getHandler, which sendQRCode calls; while it is null, both
     * scan-result handlers do nothing at all.
     */
    private ResultHandler handler;
    TextView empty_view;

    ListView list;
    VoucherAdapter voucherAdapter;
    /**
     * Parsed from the JSON string in the "selected" argument; sendQRCode reads its id, or its name
     * when the id is null, as the scan location.
     */
    Establishments establishments;
    LinearLayout view_stats;
    /**
     * Taken from the "comp_id" argument and passed to every view-model call as the company to scan
     * for.
     */
    String comp_id;
    PartnerEndPoint apiService;


    TextView company_name, downloadVoucherHistory;

    /**
     * Request code sent with the camera permission request and matched again in
     * onRequestPermissionsResult before decoding starts.
     */
    int PERMISSIONS_REQUEST_ACCESS_CAMERA = 1200;

    // Dialogs
    private CustomInputDialog inputDialog;

    // viewmodel
    private ScanViewModel viewModel;

    // The selected company, passed on to the statistics screen
    private String selectedCompanyString;

    /**
     * Constructor
     */
    public QrCodeScannerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view model is borrowed from MainActivity; under any other host it stays null,
        // addObserversToViewModel only logs, and voucherScan and scanHistory try the lookup again
        // later.
        super.onCreate(savedInstanceState);
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            viewModel = ((MainActivity)getActivity()).scanViewModel;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = View.inflate(getContext(), R.layout.activity_voucher_scan, null);

        barcodeScannerView = v.findViewById(R.id.zxing_barcode_scanner);
        company_name = v.findViewById(R.id.company_name);
        estab_num = v.findViewById(R.id.estab_num);
        estab_name = v.findViewById(R.id.estab_name);
        estab_desc = v.findViewById(R.id.estab_desc);
        list = v.findViewById(R.id.list);
        empty_view = v.findViewById(R.id.empty_view);
        exit = v.findViewById(R.id.exit);
        title_list = v.findViewById(R.id.title_list);
        enterCodeTextView = v.findViewById(R.id.txt_enter_code_manually);
        scanSuccessImageView = v.findViewById(R.id.scan_success);
        downloadVoucherHistory = v.findViewById(R.id.btn_download_overview);

        switchCameraImageView = v.findViewById(R.id.image_view_switch_camera);

        // Observers must be registered before the arguments are read, because scanHistory below
        // asks the view model for data that only these observers display.
        apiService = RestService.buildAPIService(mActivity);
        addObserversToViewModel();

        if(getArguments() != null){
            if (getArguments().containsKey("selected")){
                // The "selected" argument holds an Establishments object serialised as JSON.
                establishments = new Gson().fromJson(getArguments().getString("selected"), Establishments.class);
                String comp_name = getArguments().getString("comp_name");

                if (establishments != null){
                    company_name.setText(comp_name);
                    estab_desc.setText(establishments.getName());
                    estab_name.setText(getTranslation("6025.PartnerNative_scan_overlay_title"));
                }

            }
            if (getArguments().containsKey("comp_id")){
                comp_id = getArguments().getString("comp_id");
                // Asks for the recent-scan list right away; the history observer fills the list
                // and today's count when the data arrives.
                scanHistory(comp_id);
            }

            if (getArguments().containsKey("show_back")) {
                // The back/exit text is shown or hidden only when the caller passes "show_back";
                // without that key it keeps its layout visibility.
                boolean showBack = getArguments().getBoolean("show_back", false);
                if (showBack) {
                    exit.setVisibility(View.VISIBLE);
                } else {
                    exit.setVisibility(View.GONE);
                }
            }
            if (getArguments().containsKey("selected_company")) {
                this.selectedCompanyString = getArguments().getString("selected_company");
            }
        }

        exit.setText(getTranslation("6133.PartnerNative_scanning_editButton"));
        estab_name.setText(getTranslation("6134.PartnerNative_scanning_todayScanned"));
        title_list.setText(getTranslation("6135.PartnerNative_scanning_mostRecentScans"));

        barcodeScannerView.setTorchListener(this);

        // Hide the viewfinder
        barcodeScannerView.getViewFinder().setVisibility(View.INVISIBLE);

        view_stats = v.findViewById(R.id.view_stats);

        // One decoder factory handles QR plus three linear barcode formats, so any of these four
        // symbologies reaches barcodeResult.
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128);
        barcodeScannerView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));

        // These texts replace the ones set on exit and title_list a few lines above, so these are
        // the ones the user sees.
        exit.setText(getTranslation("6024.PartnerNative_scan_change_company"));
        title_list.setText(getTranslation("6026.PartnerNative_scan_recent_scans_title"));

        // Decoding starts here only if the camera permission is already granted; otherwise it
        // starts in onRequestPermissionsResult once the user grants it.
        if (mActivity.checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[] { Manifest.permission.CAMERA },
                    PERMISSIONS_REQUEST_ACCESS_CAMERA);
        } else {
            barcodeScannerView.decodeContinuous(this);
        }

        // Pops this fragment off the host's back stack, returning to the previous screen.
        exit.setOnClickListener((View view) -> mActivity.getSupportFragmentManager().popBackStack());

        view_stats.setOnClickListener(view -> {
            openScannedToday();
        });

        setupSwitchCameraButton();
        setupEnterCodeManually();

        return v;
    }

    /**
     * Open the Scanned Today activity, usually called when user hits the "Scanned Today" button.
     */
    private void openScannedToday() {
        Intent viewScannedToday = new Intent(mActivity, StatisticalActivity.class);
        // Both extras are added only when a company was passed in; otherwise the activity starts
        // with no extras.
        if (this.selectedCompanyString != null) {
            viewScannedToday.putExtra("selected_company", selectedCompanyString);
            viewScannedToday.putExtra("show_exit", false);
        }
        startActivity(viewScannedToday);
    }

    /**
     * Add the necessary observers for the fragment.
     */
    private void addObserversToViewModel() {
        // If there is no view model, nothing is observed, so scan results and history never update
        // the views.
        if (viewModel == null) {
            FirebaseCrashlytics.getInstance().log("ScanViewModel not initialised");
            return;
        }

        // Passing a null code gets the scan-result LiveData without a real scan; later calls from
        // voucherScan drop their return value, so the screen reacts only through this observer.
        // Any status other than SUCCESS or ERROR is ignored.
        viewModel.scanVoucherCode(this.getActivity(), null, comp_id).observe(getViewLifecycleOwner(), scanResponseResource -> {
            switch (scanResponseResource.status) {
                case SUCCESS:
                    handleSuccessVoucherScan(scanResponseResource.data);
                    break;

                case ERROR:
                    handleFailedVoucherScan(scanResponseResource);
                    break;
            }
        });

        viewModel.getVoucherScanHistory(this.getActivity(), comp_id).observe(getViewLifecycleOwner(), voucherResponse -> {
            if (voucherResponse != null) {
                estab_num.setText(voucherResponse.getScannedToday());
                // A new adapter is built for every history update, replacing the old list contents
                // instead of merging with them.
                voucherAdapter = new VoucherAdapter(mActivity, voucherResponse.getEmbedded().getVouchers());
                list.setAdapter(voucherAdapter);
                voucherAdapter.notifyDataSetChanged();

                // The download button is wired to this fragment's onClick only when the response
                // allows it, and is hidden otherwise.
                if (voucherResponse.showDownloadHistoryButton()) {
                    downloadVoucherHistory.setText(getTranslation("29193.PartnerNative_DownloadScanHistoryButton"));
                    downloadVoucherHistory.setOnClickListener(this);
                    downloadVoucherHistory.setVisibility(View.VISIBLE);
                }else{
                    downloadVoucherHistory.setVisibility(View.GONE);
                }

            }
        });

        viewModel.getDownloadScanHistory(this.getActivity(), comp_id).observe(getViewLifecycleOwner(), downloadScanHistoryResponse -> {
            if (downloadScanHistoryResponse != null){
                // Each history item opens FileDownloaderActivity with the item's download link in
                // the "UrlData" extra; the click is ignored if the fragment is no longer attached.
                ScannerHistoryDialogFragment scannerHistoryDialogFragment = ScannerHistoryDialogFragment.Companion.newInstance(downloadScanHistoryResponse.getDownloadScanHistoryItems(), new ScannerHistoryDialogFragment.OnHistoryItemClickListener() {
                    @Override
                    public void onItemClicked(@NonNull DownloadScanHistoryItem downloadScanHistoryItem) {
                        if (getActivity() != null) {
                            Intent intent = new Intent(getActivity(), FileDownloaderActivity.class);
                            intent.putExtra("UrlData", downloadScanHistoryItem.getDownloadLink());
                            getActivity().startActivity(intent);
                        }
                    }
                });
                scannerHistoryDialogFragment.show(mActivity.getSupportFragmentManager().beginTransaction(), "SCANNER");
            }
        });
    }

    /**
     * Handle a successful voucher being scanned
     */
    private void handleSuccessVoucherScan(ScanResponse response) {
        // Needs the handler that sendQRCode creates; if none exists, the whole success path,
        // including resuming the preview, is skipped.
        if (handler != null) {

            // The recent-scan list is refreshed on both success and failure.
            scanHistory(comp_id);

            estab_num.setText(response.getScannedToday());
            // Today's count updates even when the response is not flagged as a success, but the
            // check mark appears only for a success.
            if (response.isSuccess()) {
                showVoucherSuccessfullyScannedIcon();
            }

            /**
             * Start the barcode preview again after a delay
             */
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                barcodeScannerView.getViewFinder().setVisibility(View.INVISIBLE);
                barcodeScannerView.resume();
            }, 1400);

            // When the manual dialog is open, this dismisses it, which also clears inputDialog.
            handler.onSuccess();
        }
    }

    /**
     * Handle failed voucher scan
     */
    private void handleFailedVoucherScan(Resource<ScanResponse> resource) {
        if (handler != null) {
            scanHistory(comp_id);
            // A null resource skips the failure message, and the preview then stays paused.
            if(resource != null) handler.onFailure(resource.getErrorTitle(), resource.getErrorMessage());
        }
    }

    /**
     * Set the "Manually enter code" button
     */
    private void setupEnterCodeManually() {
        enterCodeTextView.setText(getTranslation("6940.PartnerNative_enterManuallyButtonTitle"));
        enterCodeTextView.setOnClickListener(view -> {
            if (mActivity == null) {
                return;
            }

            // The preview stays paused while the dialog is open, so no camera code competes with
            // the typed one.
            barcodeScannerView.pause();

            String alertTitle = getTranslation("6941.PartnerNative_manualVoucherAlertTitle");
            String alertMessage = getTranslation("6942.PartnerNative_manualVoucherAlertMessage");
            String alertBackButton = getTranslation("6945.PartnerNative_manualVoucherAlertBackButton");
            String alertRedeemButton = getTranslation("6946.PartnerNative_manualVoucherAlertRedeemButton");
            String alertInputTitle = getTranslation("6943.PartnerNative_manualVoucherAlertInputTitle");

            inputDialog = new CustomInputDialog(mActivity,
                    alertTitle,
                    alertMessage,
                    alertBackButton,
                    alertRedeemButton,
                    alertInputTitle);

            inputDialog.addCompletionHandler(new CustomInputDialogHandler() {
                @Override
                public void cancelButtonPressed() {
                    // Cancel is the only dialog path that resumes the camera directly; Redeem
                    // leaves it paused until a success or a failure dialog resumes it.
                    barcodeScannerView.resume();
                }

                @Override
                public void actionButtonPressed(String value) {
                    barcodeScannerView.setStatusText(value);
                    barcodeScannerView.getViewFinder().setVisibility(View.INVISIBLE);
                    // Goes through the same path as a camera scan, so the result reaches the
                    // dialog via the ResultHandler: dismissed on success, error text on failure.
                    sendQRCode(value);
                }
            });
            // The dialog cannot be dismissed by tapping outside or pressing back, so it closes
            // only through its buttons or the ResultHandler.
            inputDialog.setCancelable(false);
            inputDialog.setOnDismissListener(dialog -> {
                // Clearing the field sends later failures to the CustomDialog path instead of the
                // closed input dialog.
                inputDialog = null;
            });
            inputDialog.show();
        });
    }

    @Override
    public void onTorchOn() {

    }

    @Override
    public void onTorchOff() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the preview each time the fragment becomes visible, and hides the action bar
        // for the full-screen scanner.
        barcodeScannerView.resume();
        showActionBar(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera preview while the fragment is not in the foreground.
        barcodeScannerView.pause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The action bar is shown again on both stop and destroy, so it returns even if the
        // fragment is only stopped.
        showActionBar(true);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        showActionBar(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult ( int requestCode, int resultCode, Intent data){
        // parseActivityResult returns null when the request code is not the ZXing integrator's,
        // and the result is then passed on to the superclass.
        final IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // A result with null contents carries no code and is ignored.
            if (result.getContents() != null) {
                barcodeScannerView.pause();
                sendQRCode(result.getContents());
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    public ResultHandler getHandler() {
        if (handler == null) {
            // Built once and reused for every scan; onSuccess and onFailure pick their target by
            // whether the manual-entry dialog is still open.
            handler = new ResultHandler() {
                @Override
                public void onSuccess() {
                    if (inputDialog != null) {
                        inputDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(String title, String message) {
                    if (inputDialog != null) {
                        // With the input dialog open, the error shows inside it and the camera
                        // stays paused until the user cancels or redeems again.
                        inputDialog.setError(message);
                    }else {
                        // The OK button closes the dialog and restarts the preview that
                        // barcodeResult paused.
                        CustomDialog dialog = new CustomDialog(mActivity, title, message);
                        dialog.setOnPostiveClick(getTranslation("6137.PartnerNative_scanning_scanNotSuccesFull_OkButton"), view -> {
                            dialog.dismiss();
                            /**
                             * Start the barcode preview again
                             */
                            barcodeScannerView.getViewFinder().setVisibility(View.INVISIBLE);
                            barcodeScannerView.resume();
                        });
                        dialog.show();
                    }
                }
            };
        }
        return handler;
    }

    private void showActionBar(final boolean status) {
        if (mActivity == null) { return; }
        // Assumes the host activity is an AppCompatActivity; a null support action bar is skipped.
        final ActionBar bar = ((AppCompatActivity) mActivity).getSupportActionBar();
        if (bar != null) {
            if (status) {
                bar.show();
            } else {
                bar.hide();
            }
        }
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {

    }

    public void sendQRCode(String QR_CODE){
        // Creates the handler before the request so the result handlers have something to report
        // to.
        getHandler();
        ScanModel scanModel = new ScanModel();
        scanModel.setCode(QR_CODE);
        // The location is the establishment id when present, else its name. For example, an id of
        // null with the name "Main" sends "Main".
        if (establishments.getId() != null){
            scanModel.setLocation(establishments.getId());
        }else{
            scanModel.setLocation(establishments.getName());
        }
        voucherScan(scanModel, comp_id);
    }

    public void voucherScan(ScanModel sendCode, String comp_id){
        // Looks up the view model again in case onCreate ran without a MainActivity host; returns
        // quietly if there still is none.
        if (viewModel == null) {
            if (getActivity() == null || !(getActivity() instanceof MainActivity)) {
                return;
            }
            viewModel = ((MainActivity) getActivity()).scanViewModel;
        }
        // The returned LiveData is not used here; the observer registered in
        // addObserversToViewModel handles the outcome.
        viewModel.scanVoucherCode(getActivity(), sendCode, comp_id);
    }

    public void scanHistory(String comp_id){
        if (viewModel == null) {
            if (getActivity() == null || !(getActivity() instanceof MainActivity)) {
                return;
            }
            viewModel = ((MainActivity) getActivity()).scanViewModel;
        }
        // Same lookup as voucherScan; the result is shown only by the history observer.
        viewModel.getVoucherScanHistory(getActivity(), comp_id);
    }


    /**
     * Show the voucher successfully scanned image
     */
    private void showVoucherSuccessfullyScannedIcon() {
        // Set before the animation starts so barcodeResult blocks new codes from the first frame.
        scanSuccessImageIsShowing = true;
        scanSuccessImageView.animate().alpha(1f).setDuration(200).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) { }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The fade-out runs after a 1000 ms hold; only its end clears the flag, so a
                // cancelled fade-out leaves codes blocked.
                scanSuccessImageView.animate()
                        .alpha(0f).setDuration(200)
                        .setStartDelay(1000)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                scanSuccessImageIsShowing = false;
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
            }

            @Override
            public void onAnimationCancel(Animator animation) { }

            @Override
            public void onAnimationRepeat(Animator animation) { }
        });
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // Drops null texts and any code decoded while the success check mark is showing.
        if (result.getText() != null && !scanSuccessImageIsShowing) {
            // Pausing stops continuous decoding, so one code produces one request; the result
            // handlers resume the preview later.
            barcodeScannerView.pause();
            barcodeScannerView.setStatusText(result.getText());
            barcodeScannerView.getViewFinder().setVisibility(View.INVISIBLE);
            sendQRCode(result.getText());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Decoding starts only for this request code when the first grant result is granted; an
        // empty result array, which can happen if the request is interrupted, is ignored.
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_CAMERA
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            barcodeScannerView.decodeContinuous(this);
        }
    }

    public static long max(long first, long second) {
        // Returns the larger of the two values, or second when they are equal.
        return first > second ? first : second;
    }

    @Override
    public void onClick(View v) {
        // Asks the view model for the downloadable scan history; the dialog appears from the
        // download observer when data arrives.
        viewModel.getDownloadScanHistory(this.getActivity(), comp_id);
    }

    /**
     * Handle tapping the switch camera button
     */
    private void setupSwitchCameraButton() {
        if (switchCameraImageView != null) {
            // With fewer than two cameras there is nothing to switch to, so the button is hidden.
            if (Camera.getNumberOfCameras() < 2) {
                switchCameraImageView.setVisibility(View.GONE);
            } else {
                switchCameraImageView.setOnClickListener(v -> {
                    // if not permission granted, do nothing
                    if (mActivity.checkSelfPermission(Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    CameraSettings settings = barcodeScannerView.getBarcodeView().getCameraSettings();
                    // The preview must be paused before the camera settings change, then resumed
                    // so the new camera opens.
                    if (barcodeScannerView.getBarcodeView().isPreviewActive()) {
                        barcodeScannerView.pause();
                    }
                    // Toggles between camera ids 0 and 1: 0 becomes 1, 1 becomes 0, and any other
                    // id becomes 0.
                    if (settings.getRequestedCameraId() == 0) {
                        settings.setRequestedCameraId(1);
                    } else {
                        settings.setRequestedCameraId(0);
                    }
                    barcodeScannerView.getBarcodeView().setCameraSettings(settings);
                    barcodeScannerView.resume();
                });
            }
        }
    }
}
