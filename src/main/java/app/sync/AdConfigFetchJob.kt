package app.sync

import com.selterex.domain.model.ads.AdConfiguration

/** Reads a stored ad configuration; null when [json] holds none. */
internal class AdConfigFetchJob(private val codec: AdConfigStore, private val json: String) {
    operator fun invoke(): AdConfiguration? = codec.decode(json)
}
