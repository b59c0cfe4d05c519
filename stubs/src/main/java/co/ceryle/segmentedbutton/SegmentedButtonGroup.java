// Stand-in for SegmentedButton (co.ceryle.segmentedbutton): a horizontal LinearLayout of
// SegmentedButton children. A click on a child, or setPosition, makes that child the chosen one
// (drawn filled, the others white with coloured text) and reports its position to the listener.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SegmentedButtonGroup extends LinearLayout {

    private static final int CHOSEN_COLOUR = Color.parseColor("#4283EC");

    private final List<SegmentedButton> buttons = new ArrayList<>();
    private OnPositionChangedListener onPositionChangedListener;
    private int position = 0;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof SegmentedButton) {
            SegmentedButton button = (SegmentedButton) child;
            buttons.add(button);
            button.setOnClickListener(v -> setPosition(buttons.indexOf(button), true));
            paint(button, buttons.size() - 1 == position);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        buttons.remove(child);
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        this.onPositionChangedListener = listener;
    }

    /** Chooses the segment at position; there is no animation here, whatever animated says. */
    public void setPosition(int position, boolean animated) {
        this.position = position;
        for (int i = 0; i < buttons.size(); i++) {
            paint(buttons.get(i), i == position);
        }
        if (onPositionChangedListener != null) {
            onPositionChangedListener.onPositionChanged(position);
        }
    }

    private static void paint(SegmentedButton button, boolean chosen) {
        button.setSelected(chosen);
        button.setBackgroundColor(chosen ? CHOSEN_COLOUR : Color.WHITE);
        button.setTextColor(chosen ? Color.WHITE : CHOSEN_COLOUR);
    }

    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }
}
