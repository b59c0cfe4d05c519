/*
 * Enum of company-related choices whose getValue appends a suffix to the constant name; for
 * example, STATS gives "STATS-selected-company-key".
 */
package nl.galralix.partnerapp.models;

public enum CompanySelectKey {


    REQUEST_DAEL, STATS,
    ORDER_LIST, SEND_LIST,
    ABOUT_COMPANY, OPENING_TIMES,
    ADD_PHOTOS, CONTRACTS,
    INVOICES, MANAGE_EMPLOYEES, ADD_EMPLOYEES;


    public String getValue() {
        return  toString() + "-selected-company-key";
    }



}
