/*
 * Returns TipAction's lazily built serializer by reading TipAction.cachedSerializer as a
 * kotlin.Lazy on each call.
 */
package app.home;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) TipAction.cachedSerializer).getValue();
    }
}
