/*
 * Boolean result wrapper; getResponse returns null when no response value was set.
 */
package nl.galralix.partnerapp.models;

import java.io.Serializable;

public class Result implements Serializable {
    private Boolean response;

    public Result() {

    }

    public Boolean getResponse() {
        return response;
    }

}
