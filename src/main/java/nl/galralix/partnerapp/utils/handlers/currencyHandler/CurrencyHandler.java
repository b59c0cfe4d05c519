/*
 * Formats an amount as euros using the number conventions of LocaleHandler's currency locale, so
 * the currency stays EUR while separators and symbol placement follow German or Dutch style.
 */
package nl.galralix.partnerapp.utils.handlers.currencyHandler;

import java.text.NumberFormat;
import java.util.Currency;

import nl.galralix.partnerapp.utils.localeHandler.LocaleHandler;

public class CurrencyHandler {
    public static String format(double amount) {
        Currency currency = Currency.getInstance("EUR");
        NumberFormat formatter = NumberFormat.getCurrencyInstance(LocaleHandler.getInstance().getCurrencyLocale());
        formatter.setCurrency(currency);

        return formatter.format(amount);
    }
}
