package app.domain

/** A table legend as the screens show it: its label and the note under it. */
data class LegendLabel(val label: String, val note: String?)
