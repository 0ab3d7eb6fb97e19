package app.model

import app.shared.Helpers
import com.selterex.domain.model.draft.DraftPick

/** The picked player's name; null while the pick is not made. */
fun DraftPick.getDraftPickDisplayName(): String? = Helpers.getDraftPickDisplayName(this)

val DraftPick.hasDisplayName: Boolean get() = getDraftPickDisplayName() != null
