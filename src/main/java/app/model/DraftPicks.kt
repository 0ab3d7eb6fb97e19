package app.model

import app.shared.Helpers
import com.selterex.domain.model.draft.SelroTro

/** The picked player's name; null while the pick is not made. */
fun SelroTro.getDraftPickDisplayName(): String? = Helpers.getSelroTroDisplayName(this)

val SelroTro.hasDisplayName: Boolean get() = getDraftPickDisplayName() != null
