/*
 * Delivers the Locales value chosen in a language selection to its listener.
 */
package nl.galralix.partnerapp.interfaces;

import nl.galralix.partnerapp.models.Locales;

public interface LanguageSelectedCallBack {
    void onLanguageSelect(Locales selected);
}
