package query

/** The text a search of another version is for. */
data class SearchQuery(val text: String)
