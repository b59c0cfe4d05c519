/*
 * Fetches company, invoice and per-year invoice data through the shared InvoiceRepository and
 * publishes each result in its own LiveData. Each getter starts a repository request and returns
 * at once with the same LiveData instance on every call, so its observers also see each later
 * answer. setValue must run on the main thread, so the repository callbacks are expected there.
 * Failures are reported differently: the company stream becomes null, while the two invoice
 * streams get an empty response object with status code 500.
 */
package nl.galralix.partnerapp.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import nl.galralix.partnerapp.interfaces.RepositoryCallback;
import nl.galralix.partnerapp.models.CompanyInvoiceResponse;
import nl.galralix.partnerapp.models.CompanyInvoiceResponseByYear;
import nl.galralix.partnerapp.models.CompanyResponse;
import nl.galralix.partnerapp.repositories.InvoiceRepository;

public class InvoiceViewModel extends ViewModel {

    // Repository
    private InvoiceRepository invoiceRepository;

    // Live data
    private MutableLiveData<CompanyResponse> companyResponse;
    private MutableLiveData<CompanyInvoiceResponse> companyInvoiceResponse;
    private MutableLiveData<CompanyInvoiceResponseByYear> companyInvoiceByYearResponse;

    /**
     * All three LiveData holders are created here, so the getters never return null.
     */
    public InvoiceViewModel() {
        invoiceRepository = InvoiceRepository.getInstance();
        companyResponse = new MutableLiveData<>();
        companyInvoiceResponse = new MutableLiveData<>();
        companyInvoiceByYearResponse = new MutableLiveData<>();
    }

    public LiveData<CompanyResponse> getAllCompanies() {
        invoiceRepository.getAllCompany(new RepositoryCallback<CompanyResponse, String>() {
            @Override
            public void onResponse(CompanyResponse responseObject) {
                companyResponse.setValue(responseObject);
            }

            @Override
            public void onFailure(String responseStringError) {
                // Observers get null for a failed company request; the error string is dropped.
                companyResponse.setValue(null);
            }
        });
        return companyResponse;
    }

    public LiveData<CompanyInvoiceResponse> getAllInvoices(String companyId) {
        invoiceRepository.getCompanyInvoices(companyId, new RepositoryCallback<CompanyInvoiceResponse, String>() {
            @Override
            public void onResponse(CompanyInvoiceResponse responseObject) {
                companyInvoiceResponse.setValue(responseObject);
            }

            @Override
            public void onFailure(String companyInvoiceResponseError) {
                // setResponseStatusCode returns a CompanyInvoiceResponse, so the new object
                // carrying code 500 is what observers receive, letting them tell a failure from a
                // real answer by its status code.
                companyInvoiceResponse.setValue(new CompanyInvoiceResponse().setResponseStatusCode(500));
            }
        });
        return companyInvoiceResponse;
    }

    /**
     * Same pattern as getAllInvoices, with the year passed on; a later call replaces the value
     * seen by observers of an earlier one, since they share the holder.
     */
    public LiveData<CompanyInvoiceResponseByYear> getAllInvoicesBasedOnYear(String companyId, int year) {
        invoiceRepository.getCompanyInvoicesBasedOnYear(companyId, year, new RepositoryCallback<CompanyInvoiceResponseByYear, String>() {
            @Override
            public void onResponse(CompanyInvoiceResponseByYear responseObject) {
                companyInvoiceByYearResponse.setValue(responseObject);
            }

            @Override
            public void onFailure(String error) {
                companyInvoiceByYearResponse.setValue(new CompanyInvoiceResponseByYear().setResponseStatusCode(500));
            }
        });
        return companyInvoiceByYearResponse;
    }
}
