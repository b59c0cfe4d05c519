/*
 * Wraps an optional href string that defaults to null.
 */
package nl.galralix.partnerapp.models

class Next(val href: String? = null)
