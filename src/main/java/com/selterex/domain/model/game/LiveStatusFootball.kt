package com.selterex.domain.model.game

import com.selterex.domain.model.game.field.FootballFieldInfo
import kotlinx.serialization.Serializable

/** Where a live football game stands. */
@Serializable
data class LiveStatusFootball(
    val isHalftime: Boolean? = null,
    val yardLineNumber: Double? = null,
    val fieldInfo: FootballFieldInfo? = null,
    val lastPlay: String? = null,
)
