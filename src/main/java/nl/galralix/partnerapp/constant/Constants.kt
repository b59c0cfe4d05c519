/*
 * Holds a shared empty-string constant used as a fallback for absent text.
 */
package nl.galralix.partnerapp.constant

class Constants {

    companion object {
        const val EMPTY_STRING = ""
    }
}
