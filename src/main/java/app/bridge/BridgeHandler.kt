/*
 * Holds two untyped slots, primary and secondary, whose meaning depends on which constructor built
 * the instance, and each method casts them to the types it expects. Depending on that setup it
 * caches factory results per key in a concurrent map, opens a file for writing while keeping a
 * backup, writes a marker file, sends billing log records through a logger, and passes ad-request
 * and consent callbacks to a waiting continuation or listener. Call only the methods that match
 * the constructor that was used, or the casts throw ClassCastException.
 */
package app.bridge

import Ic.B_2
import O.U_2
import W4.z_2
import Y8.Z_2
import Zb.k0_2
import android.content.Context
import android.util.Log
import android.view.View
import com.adsbynimbus.request.ApsException
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdInterstitial
import com.amazon.device.ads.DTBAdInterstitialListener
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzjz
import com.google.android.gms.internal.play_billing.zzkd
import com.google.android.gms.internal.play_billing.zzku
import com.google.android.gms.internal.play_billing.zzlk
import com.google.android.gms.internal.play_billing.zzlq
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import r7.y_2

/**
 * Implements several unrelated interfaces. Only the overrides that match what the constructor put
 * into the slots can run without a failing cast.
 */
class BridgeHandler : F2.o_2, Ic.g_2, K4.b_2, DTBAdCallback, z_2, y5.d_2, k0_2, DTBAdInterstitialListener {
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(first: Any?, second: Serializable?, extra: Any?) {
        primary = first
        secondary = second
    }

    constructor(first: Any?, second: Any?) {
        primary = first
        secondary = second
    }

    /**
     * Sets up the billing logger. primary holds the client data attached to every record, and
     * secondary holds the logger used by logAction, logEvent and logRecord.
     */
    constructor(context: Context, clientData: zzku) {
        val logger = U_2(2)
        try {
            g5.r_2.b(context)
            // Initialization and transport lookup share one try block, so a failure in either
            // leaves logger.c unassigned.
            logger.c = g5.r_2.a().c(e5.a_2.e).a("PLAY_BILLING_LIBRARY", d5.c_2("proto"), W4.c_2(2))
        } catch (e: Throwable) {
            // Logging stays disabled when the transport cannot be set up.
            logger.b = true
        }
        secondary = logger
        primary = clientData
    }

    /**
     * kind picks the slot contents. 15 gives two empty lists, 23 gives two D0.d_2(0) values, and
     * any other value gives a 16-slot reference array paired with an empty reference queue.
     */
    constructor(kind: Int) {
        when (kind) {
            15 -> {
                primary = ArrayList<Any>()
                secondary = ArrayList<Any>()
            }

            23 -> {
                primary = D0.d_2(0)
                secondary = D0.d_2(0)
            }

            else -> {
                primary = Z.d_2(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any>()
            }
        }
    }

    constructor(tables: Array<String>, observer: Mb.h_2) {
        secondary = observer
        primary = tables
    }

    /**
     * Both branches store the factory in primary and an empty concurrent map in secondary, which
     * is the layout that h and utmGetAllArticleStatistics read.
     */
    constructor(kind: Int, factory: oa.k_2) {
        when (kind) {
            25 -> {
                primary = factory
                secondary = ConcurrentHashMap<Any, Any>()
            }

            else -> {
                primary = factory
                secondary = ConcurrentHashMap<Any, Any>()
            }
        }
    }

    constructor()

    override fun a(): String? = secondary as String?

    override fun b(): Int = (primary as R4.s_2).a.h

    override fun c(): Type? = primary as Type?

    override fun d(): Int = (primary as R4.s_2).a.i

    override fun e() = false

    override fun f(call: O4.c_2?): Collection<*>? = null

    override fun g() = false

    /**
     * Caches one wrapper per key computed by k5.a_2.v. On a miss the factory runs and putIfAbsent
     * picks the winner, so threads that race all return the first stored wrapper's a. A null
     * factory result is still wrapped and cached, so the factory is not called again for that key.
     */
    override fun h(kClass: va.d_2): Vb.b_2? {
        val values = secondary as ConcurrentHashMap<Any, Any>
        val hash = k5.a_2.v(kClass)
        var interceptor = values[hash]
        if (interceptor == null) {
            interceptor = Zb.k_2((primary as oa.k_2).invoke(kClass) as Vb.b_2?)
            val previous = values.putIfAbsent(hash, interceptor)
            if (previous != null) {
                interceptor = previous
            }
        }
        return (interceptor as Zb.k_2).a
    }

    override fun i(call: B_2): Any {
        // With no executor in secondary, the call comes back unwrapped, so an instance from the
        // empty constructor passes calls straight through.
        val executor = secondary as Executor? ?: return call
        return Ic.o_2(executor, call)
    }

    /**
     * Creates an empty file named by primary inside the directory given by secondary's c.
     * createNewFile just returns false if the file already exists, and an IOException is logged,
     * not rethrown.
     */
    fun closeMarker() {
        val filename = primary as String
        try {
            val file = File((secondary as d6.c_2).c as File, filename)
            file.createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $filename", e)
        }
    }

    /**
     * Same get-or-create pattern keyed by Class: putIfAbsent(...) ?: new returns the instance
     * another thread stored first, or else the new one. A null from the factory makes putIfAbsent
     * throw NullPointerException, because ConcurrentHashMap forbids null values.
     */
    fun utmGetAllArticleStatistics(key: Class<*>): Any {
        val map = secondary as ConcurrentHashMap<Class<*>, Any>
        val instance = map.get(key)
        if (instance == null) {
            val new = (primary as oa.k_2).invoke(key)
            return map.putIfAbsent(key, new) ?: new
        }
        return instance
    }

    @Throws(IOException::class)
    fun openForWrite(): u2.a_2 {
        // primary is the base file and secondary its backup. If no backup exists yet, the current
        // base is renamed to the backup before writing. If a backup already exists, it is kept and
        // the base is deleted, so the backup remains the copy to fall back on. A failed rename
        // only logs a warning.
        val baseFile = primary as File
        if (baseFile.exists()) {
            val backupFile = secondary as File
            if (!backupFile.exists()) {
                if (!baseFile.renameTo(backupFile)) {
                    u2.k_2.w("AtomicFile", "Couldn't rename file $baseFile to backup file $backupFile")
                }
            } else {
                baseFile.delete()
            }
        }
        try {
            return u2.a_2(baseFile)
        } catch (e: FileNotFoundException) {
            // The parent directory may be missing; create it and try once more.
            val parentFile = baseFile.parentFile
            // Retries only once. No parent, or a false result from mkdirs (which includes the case
            // where the directory already existed), turns the first FileNotFoundException into an
            // IOException.
            if (parentFile == null || !parentFile.mkdirs()) {
                throw IOException("Couldn't create $baseFile", e)
            }
            try {
                return u2.a_2(baseFile)
            } catch (e1: FileNotFoundException) {
                throw IOException("Couldn't create $baseFile", e1)
            }
        }
    }

    /**
     * Builds a signature from name.b() followed by suffix and returns a dispatcher that collects
     * entries for it. That dispatcher's storeResults later writes them into this handler's
     * secondary map under the same signature.
     */
    fun memberVisitor(name: cb.f_2, suffix: String): CallDispatcher {
        val signature = Va.n_2(name.b() + suffix)
        return CallDispatcher(this, signature)
    }

    /**
     * Both overrides pass secondary to u_2, so secondary must hold a List here.
     */
    override fun n(command: F2.l_2?, privateClientState: F2.i_2?): O2.o_2 =
        u_2(F2.n_2(command, privateClientState), secondary as List<*>)

    override fun o(): O2.o_2 = u_2((primary as q6.e_2).o(), secondary as List<*>)

    /**
     * Builds a record from the client data in primary plus one payload and hands it to the logger
     * in secondary. Any throwable, including a wrong slot type, is caught and logged under
     * BillingLogger, so logging never throws to the caller. A null request is dropped before
     * anything is built.
     */
    fun logAction(request: zzjz?) {
        if (request == null) return
        try {
            val requests = zzlk.zzc().apply { zzo(primary as zzku); zza(request) }
            (secondary as U_2).p(requests.zzf() as zzlk)
        } catch (th: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", th)
        }
    }

    /**
     * Same flow as logAction, with an event payload in place of a request.
     */
    fun logEvent(event: zzkd?) {
        if (event == null) return
        try {
            val instance = zzlk.zzc().apply { zzo(primary as zzku); zzm(event) }
            (secondary as U_2).p(instance.zzf() as zzlk)
        } catch (th: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", th)
        }
    }

    /**
     * Same flow, with a record payload passed to zzp.
     */
    fun logRecord(record: zzlq?) {
        try {
            (secondary as U_2).p(zzlk.zzc().apply { zzo(primary as zzku); zzp(record) }.zzf() as zzlk)
        } catch (th: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", th)
        }
    }

    override fun onAdLoaded(adView: View?) {
        // primary is a reference cell that holds the interstitial. If the element is set when
        // loading finishes, the ad is shown, and then the listener in secondary is told about the
        // load.
        val interstitial = (primary as Ref.ObjectRef<*>).element as DTBAdInterstitial?
        if (interstitial != null)
            interstitial.show()
        (secondary as y_2).invoke(r7.l_2.a)
    }
    override fun onAdClicked(adView: View?) {
        (secondary as y_2).invoke(r7.j_2.a)
    }
    /**
     * The remaining interstitial events are ignored.
     */
    override fun onAdLeftApplication(adView: View?) {}
    override fun onAdClosed(adView: View?) {}
    override fun onAdOpen(adView: View?) {}
    override fun onAdFailed(adView: View?) { }
    override fun onImpressionFired(adView: View?) { }
    /**
     * Records the request that produced this outcome in the optional set in primary, then resumes
     * the continuation in secondary with an ApsException.
     */
    override fun onFailure(adError: AdError) {
        val requests = primary as LinkedHashSet<DTBAdRequest>?
        if (requests != null) {
            val adLoader: DTBAdRequest = adError.adLoader
            requests.add(adLoader)
        }
        (secondary as Kb.k_2<DTBAdResponse>).resumeWith(Result.failure(ApsException()))
    }

    /**
     * Mirrors onFailure, but resumes the continuation with the response itself.
     */
    override fun onSuccess(banner: DTBAdResponse) {
        val requests = primary as LinkedHashSet<DTBAdRequest>?
        if (requests != null) {
            val adLoader: DTBAdRequest = banner.adLoader
            requests.add(adLoader)
        }
        (secondary as Kb.k_2<DTBAdResponse>).resumeWith(Result.success(banner))
    }
    /**
     * A consent failure resumes the continuation in primary with false rather than an exception,
     * then logs both fields of the error.
     */
    override fun onConsentInfoUpdateFailure(error: y5.h_2) {
        (primary as Kb.k_2<Boolean>).resumeWith(Result.success(false))
        j.a_2.l(j.a_2.r(secondary as Z_2), "checkConsent error code: ${error.a}, ${error.b}", false)
    }
}
