/*
 * Supplies the DivisionSerializer singleton as the serializer for DivisionRef.
 */
package app.home;

import kotlinx.serialization.KSerializer;

public final class DivisionCompanion {
    public final KSerializer serializer() {
        return DivisionSerializer.INSTANCE;
    }
}
