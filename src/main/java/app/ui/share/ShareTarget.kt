package app.ui.share

import app.selection.TargetId

/** What the share action shares: a title of a kind. */
data class ShareTarget(val title: String, val type: TargetId)

/** The link a screen opens on the web: a slug of a kind. */
data class LinkTarget(val slug: String, val type: TargetId)
