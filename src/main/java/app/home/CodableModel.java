/*
 * Serializable interface whose static serializer() returns the serializer held by the shared
 * CodableModelCompanion instance.
 */
package app.home;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@ac.g_2
@Serializable
public interface CodableModel {
    CodableModelCompanion Companion = CodableModelCompanion.INSTANCE;

    static KSerializer<CodableModel> serializer() {
        return Companion.serializer();
    }
}
