package app.transition

/** A destination's receiver, as t.h_2 names it. */
typealias DestinationScope = t.h_2
