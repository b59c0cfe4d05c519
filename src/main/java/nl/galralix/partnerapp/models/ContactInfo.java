/*
 * Gson model holding three ContactInfoObject entries, read from the account_manager, planning and
 * customer_service keys. There are no setters, so values only arrive through deserialization, and
 * a key absent from the JSON leaves its getter returning null.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactInfo implements Serializable {

    @SerializedName("account_manager")
    @Expose
    private ContactInfoObject accountManager;
    @SerializedName("planning")
    @Expose
    private ContactInfoObject planning;
    @SerializedName("customer_service")
    @Expose
    private ContactInfoObject customerService;

    /**
     * @return The accountManager
     */
    public ContactInfoObject getAccountManager() {
        return accountManager;
    }

    /**
     * @return The planning
     */
    public ContactInfoObject getPlanning() {
        return planning;
    }

    /**
     * @return The customerService
     */
    public ContactInfoObject getCustomerService() {
        return customerService;
    }
}
