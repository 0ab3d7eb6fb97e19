/*
 * Gives generated decoders one static entry point for reporting required fields that a decoded
 * object lacked.
 */
package Zb

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/** kotlinx-serialization plugin helpers under a minified name. */
object Z_2 {
    /**
     * Never returns: the library call always throws, naming the fields whose bits are set in
     * goldenMask but not in seen.
     */
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun l(seen: Int, goldenMask: Int, descriptor: SerialDescriptor): Unit =
        throwMissingFieldException(seen, goldenMask, descriptor)
}
