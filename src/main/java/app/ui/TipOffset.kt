package app.ui

/** A tip bubble's offset in dp. */
data class TipOffset(val x: Int, val y: Int)
