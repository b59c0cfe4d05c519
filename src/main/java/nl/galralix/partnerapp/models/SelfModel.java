/*
 * SelfModel holds a link and parses a year and month from its query value.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;

public class SelfModel {
    @Expose
    String href;

    public String getHref() {
        return href;
    }

    /**
     * href must be non-null; "x=2024-03" gives ["2024","03"]; null if href is empty or has no "=".
     */
    public String[] getDate() {
        if (!this.href.isEmpty()) {
            int index = this.href.indexOf("=");
            if (index > -1) {
                return this.href.substring(index + 1).split("-");
            }
        }

        return null;
    }

    /**
     * Calls getDate twice; parseInt throws on non-digits; -1 when absent.
     */
    public int getMonth() {
        if (getDate() != null && getDate().length > 1)
            return Integer.parseInt(getDate()[1]);
        return -1;
    }

    public int getYear() {
        if (getDate() != null && getDate().length > 0)
            return Integer.parseInt(getDate()[0]);
        return -1;
    }
}
