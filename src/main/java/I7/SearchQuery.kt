package I7

/** The text a team search is for. */
data class SearchQuery(val query: String)
