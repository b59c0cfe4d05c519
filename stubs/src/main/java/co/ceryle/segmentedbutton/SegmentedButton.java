// Stand-in for SegmentedButton (co.ceryle.segmentedbutton): one segment of a SegmentedButtonGroup,
// a plain centred text view; the group colours it by whether it is the chosen one.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class SegmentedButton extends TextView {

    public SegmentedButton(Context context) {
        this(context, null);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
