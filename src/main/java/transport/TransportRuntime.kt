/*
 * Keeps a process-wide runtime behind a component that initialize builds once from a Context.
 * getInstance reads the runtime from that component's provider, so initialize must run first.
 * Constructing the runtime queues an InitializerTask on the initializer's executor. newTransport
 * turns an optional ChannelKey into a TransportFactory bound to this runtime.
 */
package transport

import android.content.Context

import builder.TransportContextBuilder
import clock.Clock
import destination.ChannelKey
import dispatch.InitializerTask
import encoding.Encoding
import store.EventStore
import upload.Initializer
import upload.Uploader

import java.nio.charset.Charset
import java.util.Collections

class TransportRuntime(
    val wallClock: Clock,
    val monotonicClock: Clock,
    val eventStore: EventStore,
    val uploader: Uploader,
    initializer: Initializer,
) {

    companion object {
        @Volatile
        @JvmField
        var INSTANCE: TransportComponent? = null

        @JvmStatic
        fun getInstance(): TransportRuntime {
            // Throws IllegalStateException until initialize has run.
            val component = INSTANCE ?: throw IllegalStateException("Not initialized!")
            return component.runtimeProvider.get() as TransportRuntime
        }

        @JvmStatic
        fun initialize(context: Context) {
            // Double-checked locking on the volatile INSTANCE means concurrent first calls build
            // one component. Later calls skip the lock.
            if (INSTANCE == null) {
                synchronized(TransportRuntime::class.java) {
                    if (INSTANCE == null) {
                        val componentBuilder = ComponentBuilder()
                        componentBuilder.context = context
                        INSTANCE = componentBuilder.build()
                    }
                }
            }
        }
    }

    init {
        initializer.executor.execute(InitializerTask(initializer, 3))
    }

    fun newTransport(key: ChannelKey?): TransportFactory {
        // A key supplies its declared encodings as a read-only view. Without a key, only proto is
        // accepted.
        val supportedEncodings: Set<*> = if (key != null) {
            Collections.unmodifiableSet(ChannelKey.SUPPORTED_ENCODINGS)
        } else {
            Collections.singleton(Encoding("proto"))
        }
        val contextBuilder: TransportContextBuilder = TransportContext.builder()
        val destination = key
        contextBuilder.backendName = "cct"
        val name = destination?.name
        val extras = destination?.extras
        // Extras are encoded as "1$<name>\<extras>", or left out when both parts are missing.
        contextBuilder.extras = if (extras == null && name == null) {
            null
        } else {
            ("1\$" + name + "\\" + (extras ?: "")).toByteArray(Charset.forName("UTF-8"))
        }
        return TransportFactory(supportedEncodings, contextBuilder.build(), this)
    }
}
