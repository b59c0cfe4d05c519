package nl.galralix.partnerapp.extensions

import androidx.recyclerview.widget.RecyclerView

// Extension function to remove all item decorations from a RecyclerView
fun RecyclerView.removeItemDecorations() {
    // Always removing index 0 avoids skipping items as the count shrinks, and ends when none are
    // left.
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}
