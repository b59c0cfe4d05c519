package nl.galralix.partnerapp.fragments.invoice.invoiceBase;

import nl.galralix.partnerapp.activity.InvoiceActivity;
import nl.galralix.partnerapp.fragments.mainBaseClass.MainFragmentBase;
import nl.galralix.partnerapp.models.CompanyInvoiceResponse;

/**
 * Base for the screens hosted by InvoiceActivity. The activity owns the invoice data and loads it;
 * it calls reloadTabs when a new response for all years is set and updateData when the invoices
 * of a year have arrived.
 */
public abstract class InvoiceBaseFragment extends MainFragmentBase {

    /**
     * Returns null when the fragment is not attached. The cast assumes the host is an
     * InvoiceActivity.
     */
    protected InvoiceActivity getParentActivity() {
        return ((InvoiceActivity) getActivity());
    }

    public abstract void reloadTabs();

    public abstract void updateData();

    /**
     * Called with the request code of a result the activity received; nothing to do by default.
     */
    public void onInvoiceRequestResult(int requestCode) {
    }

    /**
     * Call only while attached. Unlike getInvoiceByYear and showLoader, this does not check for a
     * missing activity.
     */
    protected CompanyInvoiceResponse getInvoiceResponseData() {
        return getParentActivity().getInvoiceResponseData();
    }

    /**
     * Year 0 asks for the invoices of all years.
     */
    protected void getInvoiceByYear(int year) {
        // When the fragment is detached, the request is skipped and nothing is loaded.
        if (getParentActivity() != null) {
            getParentActivity().getInvoiceByYear(year);
        }
    }

    protected void showLoader(boolean show) {
        if (getParentActivity() != null) {
            getParentActivity().showLoader(show);
        }
    }
}
