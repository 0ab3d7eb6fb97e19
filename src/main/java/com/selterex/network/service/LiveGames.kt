/*
 * Fetches live games, returning whatever the API call returns without unwrapping it.
 */
package com.selterex.network.service

suspend fun LiveGamesNetworkService.liveGames() = api.liveGames()
