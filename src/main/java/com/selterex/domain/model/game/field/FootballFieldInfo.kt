package com.selterex.domain.model.game.field

import kotlinx.serialization.Serializable

/** Where a drive or the ball stands on the field, for the field drawing. */
@Serializable
class FootballFieldInfo
