package nl.galralix.partnerapp.helpers;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.maps.MapView;

/**
 * The map view of the statistics screen, declared in its layout; the activity forwards its
 * lifecycle to it and asks it for the map.
 */
public class CustomMap extends MapView {

    public CustomMap(Context context, AttributeSet attrs) {
        // The constructor with AttributeSet is what layout inflation calls.
        super(context, attrs);
    }
}
