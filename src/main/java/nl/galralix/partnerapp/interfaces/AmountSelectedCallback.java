/*
 * Hands a chosen integer amount back to the registered listener.
 */
package nl.galralix.partnerapp.interfaces;

public interface AmountSelectedCallback {
    void onAmountSelected(int amount);
}
