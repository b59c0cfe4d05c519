/*
 * A RecyclerView item decoration whose overrides only call through to the base class. It therefore
 * draws nothing and adds no offsets beyond RecyclerView.ItemDecoration's defaults.
 */
package nl.galralix.partnerapp.view;

import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SDItemDecoration extends RecyclerView.ItemDecoration {

    public SDItemDecoration() {

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    /**
     * Overrides the form that takes an item position rather than a View and State.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
        super.getItemOffsets(outRect, itemPosition, parent);
    }
}
