package nl.galralix.partnerapp.helpers;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Touch listener for a TextView that calls onDrawableClick when the left or the right compound
 * drawable is tapped. A touch elsewhere on the view is left to the view.
 */
public abstract class DrawableClickListener implements View.OnTouchListener {

    /**
     * Indices follow getCompoundDrawables order: left, top, right, bottom.
     */
    private static final int DRAWABLE_LEFT = 0;
    private static final int DRAWABLE_RIGHT = 2;

    private final TextView view;
    private final int drawableIndex;

    private DrawableClickListener(TextView view, int drawableIndex) {
        this.view = view;
        this.drawableIndex = drawableIndex;
    }

    /**
     * @return whether the tap was handled
     */
    public abstract boolean onDrawableClick();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch to the view itself, for example to place the cursor.
        if (!isOnDrawable(event)) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            return onDrawableClick();
        }
        // The rest of a gesture on the drawable is kept, so that its ACTION_UP arrives here.
        return true;
    }

    private boolean isOnDrawable(MotionEvent event) {
        // A side with no drawable never counts as a hit.
        Drawable drawable = view.getCompoundDrawables()[drawableIndex];
        if (drawable == null) {
            return false;
        }
        // The hit zone is the drawable width plus the compound padding, measured from the padded
        // edge. For example, with paddingLeft 16, a width of 24 and padding 8, the left zone is x
        // ≤ 48.
        int drawableArea = drawable.getBounds().width() + view.getCompoundDrawablePadding();
        if (drawableIndex == DRAWABLE_LEFT) {
            return event.getX() <= view.getPaddingLeft() + drawableArea;
        }
        return event.getX() >= view.getWidth() - view.getPaddingRight() - drawableArea;
    }

    public static abstract class LeftDrawableClickListener extends DrawableClickListener {
        public LeftDrawableClickListener(TextView view) {
            super(view, DRAWABLE_LEFT);
        }
    }

    public static abstract class RightDrawableClickListener extends DrawableClickListener {
        public RightDrawableClickListener(TextView view) {
            super(view, DRAWABLE_RIGHT);
        }
    }
}
