/*
 * Generic dialog listener: the positive button delivers a value of type T, while the negative
 * button and dismiss carry none.
 */
package nl.galralix.partnerapp.interfaces;

public interface DialogActionListener<T> {
    void onPositiveButtonClicked(T thing);

    void onNegativeButtonClicked();

    void onDismiss();
}
