/*
 * Holds four untyped slots whose roles depend on the constructor. As a dispatcher it keeps queues
 * of waiting and running calls. It moves waiting calls into the running queue while fewer than 64
 * are running and a call's counter is below 5, then runs them on a thread pool created on first
 * use. Each finished call frees its slot and triggers another promotion. Other roles search a
 * chain of nested instances for a descriptor, look up class data through a map and a factory,
 * cache per-key settings, read inside a bounded index range, and collect entries that go into or
 * come out of a BridgeHandler.
 */
package app.bridge

import A5.H_2
import A5.a0_2
import Ea.L_2
import Ea.M_2
import Y4.A0_2
import java.io.InterruptedIOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import r.I_2

class CallDispatcher : pb.e_2 {
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    @JvmField
    var parent: Any? = null

    /**
     * Keeps the outer instance in primary so that hasDescriptor can search outward along the
     * chain.
     */
    constructor(
        parent: CallDispatcher?,
        b: rb.r_2?,
        c: List<*>?,
        d: Map<*, *>?,
    ) {
        primary = parent
        secondary = b
        tertiary = c
        this.parent = d
    }

    /**
     * Kind 6 creates three empty queues: waiting calls in secondary and running calls in tertiary,
     * while primary stays null until promoteAsyncCalls creates the pool. Any other kind stores
     * defaults in primary and an empty cache in secondary for lookupCache.
     */
    constructor(kind: Int) {
        when (kind) {
            6 -> {
                secondary = ArrayDeque<hc.f_2>()
                tertiary = ArrayDeque<hc.f_2>()
                parent = ArrayDeque<Any>()
            }

            else -> {
                this.primary = E.c_2()
                this.secondary = I_2<Any?, Any?>()
            }
        }
    }

    /**
     * parent and tertiary hold the same handler. storeResults writes through tertiary, and
     * createLoader reads through parent.
     */
    constructor(
        handler: BridgeHandler?,
        a: Va.n_2?
    ) {
        parent = handler
        tertiary = handler
        primary = a
        secondary = ArrayList<Any?>()
    }

    constructor(source: a0_2?, b: c_2, c: e_2, d: BridgeHandler) {
        val h = if (source != null) H_2.n(source) else a0_2.v
        primary = h
        secondary = b
        tertiary = c
        parent = d
    }

    constructor()

    /** Removes a finished call from [deque] and promotes waiting calls. */
    fun <T> map(deque: ArrayDeque<T>, o: T) {
        synchronized(this) {
            if (!deque.remove(o)) throw AssertionError("Call wasn't in-flight!")
        }
        // Promotion runs after the lock is released, because promoteAsyncCalls takes the lock
        // itself and submits calls outside it.
        promoteAsyncCalls()
    }

    fun finished(call: hc.f_2) {
        // The counter is decremented before the removal, so the promotion that follows already
        // sees the freed slot.
        call.b.decrementAndGet()
        map(tertiary as ArrayDeque<hc.f_2>, call)
    }

    /**
     * Fast path: tertiary remembers the last key and parent remembers its result. It only applies
     * for the identical (===) key. Otherwise the cache in secondary is consulted, and on a miss a
     * new entry copies a and b from the defaults in primary and is stored there.
     */
    fun lookupCache(c: Any?): E.c_2 {
        val d = parent as E.c_2?
        if (tertiary === c && d != null) return d
        return (secondary as I_2<Any?, E.c_2>).let {
            it.g(c) ?: E.c_2().apply { val defaults = primary as E.c_2; a = defaults.a; b = defaults.b }.also { r -> it.l(c, r) }
        }.also { tertiary = c; parent = it }
    }

    fun charAt2(index: Int): Char {
        val range = parent as ua.d_2
        // The range is inclusive. For example, with range 2..4 on "abcdef", index 2 gives 'c' and
        // index 5 gives NUL.
        if (index < range.a || index > range.b) return '\u0000'
        return (tertiary as String)[index]
    }

    fun hasDescriptor(descriptor: rb.r_2): Boolean {
        // Checks this instance's own descriptor first, then recurses through primary into outer
        // instances. It returns false once the chain ends without a match.
        if (secondary as rb.r_2? != descriptor) {
            val outer = primary as CallDispatcher?
            if (outer == null || !outer.hasDescriptor(descriptor)) return false
        }
        return true
    }

    fun promoteAsyncCalls() {
        // Calls are gathered under the lock and executed after it is released. With 63 running
        // calls and two eligible waiting calls, only the first is moved, because the loop breaks
        // before the second.
        val list = mutableListOf<hc.f_2>()
        synchronized(this) {
            val iterator = (secondary as ArrayDeque<hc.f_2>).iterator()
            while (iterator.hasNext()) {
                val asyncCall = iterator.next()
                if ((tertiary as ArrayDeque<hc.f_2>).size >= 64) break // Max capacity.
                // Max calls per host.
                if (asyncCall.b.get() < 5) {
                    iterator.remove()
                    asyncCall.b.incrementAndGet()
                    list.add(asyncCall)
                    (tertiary as ArrayDeque<hc.f_2>).add(asyncCall)
                }
            }
            synchronized(this) {
                (tertiary as ArrayDeque<*>).size
                (parent as ArrayDeque<*>).size
            }
        }

        // Execute async calls
        for (i in 0 until list.size) {
            val asyncCall = list[i]
            val executor = synchronized(this) {
                // The pool has no core threads, no size limit, a 60-second keep-alive and a
                // hand-off queue, so every submitted call gets an idle thread or a new one.
                if ((primary as ThreadPoolExecutor?) == null) {
                    val name = ec.b_2.g + " Dispatcher"
                    primary = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), ec.a_2(name, false))
                }
                primary as ThreadPoolExecutor
            }
            val call = asyncCall.c
            try {
                try {
                    executor.execute(asyncCall)
                    // continue skips the finished call below, which runs only when execution was
                    // rejected.
                    continue
                } catch (e: RejectedExecutionException) {
                    // On rejection the call is failed with an InterruptedIOException that wraps
                    // the cause, and its callback is notified before the call is finished.
                    val ioException = InterruptedIOException("executor rejected")
                    ioException.initCause(e)
                    call.j(ioException)
                    asyncCall.a.onFailure(call, ioException)
                }
            } catch (e: Throwable) {
                // Any other throwable still finishes the call, releasing its slot, before it
                // propagates.
                call.a.a.finished(asyncCall)
                throw e
            }
            call.a.a.finished(asyncCall)
        }
    }

    override fun i(classId: cb.b_2): pb.d_2? {
        // Returns null for class ids missing from parent's map. Otherwise it combines the class
        // data with the factory's value for that id.
        val classProto = (parent as LinkedHashMap<cb.b_2, Xa.j_2>)[classId] ?: return null
        val e = (tertiary as Q0.l_2).invoke(classId) as M_2
        return pb.d_2(primary as L.p_2, classProto, secondary as Ya.a_2, e)
    }

    fun storeResults() {
        val value = secondary as ArrayList<Any?>
        // An empty collection leaves no entry in the handler's map.
        if (value.isEmpty()) return
        ((tertiary as BridgeHandler).secondary as HashMap<Any?, Any?>).put(primary as Va.n_2, value)
    }

    fun createLoader(i: Int, protocolService: cb.b_2, apiEventService: Ja.a_2): d6.c_2 {
        val a = primary as Va.n_2
        // For example, a.a of "foo" with i 2 gives the key "foo@2". getOrPut creates that list
        // once and hands the same list to every loader built for this key.
        val signature = Va.n_2(a.a + "@" + i)
        val p = parent as BridgeHandler
        val list = (p.secondary as HashMap<Va.n_2, MutableList<Any?>>).getOrPut(signature) { ArrayList() }
        return (p.primary as A0_2).m0(protocolService, apiEventService, list)
    }
}
