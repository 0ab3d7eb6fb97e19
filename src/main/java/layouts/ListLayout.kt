package layouts

/** How a list of another version lays out its rows. */
enum class ListLayout { List, Grid }
