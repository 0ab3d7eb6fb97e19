/*
 * Serializable marker interface whose static serializer() returns the serializer held by the
 * shared CodableMarkerCompanion instance.
 */
package app.home;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@ac.g_2
@Serializable
public interface CodableMarker {
    CodableMarkerCompanion Companion = CodableMarkerCompanion.INSTANCE;

    static KSerializer<CodableMarker> serializer() {
        return Companion.serializer();
    }
}
