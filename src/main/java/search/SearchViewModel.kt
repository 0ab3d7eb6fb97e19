package search

import Nb.StateCell
import androidx.lifecycle.ViewModel
import naming.TeamNameFormat
import query.SearchQuery

/** Another version's team search: the query (ScreenEventHandler kind 19) and how team names read (kind 20). */
class SearchViewModel(val nameFormat: TeamNameFormat) : ViewModel() {
    val query = StateCell<SearchQuery?>(null)
}
