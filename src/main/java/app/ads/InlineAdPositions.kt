package app.ads

/** Where inline ads go in a list: after item [first] (1-based), then after every [interval] items. */
data class InlineAdPositions(val first: Int, val interval: Int)
