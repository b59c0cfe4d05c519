package nl.galralix.partnerapp.helpers;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts an even gap, in pixels, between the columns and between the rows of a grid. A column
 * count below one is taken as a single column; without a spacing no gap is added.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;

    public GridSpacingItemDecoration(int spanCount) {
        this(spanCount, 0);
    }

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = Math.max(spanCount, 1);
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // An item that is being removed has no adapter position and gets no offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        // Each column gives up part of the gap on both sides, so all cells keep the same width.
        int column = position % spanCount;
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Only items below the first row get a top gap.
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
