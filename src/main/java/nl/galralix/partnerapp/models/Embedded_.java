/*
 * Gson model nested in Deal under _embedded, holding the deal's member, company and scans; scans
 * starts null, so it stays null when the key is missing.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Embedded_ implements Serializable {

    @SerializedName("member")
    private Member member;
    @SerializedName("company")
    private Company company;
    @SerializedName("scans")
    private ArrayList<Scan> scans = null;

    public Member getMember() {
        return member;
    }

    public Company getCompany() {
        return company;
    }

    public ArrayList<Scan> getScans() {
        return scans;
    }
}
