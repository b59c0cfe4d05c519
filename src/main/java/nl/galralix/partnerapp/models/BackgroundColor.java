/*
 * Color components convertible to an Android color int.
 */
package nl.galralix.partnerapp.models;

import android.graphics.Color;

import java.io.Serializable;

public class BackgroundColor implements Serializable {
    public String hex;
    public int red;
    public int green;
    public int blue;
    public int alpha;

    public String getHex() {
        return hex;
    }

    public int getColor() {
        // alpha is treated as a 0–100 value and scaled to 0–255 with integer division: 50 gives
        // 50*255/100 = 127.
        return Color.argb(alpha*255/100,red,green,blue);
    }
}
