package nl.galralix.partnerapp.helpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that takes the height of all its items, so it scrolls with the page around it
 * instead of on its own.
 */
public class NonscrollRecylerview extends RecyclerView {

    public NonscrollRecylerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MeasureSpec keeps the mode in the top 2 bits, so the size is shifted down to fit.
        // AT_MOST lets the list grow to all of its items.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
