package com.selterex.domain.model.lines

/** The kind of a betting line. */
enum class LineType { SPREAD, MONEYLINE, TOTAL, PROP }

/** The part of a game a line covers. */
enum class LineScope { FullGame }
