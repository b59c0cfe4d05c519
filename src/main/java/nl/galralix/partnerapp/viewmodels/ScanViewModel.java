/*
 * Runs voucher scans, scan-history lookups and history downloads through the shared ScanRepository
 * and publishes each result in its own LiveData. Each method starts a request and returns a holder
 * that is reused across calls, so the newest answer replaces the one before for every observer.
 * Scan results arrive as a Resource on both success and failure, while the two history streams
 * carry null when a request fails.
 */
package nl.galralix.partnerapp.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import nl.galralix.partnerapp.interfaces.RepositoryCallback;
import nl.galralix.partnerapp.models.ScanModel;
import nl.galralix.partnerapp.models.ScanResponse;
import nl.galralix.partnerapp.models.VoucherResponse;
import nl.galralix.partnerapp.models.scanner.DownloadScanHistoryResponse;
import nl.galralix.partnerapp.repositories.ScanRepository;
import nl.galralix.partnerapp.utils.Resource;

public class ScanViewModel extends ViewModel {

    private ScanRepository scanRepository;

    private MutableLiveData<Resource<ScanResponse>> scanResponse;
    private MutableLiveData<VoucherResponse> scanHistoryResponse;
    private MutableLiveData<DownloadScanHistoryResponse> downloadScanHistoryResponse;

    public ScanViewModel() {
        scanRepository = ScanRepository.getInstance();
        scanResponse = new MutableLiveData<>();
        scanHistoryResponse = new MutableLiveData<>();
        downloadScanHistoryResponse = new MutableLiveData<>();
    }

    public LiveData<Resource<ScanResponse>> scanVoucherCode(Context context, ScanModel model, String voucherCode) {
        // Success and failure both deliver a Resource, stored unchanged, so observers read the
        // outcome from the Resource itself rather than from a null check.
        scanRepository.scanVoucherCode(context, model, voucherCode, new RepositoryCallback<Resource<ScanResponse>, Resource<ScanResponse>>() {
            @Override
            public void onResponse(Resource<ScanResponse> responseObject) {
                scanResponse.setValue(responseObject);
            }

            @Override
            public void onFailure(Resource<ScanResponse> errorResource) {
                scanResponse.setValue(errorResource);
            }
        });

        return scanResponse;
    }

    public LiveData<VoucherResponse> getVoucherScanHistory(Context context, String splitString) {
        scanRepository.getVoucherScanHistory(context, splitString, new RepositoryCallback<VoucherResponse, String>() {
            @Override
            public void onResponse(VoucherResponse responseObject) {
                scanHistoryResponse.setValue(responseObject);
            }

            // A failed history lookup sets the value to null and drops the error text.
            @Override
            public void onFailure(String error) {
                scanHistoryResponse.setValue(null);
            }
        });

        return scanHistoryResponse;
    }

    public LiveData<DownloadScanHistoryResponse> getDownloadScanHistory(Context context, String companyId) {
        // Cleared first, so that a new observer is not handed an earlier answer as if just asked for.
        downloadScanHistoryResponse.setValue(null);
        scanRepository.getDownloadScanHistory(context, companyId, new RepositoryCallback<DownloadScanHistoryResponse, String>() {
            @Override
            public void onResponse(DownloadScanHistoryResponse responseObject) {
                downloadScanHistoryResponse.setValue(responseObject);
            }

            // Failure sets the same null used before the answer arrives, so null covers both the
            // waiting state and a failure.
            @Override
            public void onFailure(String error) {
                downloadScanHistoryResponse.setValue(null);
            }
        });

        return downloadScanHistoryResponse;
    }
}
