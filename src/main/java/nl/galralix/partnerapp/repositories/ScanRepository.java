/*
 * Sends a scanned voucher code for a company and fetches that company's scan history and
 * scan-history download data through the RestService API. Each call builds the service from the
 * Context it is given. Results arrive later through a RepositoryCallback, because every request is
 * enqueued. The voucher scan wraps both success and failure in Resource and parses server errors
 * into a title and a detail. The two history calls deliver the body or a plain message string. The
 * class keeps no per-request state, so the one instance from getInstance can serve any number of
 * calls.
 */
package nl.galralix.partnerapp.repositories;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import nl.galralix.partnerapp.interfaces.RepositoryCallback;
import nl.galralix.partnerapp.models.ErrorModel;
import nl.galralix.partnerapp.models.ScanModel;
import nl.galralix.partnerapp.models.ScanResponse;
import nl.galralix.partnerapp.models.VoucherResponse;
import nl.galralix.partnerapp.models.scanner.DownloadScanHistoryResponse;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanRepository {
    private static ScanRepository instance;

    /**
     * Failures from a non-2xx status and from transport errors both reach onFailure as
     * Resource.error values, so the caller handles a single type for every error case.
     */
    public void scanVoucherCode(Context context, ScanModel scanModel, String companyId, RepositoryCallback<Resource<ScanResponse>, Resource<ScanResponse>> callback) {
        RestService.buildAPIService(context).voucherScan(scanModel, companyId).enqueue(new Callback<ScanResponse>() {
            @Override
            public void onResponse(Call<ScanResponse> call, Response<ScanResponse> response) {
                boolean responseSuccess = response.isSuccessful() && response.body() != null;
                if (responseSuccess) {
                    if (response.body() != null) {
                        if (callback != null) {
                            // Attaches the underlying OkHttp response to the body before wrapping
                            // it, so the receiver can read details such as headers from it.
                            response.body().setRaw(response.raw());
                            callback.onResponse(Resource.success(response.body()));
                        }
                    }
                } else {
                    if (callback != null) {
                        // Used if parsing the error body throws or yields nothing.
                        String errorMessage = "Failed retrieving Company list";
                        try {
                            // Reads the error body as a string and maps it to ErrorModel. If
                            // errorBody() is null, or the text is not valid JSON for ErrorModel,
                            // the resulting exception falls through to the catch below.
                            ErrorModel errorModel = new Gson().fromJson(response.errorBody().string(), ErrorModel.class);
                            // If the body parses to null, for example when it is empty, the
                            // generic message is delivered.
                            if(errorModel != null) {
                                // Passes the server's title and detail on, with null as the third
                                // argument.
                                callback.onFailure(Resource.error(errorModel.getTitle(), errorModel.getDetail(), null));
                            } else {
                                callback.onFailure(Resource.error(null, errorMessage, null));
                            }
                        } catch (Exception e) {
                            callback.onFailure(Resource.error(null, errorMessage, null));
                            // The caller gets the generic error first, and the exception is then
                            // reported to Crashlytics.
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ScanResponse> call, Throwable t) {
                if (callback != null) {
                    // Transport errors carry no title, only the exception message, which may
                    // itself be null.
                    callback.onFailure(Resource.error(null,t.getMessage(),null));
                }
            }
        });
    }

    /**
     * Delivers the body unchanged and without a status code. A null Context is reported as
     * "Repository not initialized" when a callback is given.
     */
    public void getVoucherScanHistory(Context context, String companyId, RepositoryCallback<VoucherResponse, String> callback) {
        if (context == null) {
            if (callback != null) {
                callback.onFailure("Repository not initialized");
                return;
            }
        }
        RestService.buildAPIService(context).scanHistory(companyId).enqueue(new Callback<VoucherResponse>() {
            @Override
            public void onResponse(Call<VoucherResponse> call, Response<VoucherResponse> response) {
                boolean responseSuccess = response.isSuccessful() && response.body() != null;
                if (responseSuccess) {
                    if (response.body() != null) {
                        if (callback != null) {
                            callback.onResponse(response.body());
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(Utils.readErrorBody(response.errorBody(), "Failed retrieving Company list"));
                    }
                }
            }

            @Override
            public void onFailure(Call<VoucherResponse> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t.getMessage());
                }
            }
        });
    }

    /**
     * Same shape as getVoucherScanHistory, but with its own fallback message for non-2xx replies.
     */
    public void getDownloadScanHistory(Context context, String companyId, RepositoryCallback<DownloadScanHistoryResponse, String> callback) {
        RestService.buildAPIService(context).voucherScanDownloadHistory(companyId).enqueue(new Callback<DownloadScanHistoryResponse>() {
            @Override
            public void onResponse(Call<DownloadScanHistoryResponse> call, Response<DownloadScanHistoryResponse> response) {
                boolean responseSuccess = response.isSuccessful() && response.body() != null;
                if (responseSuccess) {
                    if (response.body() != null) {
                        if (callback != null) {
                            callback.onResponse(response.body());
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(Utils.readErrorBody(response.errorBody(), "Failed retrieving Voucher Scan Download list"));
                    }
                }
            }

            @Override
            public void onFailure(Call<DownloadScanHistoryResponse> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t.getMessage());
                }
            }
        });
    }

    /**
     * Lazily creates the shared instance; synchronized so that two first callers get the same one.
     */
    public static synchronized ScanRepository getInstance() {
        if (instance == null) {
            instance = new ScanRepository();
        }
        return instance;
    }
}
