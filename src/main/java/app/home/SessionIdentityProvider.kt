/*
 * Supplies a stored random seed in 0..9999 and a stored session id, creating and saving each only
 * when LogDataSource has none, so later calls return the same value. sessionSeed stays 0 until
 * refreshSeed copies the stored seed into it.
 */
package app.home

import java.util.UUID

public class SessionIdentityProvider(
    private val logDataSource: LogDataSource,
) : IdentityProvider {
    override var sessionSeed: Int = 0

    override suspend fun getOrCreateSeed(): Int =
        logDataSource.getSeed() ?: (0..9999).random().also { logDataSource.setSeed(it) }

    /**
     * Keeps the first 12 hex digits of a random UUID once its dashes are removed.
     */
    override suspend fun getOrCreateSessionId(): String =
        logDataSource.getSessionId() ?: UUID.randomUUID()
            .toString()
            .replace("-", "")
            .substring(0, 12)
            .also { logDataSource.setSessionId(it) }

    /** The id the backend's logs know this install by (as info.LogIdProvider): the session id. */
    suspend fun fetchResponse(): String = getOrCreateSessionId()

    override suspend fun refreshSeed() {
        sessionSeed = getOrCreateSeed()
    }
}
