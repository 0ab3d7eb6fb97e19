package Zb

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.SetSerializer

/** A collection serializer under its minified name: [kind] 2 is a set, else a list. */
@Suppress("UNCHECKED_CAST")
class d_2<T>(element: KSerializer<T>, kind: Int) :
    KSerializer<Collection<T>> by ((if (kind == 2) SetSerializer(element) else ListSerializer(element)) as KSerializer<Collection<T>>)
