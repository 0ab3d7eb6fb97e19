/*
 * Serializable singleton under the serial name rankings, printed as Poll. Every PollRef is equal
 * to every other and shares one fixed hash. Its serializer is built from SerializerFactory(4) the
 * first time it is needed.
 */
package app.home;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;

import serializers.SerializerFactory;

@SerialName("rankings")
@Serializable
public final class PollRef implements CodableMarker, CodableModel {
    public static final PollRef INSTANCE = new PollRef();
    /**
     * Read as a kotlin.Lazy in serializer(). PUBLICATION is the Kotlin mode in which several
     * threads may run the factory but only one value is kept.
     */
    public static final Object cachedSerializer = app.shared.J_2.J(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(4));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PollRef)) {
            return false;
        }
        // Any PollRef equals any other, so equality holds even if a second instance is created.
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed constant, consistent with equals treating every instance as one.
        return 1554221984;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) cachedSerializer).getValue();
    }

    @Override
    public final String toString() {
        return "Poll";
    }
}
