/*
 * Callback contract for fetching menu strings: success hands over an EmbeddedModel, failure hands
 * over an error string.
 */
package nl.galralix.partnerapp.utils.localeHandler.interfaces;

import nl.galralix.partnerapp.models.EmbeddedModel;

public interface OnMenuStringRetrievalCallback {

    void onTaskSucceed(EmbeddedModel embedded);

    void onTaskFailed(String error);

}
