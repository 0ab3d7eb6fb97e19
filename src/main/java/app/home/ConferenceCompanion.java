/*
 * Supplies the ConferenceRefSerializer singleton as the serializer for ConferenceRef.
 */
package app.home;

import kotlinx.serialization.KSerializer;

public final class ConferenceCompanion {
    public final KSerializer serializer() {
        return ConferenceRefSerializer.INSTANCE;
    }
}
