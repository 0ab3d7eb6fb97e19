/*
 * Serializable singleton under the serial name favorites. Every TeamFavorites equals every other
 * and shares one fixed hash. Its serializer is built from SerializerFactory(5) the first time it
 * is needed.
 */
package app.home;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;

import serializers.SerializerFactory;

@SerialName("favorites")
@Serializable
public final class TeamFavorites implements CodableMarker, CodableModel {
    public static final TeamFavorites INSTANCE = new TeamFavorites();
    /**
     * Read as a kotlin.Lazy in serializer(). PUBLICATION is the Kotlin mode that lets several
     * threads run the factory while keeping one value.
     */
    public static final Object cachedSerializer = app.shared.J_2.J(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(5));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamFavorites)) {
            return false;
        }
        // Any TeamFavorites equals any other, so equality does not rely on identity.
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed constant, so it agrees with equals treating all instances as one.
        return -1045792327;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) cachedSerializer).getValue();
    }

    @Override
    public final String toString() {
        return "TeamFavorites";
    }
}
