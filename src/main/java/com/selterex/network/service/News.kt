/*
 * Fetches news, sending favorite team ids comma-joined (e.g. {3, 7} gives "3,7") or null.
 */
package com.selterex.network.service

suspend fun NewsNetworkService.news(
    favoriteTeamIds: Set<Int>?
) = api.news(favoriteTeamIds?.joinToString(","))
.body()
