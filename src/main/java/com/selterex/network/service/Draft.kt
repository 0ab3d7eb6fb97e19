/*
 * Fetches the draft and returns the response body, which may be null.
 */
package com.selterex.network.service

suspend fun DraftNetworkService.draft() = api.draft().body()
