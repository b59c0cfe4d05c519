/*
 * Same shape as Next: an optional href string, null when absent.
 */
package nl.galralix.partnerapp.models

class Previous(val href: String? = null)
