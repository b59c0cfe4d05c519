/*
 * Fetches the partner company list and a company's invoices, either all of them or for one year,
 * from the API built by RestService. Each outcome goes to a RepositoryCallback. One shared
 * instance holds a Context, so init must run before the first getInstance: getInstance on an empty
 * slot creates an instance without a Context, and a later init leaves that instance in place.
 * Every request is enqueued, so results arrive later through the callback rather than as return
 * values.
 */
package nl.galralix.partnerapp.repositories;

import android.content.Context;

import nl.galralix.partnerapp.interfaces.RepositoryCallback;
import nl.galralix.partnerapp.models.CompanyInvoiceResponse;
import nl.galralix.partnerapp.models.CompanyInvoiceResponseByYear;
import nl.galralix.partnerapp.models.CompanyResponse;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.services.RestService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvoiceRepository {
    /**
     * Null when the instance came from getInstance before init; each request method then reports
     * "Repository not initialized" to a non-null callback.
     */
    private Context context;
    /**
     * The single shared instance, created by whichever of init or getInstance runs first.
     */
    private static InvoiceRepository instance;

    private InvoiceRepository(){}

    /**
     * Only init calls this, after rejecting null, so the stored Context is non-null.
     */
    private InvoiceRepository(Context context){
        this.context = context;
    }

    /**
     * Asks for companies with the fixed "partner" argument; a successful body is tagged with the
     * HTTP status code before delivery.
     */
    public void getAllCompany(RepositoryCallback<CompanyResponse, String> callback) {
        if (context == null) {
            if (callback != null) {
                callback.onFailure("Repository not initialized");
                return;
            }
        }
        RestService.buildAPIService(context).getCompanies("partner").enqueue(new Callback<CompanyResponse>() {
            @Override
            public void onResponse(Call<CompanyResponse> call, Response<CompanyResponse> response) {
                // A 2xx status with an empty body counts as failure, so the body is known non-null
                // inside the success branch.
                boolean responseSuccess = response.isSuccessful() && response.body() != null;
                if (responseSuccess) {
                    // A successful body without embedded data is reported through onFailure.
                    if (response.body().getEmbedded() != null) {
                        if (callback != null) {
                            callback.onResponse(response.body().setStatusResponseStatusCode(response.code()));
                        }
                    } else if (callback != null) {
                        callback.onFailure("Failed retrieving Company list");
                    }
                } else {
                    if (callback != null) {
                        // The error body's text is passed on; the fixed message is used only when
                        // there is no error body or it can't be read.
                        callback.onFailure(Utils.readErrorBody(response.errorBody(), "Failed retrieving Company list"));
                    }
                }
            }

            @Override
            public void onFailure(Call<CompanyResponse> call, Throwable t) {
                if (callback != null) {
                    // getMessage may be null, for example for an exception built without a
                    // message, so onFailure can receive null.
                    callback.onFailure(t.getMessage());
                }
            }
        });
    }

    /**
     * Unlike getAllCompany, this delivers any 2xx body without checking embedded data. The body is
     * first marked as finished loading and tagged with the status code.
     */
    public void getCompanyInvoices(String companyId, RepositoryCallback<CompanyInvoiceResponse, String> callback) {
        if (context == null) {
            if (callback != null) {
                callback.onFailure("Repository not initialized");
                return;
            }
        }
        RestService.buildAPIService(context).getAllCompanyInvoices(companyId).enqueue(new Callback<CompanyInvoiceResponse>() {
            @Override
            public void onResponse(Call<CompanyInvoiceResponse> call, Response<CompanyInvoiceResponse> response) {
                boolean responseSuccess = response.isSuccessful() && response.body() != null;
                if (responseSuccess) {
                    if (callback != null) {
                        callback.onResponse(response.body().finishLoading(true).setResponseStatusCode(response.code()));
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(Utils.readErrorBody(response.errorBody(), "Failed retrieving Company list"));
                    }
                }
            }

            @Override
            public void onFailure(Call<CompanyInvoiceResponse> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t.getMessage());
                }
            }
        });
    }

    /**
     * Same flow as getCompanyInvoices, with the year passed to the API as an int alongside the
     * company id.
     */
    public void getCompanyInvoicesBasedOnYear(String companyId, int year, RepositoryCallback<CompanyInvoiceResponseByYear, String> callback) {
        if (context == null) {
            if (callback != null) {
                callback.onFailure("Repository not initialized");
                return;
            }
        }
        RestService.buildAPIService(context).getAllCompanyInvoicesBasedOnYear(companyId, year).enqueue(new Callback<CompanyInvoiceResponseByYear>() {
            @Override
            public void onResponse(Call<CompanyInvoiceResponseByYear> call, Response<CompanyInvoiceResponseByYear> response) {
                boolean responseSuccess = response.isSuccessful() && response.body() != null;
                if (responseSuccess) {
                    if (callback != null) {
                        callback.onResponse(response.body().finishLoading(true).setResponseStatusCode(response.code()));
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(Utils.readErrorBody(response.errorBody(), "Failed retrieving Company list"));
                    }
                }
            }

            @Override
            public void onFailure(Call<CompanyInvoiceResponseByYear> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t.getMessage());
                }
            }
        });
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized InvoiceRepository getInstance(){
        if(instance == null){
            instance = new InvoiceRepository();
        }
        return instance;
    }

    /**
     * A null Context is ignored. Repeated calls keep the first instance and its Context.
     */
    public static synchronized void init(Context context){
        if(context == null) return;
        if(instance == null){
            instance = new InvoiceRepository(context);
        }
    }
}
