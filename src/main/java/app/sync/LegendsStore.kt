package app.sync

import com.selterex.domain.response.LegendsResponse

/** The legends as stored JSON; null when they can't be written. */
fun AdConfigStore.store(legends: LegendsResponse) = encode(legends)

/** The legends read back from stored JSON; null when it can't be read. */
fun AdConfigStore.load(json: String) = decode<LegendsResponse>(json)
