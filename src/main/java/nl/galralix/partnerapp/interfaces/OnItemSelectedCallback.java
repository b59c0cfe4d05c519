/*
 * Generic click hook that passes the clicked item of type T to its listener.
 */
package nl.galralix.partnerapp.interfaces;

public interface OnItemSelectedCallback<T> {
    void onItemClick(T item);
}
