/*
 * ViewHolderReference ties a RecyclerView view holder to its adapter position and a background
 * colour string, all fixed at construction with no setters.
 */
package nl.galralix.partnerapp.models;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderReference {

    private int position;
    private RecyclerView.ViewHolder viewHolder;
    private String backgroundColor;

    public ViewHolderReference(int position, RecyclerView.ViewHolder viewHolder, String backgroundColor) {
        this.position = position;
        this.viewHolder = viewHolder;
        this.backgroundColor = backgroundColor;
    }

    /**
     * Widens the stored int to long; values are unchanged.
     */
    public long getPosition() {
        return position;
    }

    public RecyclerView.ViewHolder getViewHolder() {
        return viewHolder;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
