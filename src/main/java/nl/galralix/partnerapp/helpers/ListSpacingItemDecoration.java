package nl.galralix.partnerapp.helpers;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a gap, in pixels, between the items of a vertical list; none above the first item.
 */
public class ListSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public ListSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Positions 0 and NO_POSITION both get no gap.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = spacing;
        }
    }
}
