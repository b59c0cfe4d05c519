/*
 * Generic two-outcome callback: a T value on success, a U value on failure.
 */
package nl.galralix.partnerapp.interfaces;

public interface OnResponseCallback<T,U> {
    void onResponse(T object);
    void onFailure(U object);
}
