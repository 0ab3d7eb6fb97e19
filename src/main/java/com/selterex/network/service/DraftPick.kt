/*
 * Fetches one draft pick by id, returning the possibly null response body.
 */
package com.selterex.network.service

suspend fun DraftNetworkService.draftPick(
    draftPickId: Int
) = api.draftPick(draftPickId).body()
