/*
 * Colour stored with Realm and read from JSON as separate red, green, blue and alpha ints plus a
 * hex string; getColor packs the four ints into one Android colour int and ignores hex, so the two
 * are not kept in step here.
 */
package nl.galralix.partnerapp.models;

import android.graphics.Color;

import com.google.gson.annotations.Expose;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.nl_galralix_partnerapp_models_OffsetRealmProxyInterface;

public class Offset extends RealmObject implements nl_galralix_partnerapp_models_OffsetRealmProxyInterface {

    @Expose
    int red;

    @Expose
    int green;

    @Expose
    int blue;

    @Expose
    int alpha;

    /**
     * hex is the Realm primary key, so each stored Offset needs a distinct hex value even though
     * getColor does not use it.
     */
    @PrimaryKey
    @Expose
    String hex;

    /**
     * Public no-argument constructor for Realm; only proxy instances get their object context
     * injected.
     */
    public Offset() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getRed() {
        return realmGet$red();
    }

    public void setRed(int red) {
        realmSet$red(red);
    }

    public int getGreen() {
        return realmGet$green();
    }

    public void setGreen(int green) {
        realmSet$green(green);
    }

    public int getBlue() {
        return realmGet$blue();
    }

    public void setBlue(int blue) {
        realmSet$blue(blue);
    }

    public int getAlpha() {
        return realmGet$alpha();
    }

    public void setAlpha(int alpha) {
        realmSet$alpha(alpha);
    }

    public String getHex() {
        return realmGet$hex();
    }

    public int getColor() {
        // Color.argb takes alpha first: alpha 255, red 255, green 0, blue 0 gives 0xFFFF0000,
        // opaque red. Each part should lie in 0..255, since values are shifted into fixed 8-bit
        // slots with no clamping here.
        return Color.argb(realmGet$alpha(), realmGet$red(), realmGet$green(), realmGet$blue());
    }

    public void setHex(String hex) {
        realmSet$hex(hex);
    }

    @Override
    public int realmGet$alpha() {
        return alpha;
    }

    @Override
    public int realmGet$blue() {
        return blue;
    }

    @Override
    public int realmGet$green() {
        return green;
    }

    @Override
    public String realmGet$hex() {
        return hex;
    }

    @Override
    public int realmGet$red() {
        return red;
    }

    @Override
    public void realmSet$alpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void realmSet$blue(int blue) {
        this.blue = blue;
    }

    @Override
    public void realmSet$green(int green) {
        this.green = green;
    }

    @Override
    public void realmSet$hex(String hex) {
        this.hex = hex;
    }

    @Override
    public void realmSet$red(int red) {
        this.red = red;
    }
}
