/*
 * Translation stores one message per key in a Realm table; key is both the JSON "key" and the
 * primary key, so one message exists per key, and Realm needs the public no-argument constructor.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Translation extends RealmObject {
    @Expose
    @SerializedName("key")
    @PrimaryKey
    private String key;

    @Expose
    @SerializedName("message")
    private String message;

    public Translation() {
        super();
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
