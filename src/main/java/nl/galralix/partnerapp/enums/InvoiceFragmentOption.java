package nl.galralix.partnerapp.enums;

/**
 * Options for the invoice screen
 */
public enum InvoiceFragmentOption {
    /**List of invoices to display*/
    INVOICE_LIST,

    /**No invoices were found*/
    NO_INVOICE_FOUND,
}
