package paging

/** The page a game screen of another version scrolls to (ScreenEventHandler kind 25). */
data class PageTarget(val page: Int)
