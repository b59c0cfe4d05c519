/*
 * Fetches the partner company list and one company's statistics through the RestService API, using
 * the Context given with each call. Every request is enqueued, and its outcome reaches a
 * RepositoryCallback as either the response body or a message string. Both methods count a 2xx
 * reply as success only when the body and its embedded data are present. Other replies pass the
 * error-body text, or a fixed fallback, to onFailure. One lazily created instance is shared, and
 * it keeps no other state.
 */
package nl.galralix.partnerapp.repositories;

import android.content.Context;

import nl.galralix.partnerapp.interfaces.RepositoryCallback;
import nl.galralix.partnerapp.models.CompanyResponse;
import nl.galralix.partnerapp.models.StatisticsResponse;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.services.RestService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatisticsRepository {
    /**
     * Set only by getInstance.
     */
    private static StatisticsRepository instance;

    /**
     * Mirrors InvoiceRepository.getAllCompany but with a Context per call; a response without
     * embedded data is reported as a failure.
     */
    public void getAllCompany(Context context, RepositoryCallback<CompanyResponse, String> callback) {
        // With a null Context and a non-null callback, the method stops here and sends no request.
        if (context == null) {
            if (callback != null) {
                callback.onFailure("Repository not initialized");
                return;
            }
        }
        RestService.buildAPIService(context).getCompanies("partner").enqueue(new Callback<CompanyResponse>() {
            @Override
            public void onResponse(Call<CompanyResponse> call, Response<CompanyResponse> response) {
                // Requires both a 2xx status and a non-null body, so getEmbedded below is never
                // called on null.
                boolean responseSuccess = response.isSuccessful() && response.body() != null;
                if (responseSuccess) {
                    if (response.body().getEmbedded() != null) {
                        if (callback != null) {
                            callback.onResponse(response.body().setStatusResponseStatusCode(response.code()));
                        }
                    } else if (callback != null) {
                        callback.onFailure("Failed retrieving Company list");
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(Utils.readErrorBody(response.errorBody(), "Failed retrieving Company list"));
                    }
                }
            }

            @Override
            public void onFailure(Call<CompanyResponse> call, Throwable t) {
                if (callback != null) {
                    // getMessage can be null, so the callback may receive a null string.
                    callback.onFailure(t.getMessage());
                }
            }
        });
    }

    /**
     * Fetches statistics for one company. A successful body without embedded data is reported
     * as a failure, and the body is not tagged with the status code.
     */
    public void getCompanyStatistics(Context context, String companyId, RepositoryCallback<StatisticsResponse, String> callback) {
        if (context == null) {
            if (callback != null) {
                callback.onFailure("Repository not initialized");
                return;
            }
        }
        // The companyId is passed to the API unchanged, with no null or empty check here.
        RestService.buildAPIService(context).getCompanyStatistics(companyId).enqueue(new Callback<StatisticsResponse>() {
            @Override
            public void onResponse(Call<StatisticsResponse> call, Response<StatisticsResponse> response) {
                boolean responseSuccess = response.isSuccessful() && response.body() != null;
                if (responseSuccess) {
                    if (response.body().getEmbedded() != null) {
                        if (callback != null) {
                            callback.onResponse(response.body());
                        }
                    } else if (callback != null) {
                        callback.onFailure("Failed retrieving Company statistics");
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(Utils.readErrorBody(response.errorBody(), "Failed retrieving Company list"));
                    }
                }
            }

            @Override
            public void onFailure(Call<StatisticsResponse> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t.getMessage());
                }
            }
        });
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still share one instance.
     */
    public static synchronized StatisticsRepository getInstance() {
        if (instance == null) {
            instance = new StatisticsRepository();
        }
        return instance;
    }
}
