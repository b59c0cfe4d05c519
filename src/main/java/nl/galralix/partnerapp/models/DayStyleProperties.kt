package nl.galralix.partnerapp.models

/**
 * textColor, a colour value, is nullable, so callers must handle a missing one and fall back on color.
 */
class DayStyleProperties
(val textColor: Int?, val color: String, val selected: Boolean)
