/*
 * Bundles many small actions into one Function0 whose behaviour is picked by an integer kind fixed
 * at construction. invoke casts target and payload to the types that kind expects and runs that
 * branch. Most branches read one field from the payload, hand it to a function held in target and
 * return Unit. Kinds 12 and 17 through 26 return a built or looked-up value instead. A target or
 * payload of the wrong type for its kind is not caught when the object is built; it fails with a
 * cast exception only when invoke runs.
 */
package app.settings

import A1.D0_2
import A1.F0_2
import A1.G0_2
import android.app.Activity
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.activity.ComponentActivity
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import app.billing.PurchaseResult
import app.cards.CardEntry
import app.data.CachedLookupStore
import app.data.ExpiringStore
import app.data.RateLimitedStore
import app.data.StalenessStore
import app.data.ThrottledStore
import app.data.TimedCacheStore
import app.data.TtlCacheStore
import app.details.DetailItem
import app.home.ConnectivityCallback
import app.home.NetworkMonitor
import app.listing.ListEntry
import app.scores.ScoreHeader
import app.scores.ScoreRow
import app.sections.SectionEntry
import app.selection.AlarmItem
import app.selection.GameTarget
import app.selection.TeamTarget
import app.serveralert.AlertDialogViewModel
import app.serveralert.AlertSheetViewModel
import app.bririro.StatLeaderRow
import app.bririro.StatLeaderSelection
import app.teamschedule.TeamScheduleEntry
import app.teamschedule.TeamScheduleRow
import app.util.AppUtils
import app.widget2.PurchaseFlowTask
import app.widget2.RemoveAdsViewModel
import com.google.android.gms.internal.play_billing.zzbe
import com.selterex.domain.model.alarm.AlarmKey
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.logging.Logger
import kotlin.NoWhenBranchMatchedException
import kotlinx.serialization.json.internal.JsonException

/** Runs one of several captured actions, selected by [kind]. */
class ActionDispatcher2 : Function0<Any?> {
    /**
     * Selects the invoke branch; values 0 through 28 have their own branches, and any other value,
     * including a negative one, falls to the final DetailItem branch.
     */
    @JvmField val kind: Int
    /**
     * Receiver of the action; depending on kind it is a callback function, a navigation, billing
     * or network object, a view model, a store or a string name.
     */
    @JvmField val target: Any?
    @JvmField val payload: Any?

    constructor(kind: Int, target: Any?, payload: Any?) {
        // The primary constructor stores all three values without checking them, so a mismatch
        // with kind only surfaces inside invoke.
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Side-effect branches return Unit, while the serializer and store branches return their
     * computed or looked-up value directly, so callers needing a result must use one of those
     * kinds.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // url is passed first and shortName second, so the receiving function's parameters
            // must follow that order.
            val link = payload as OtherApp
            (target as Function2<Any?, Any?, Any?>).invoke(link.url, link.shortName)
            Unit
        }
        1 -> {
            val state = target as B3.o_2
            val popUpTo = payload as NavBackStackEntry
            // The scan and the update both happen while holding the monitor of state.a, so another
            // thread synchronizing on the same object cannot observe the stack between them.
            synchronized(state.a) {
                val backStack = state.b
                // Example: with entries [A, B, C] and popUpTo B, kept ends as [A]; if popUpTo is
                // not in the stack, kept becomes a copy of the whole stack.
                val kept = ArrayList<Any?>()
                // Keeps every entry above the one being popped
                for (entry in backStack.value as Iterable<*>) {
                    if (entry == popUpTo) {
                        break
                    }
                    kept.add(entry)
                }
                // The trimmed list is handed to the stack's j, with null as the first argument,
                // once after the loop finishes.
                backStack.j(null, kept)
            }
            Unit
        }
        2 -> {
            (target as DialogNavigator).f(payload as NavBackStackEntry, false)
            Unit
        }
        3 -> {
            // primaryId is passed first and secondaryId second.
            val selection = payload as StatLeaderSelection
            (target as Function2<Any?, Any?, Any?>).invoke(selection.primaryId, selection.secondaryId)
            Unit
        }
        4 -> {
            (target as Function1<Any?, Any?>).invoke((payload as StatLeaderRow).itemId)
            Unit
        }
        5 -> {
            // Only GameTarget and TeamTarget map to a key; any other target type throws
            // NoWhenBranchMatchedException before the callback is reached.
            val alarmKey = when (val alarmTarget = (payload as AlarmItem).target) {
                is GameTarget -> AlarmKey.GameAlarm(alarmTarget.gameId)
                is TeamTarget -> AlarmKey.TeamAlarm(alarmTarget.teamId)
                else -> throw NoWhenBranchMatchedException()
            }
            (target as Function1<Any?, Any?>).invoke(alarmKey)
            Unit
        }
        6 -> {
            (target as Function1<Any?, Any?>).invoke((payload as TeamScheduleEntry).id)
            Unit
        }
        7 -> {
            (target as Function1<Any?, Any?>).invoke((payload as TeamScheduleRow).linkedId)
            Unit
        }
        8 -> {
            (target as Function1<Any?, Any?>).invoke((payload as SectionEntry).section)
            Unit
        }
        9 -> {
            // A null activity or a null window makes this branch do nothing.
            val activity = target as Activity?
            if (activity != null) {
                val window = activity.window
                if (window != null) {
                    val keyboardController = A.a_2(payload as View)
                    // The SDK level picks the wrapper: 35 and above get G0_2, 30 through 34 get
                    // F0_2, and anything older gets D0_2. For example, SDK 33 takes F0_2. All
                    // three receive the same window and controller and then P(false).
                    val sdk = Build.VERSION.SDK_INT
                    (if (sdk >= 35) G0_2(window, keyboardController) else if (sdk >= 30) F0_2(window, keyboardController) else D0_2(window, keyboardController))
                        .P(false)
                }
            }
            Unit
        }
        10 -> {
            (target as Function1<Any?, Any?>).invoke((payload as ListEntry).id)
            Unit
        }
        11 -> {
            (target as Function1<Any?, Any?>).invoke((payload as CardEntry).detail)
            Unit
        }
        // Returns whatever a6.u0_2.V builds from the target name, the constant Xb.c_2.g, an empty
        // array and the builder made from the payload with 0.
        12 -> a6.u0_2.V(
            target as String,
            Xb.c_2.g,
            arrayOf<Xb.g_2>(),
            Vb.e_2(payload as Vb.f_2, 0),
        )
        13 -> {
            val activity = payload as ComponentActivity
            val viewModel = target as RemoveAdsViewModel
            // While purchaseJob is non-null, further invokes do nothing at all, not even the
            // analytics event.
            if (viewModel.purchaseJob == null) {
                viewModel.purchaseInProgress.j(null, true)
                // The job is stored immediately, so the guard above already sees it on the very
                // next invoke.
                viewModel.purchaseJob = Kb.B_2.A(androidx.lifecycle.a0_2.h(viewModel), null, null, PurchaseFlowTask(viewModel, null), 3)
                val billingManager = viewModel.billingManager
                val logger: Logger = AppUtils.loggerOf(billingManager)
                val productDetails = billingManager.productDetails
                AppUtils.logInfo(logger, "Start Purchase: " + productDetails.value, true)
                // Product details are read once here; when they are null, the branch only logs an
                // error and skips the billing call.
                val details = productDetails.value as W4.j_2?
                run<Unit> purchase@{
                    if (details == null) {
                        AppUtils.logError(AppUtils.loggerOf(billingManager), "Start Purchase: Error, skuDetails are null", true)
                        PurchaseResult.AlreadyOwned
                    } else {
                        // Every exception thrown inside is caught here and only logged below,
                        // including a missing or empty offer token, so this block never makes
                        // invoke throw.
                        val result = runCatching {
                            val offerDetails = details.h
                            // The token comes from the first entry of details.h. A null list, a
                            // null first entry or a null token throws "Invalid Offer Token", and
                            // an empty list throws from get(0).
                            val offerToken = (offerDetails?.get(0) as W4.i_2?)?.a
                                ?: throw RuntimeException("Invalid Offer Token")
                            val paramsBuilder = m4.c_2()
                            paramsBuilder.a_5 = details
                            if (details.a() != null) {
                                val oneTimeToken = details.a().a
                                if (oneTimeToken != null) {
                                    paramsBuilder.b = oneTimeToken
                                }
                            }
                            if (TextUtils.isEmpty(offerToken)) {
                                throw IllegalArgumentException("offerToken can not be empty")
                            }
                            paramsBuilder.b = offerToken
                            zzbe.zzc(paramsBuilder.a_5 as W4.j_2, "ProductDetails is required for constructing ProductDetailsParams.")
                            if ((paramsBuilder.a_5 as W4.j_2).h != null) {
                                zzbe.zzc(paramsBuilder.b as String, "offerToken is required for constructing ProductDetailsParams for subscriptions.")
                            }
                            val productParams = L5.b_2.A(W4.b_2(paramsBuilder))
                            val flowBuilder = L.p_2(11, false)
                            val updateParams = J4.e_2()
                            updateParams.a = true
                            flowBuilder.c = updateParams
                            flowBuilder.b = ArrayList(productParams)
                            val flowParams = flowBuilder.j()
                            // The flow is launched against the activity, and only the result's
                            // field a is checked; 0 counts as success.
                            val responseCode = billingManager.billingClient.b(activity, flowParams).a
                            if (responseCode != 0) {
                                AppUtils.logError(AppUtils.loggerOf(billingManager), "Purchasing, startRemoveAdsPurchase response: $responseCode", true)
                                PurchaseResult.AlreadyOwned
                                // The labelled return leaves both runCatching and run. A nonzero
                                // code therefore skips the success and error logging below but
                                // still reaches the analytics event.
                                return@purchase
                            }
                        }
                        val error = result.exceptionOrNull()
                        if (error == null) {
                            AppUtils.logInfo(AppUtils.loggerOf(billingManager), "Starting Purchase", true)
                        } else {
                            AppUtils.logException("Start Purchase: Error, $details", error, AppUtils.loggerOf(billingManager), true)
                            if (!billingManager.connection.isReady()) {
                                PurchaseResult.AlreadyOwned
                            } else {
                                PurchaseResult.AlreadyOwned
                            }
                        }
                    }
                }
                // Sent on every guarded start, whether details were missing, the launch failed or
                // it succeeded.
                viewModel.analytics.logEvent("remove_ads")
            }
            Unit
        }
        14 -> {
            (target as NetworkMonitor).connectivityManager.unregisterNetworkCallback(payload as ConnectivityCallback)
            Unit
        }
        15 -> {
            val h = target as AlertDialogViewModel
            // If an event is present, markEvent runs with false before the payload callback, so
            // the callback runs after the store call.
            h.alertInfoDialog?.event?.let { h.alertStore.markEvent(it, false) }
            (payload as Function0<*>).invoke()
            Unit
        }
        16 -> {
            val h = target as AlertSheetViewModel
            // Same order as kind 15, applied to the sheet's event.
            h.alertInfoSheet?.event?.let { h.alertStore.markEvent(it, false) }
            (payload as Function0<*>).invoke()
            Unit
        }
        17 -> {
            val serializer = target as Vb.a_2
            // An existing serializer.c is returned as is; a new one is built only when it is null.
            var descriptor: Zb.b0_2? = serializer.c as Zb.x_2?
            if (descriptor == null) {
                val values = serializer.b as Array<Enum<*>>
                // Example: for an enum with three constants, a new Zb.x_2 is created with the
                // payload name and size 3. Then j is called three times with each constant's name
                // in declaration order, each time with false.
                descriptor = Zb.x_2(payload as String, values.size)
                for (value in values) {
                    descriptor.j(value.name, false)
                }
            }
            descriptor
        }
        // Like kind 12, but with Xb.l_2.i and a builder from B3.P over the payload serializer and
        // 15.
        18 -> a6.u0_2.V(target as String, Xb.l_2.i, arrayOf<Xb.g_2>(), B3.P(payload as Vb.a_2, 15))
        19 -> {
            // Maps every alternative name to the index of the element that lists it, so that
            // clashing names can be detected.
            val deserializationNamesMap = LinkedHashMap<String, Int>()
            val context = payload as ac.c_2
            val suffix = context.a
            // bc.o_2.o runs on the target and the context before any element is scanned.
            bc.o_2.o(target as Xb.g_2, context)
            val g = target
            for (i2 in 0 until g.e()) {
                val flatMapIndexedIterable = g.g(i2)
                // For each element, takes aa.n_2.M0 of its ac.r_2 entries; an element without one
                // adds no names.
                val firstSerialName = aa.n_2.M0(flatMapIndexedIterable.filterIsInstance<ac.r_2>()) as ac.r_2?
                val names = firstSerialName?.names
                if (names != null) {
                    for (name in names) {
                        val what = if (g.kind == Xb.k_2.f) "enum value" else "property"
                        // Example: if element 0 lists "a" and "b" and element 1 lists "b", then
                        // "b" already maps to 0 when element 1 is read, so a JsonException naming
                        // both elements is thrown. A name repeated within one element also throws.
                        val previousIndex = deserializationNamesMap[name]
                        if (previousIndex == null) {
                            deserializationNamesMap.put(name, i2)
                        } else {
                            val message = "The suggested name '$name' for $what ${g.f(i2)} is already one of the names for $what ${g.f(previousIndex)} in $g"
                            throw JsonException(message)
                        }
                    }
                }
            }
            // Returns emptyMap when no names were found; otherwise it returns the filled map in
            // insertion order.
            if (deserializationNamesMap.isEmpty()) emptyMap<String, Int>() else deserializationNamesMap
        }
        // Kinds 20 through 26 use the payload string as the key and return the store's get result
        // unchanged.
        20 -> (target as TtlCacheStore).ttlCache.get(payload as String)
        21 -> (target as RateLimitedStore).rateLimiter.get(payload as String)
        22 -> (target as CachedLookupStore).ttlCache.get(payload as String)
        23 -> (target as ExpiringStore).ttlCache.get(payload as String)
        24 -> (target as TimedCacheStore).ttlCache.get(payload as String)
        25 -> (target as ThrottledStore).rateLimiter.get(payload as String)
        26 -> (target as StalenessStore).staleness.get(payload as String)
        // Kinds 27 and 28 pass the id of a score row or a score header to the callback.
        27 -> {
            (target as Function1<Any?, Any?>).invoke((payload as ScoreRow).id)
            Unit
        }
        28 -> {
            (target as Function1<Any?, Any?>).invoke((payload as ScoreHeader).id)
            Unit
        }
        else -> {
            (target as Function1<Any?, Any?>).invoke((payload as DetailItem).key)
            Unit
        }
    }

    /**
     * Fixes kind at 1, so invoke takes the back-stack branch for objects built this way.
     */
    constructor(target: B3.o_2, payload: NavBackStackEntry, reversed: Boolean) {
        this.kind = 1
        this.target = target
        this.payload = payload
    }
}
