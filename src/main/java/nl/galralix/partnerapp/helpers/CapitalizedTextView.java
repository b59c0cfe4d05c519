/*
 * A text view that uppercases the first character of whatever text it is given.
 */
package nl.galralix.partnerapp.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class CapitalizedTextView extends AppCompatTextView {

    /**
     * Only the XML-inflation constructor exists, so the view is created from layouts.
     */
    public CapitalizedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Example: "amsterdam centrum" becomes "Amsterdam centrum", and the rest is kept as is.
        // Empty text passes through unchanged.
        if(text.length()>0){
            text = String.valueOf(text.charAt(0)).toUpperCase() + text.subSequence(1, text.length());
        }
        super.setText(text, type);
    }
}
