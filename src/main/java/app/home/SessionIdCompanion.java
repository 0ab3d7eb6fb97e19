/*
 * Supplies the SessionIdSerializer singleton as the serializer for session ids.
 */
package app.home;

import kotlinx.serialization.KSerializer;

public final class SessionIdCompanion {
    public final KSerializer serializer() {
        return SessionIdSerializer.INSTANCE;
    }
}
