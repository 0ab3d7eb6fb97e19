/*
 * Supplies the TeamIdSerializer singleton as the serializer for TeamRef.
 */
package app.home;

import kotlinx.serialization.KSerializer;

public final class TeamCompanion {
    public final KSerializer serializer() {
        return TeamIdSerializer.INSTANCE;
    }
}
