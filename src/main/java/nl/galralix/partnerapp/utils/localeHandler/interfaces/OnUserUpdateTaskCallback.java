/*
 * Callback contract for a user locale update: it reports success, or failure with an ErrorModel.
 */
package nl.galralix.partnerapp.utils.localeHandler.interfaces;

import nl.galralix.partnerapp.models.ErrorModel;

public interface OnUserUpdateTaskCallback {

    void onUserLocaleUpdated();

    void onUserLocaleUpdateTaskFailed(final ErrorModel error);

}
