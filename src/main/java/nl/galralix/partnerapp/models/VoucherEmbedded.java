/*
 * Holds the list Gson reads from the JSON key "vouchers"; the list stays null when that key is
 * absent.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Embedded block of a voucher page.
 */
public class VoucherEmbedded {

    @Expose
    @SerializedName("vouchers")
    private List<Voucher> vouchers;

    public List<Voucher> getVouchers() {
        return vouchers;
    }
}
