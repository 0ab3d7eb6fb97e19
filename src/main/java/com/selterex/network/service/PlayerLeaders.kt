/*
 * Fetches player leaders filtered by the division's key, sending null when no division is given.
 */
package com.selterex.network.service

import com.selterex.domain.model.league.CollegeDivision

suspend fun PlayerStatsNetworkService.playerLeaders(
    collegeDivision: CollegeDivision?
) = api.playerLeaders(collegeDivision?.key).body()
