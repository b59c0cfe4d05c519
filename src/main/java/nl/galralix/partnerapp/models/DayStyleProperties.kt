package nl.galralix.partnerapp.models

/**
 * textColorRes is nullable, so callers must handle a missing resource and fall back on color.
 */
class DayStyleProperties
(val textColorRes: Int?, val color: String, val selected: Boolean)
