/*
 * Fetches a game by id, passing the API call's result back unchanged.
 */
package com.selterex.network.service

suspend fun GameNetworkService.game(id: Int) = api.game(id)
