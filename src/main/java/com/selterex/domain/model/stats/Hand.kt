package com.selterex.domain.model.stats

import kotlinx.serialization.Serializable

/** The hand a player bats or throws with. */
@Serializable
enum class Hand { Right, Left, Switch, Both }
