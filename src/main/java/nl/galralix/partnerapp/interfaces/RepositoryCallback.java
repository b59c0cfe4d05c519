/*
 * Same two-outcome shape as OnResponseCallback, as a distinct type: T on success, U on failure.
 */
package nl.galralix.partnerapp.interfaces;

public interface RepositoryCallback<T,U> {
    void onResponse(T object);
    void onFailure(U object);
}
