package app.sheet

/** A sheet destination's receiver: the sheet's column. */
typealias BottomSheetScope = androidx.compose.foundation.layout.ColumnScope
