package app.home

import android.content.Context
import app.sync.TeamRepository
import app.tips.TipPopup
import app.ui.TipOffset
import java.time.Instant
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The app's tips, each shown once. */
@Serializable
enum class TipAction { Menu, ScheduleFilter, TeamLogo }

/** The tips shown so far and when the last one was. */
@Serializable
data class TipState(
    val actions: Set<TipAction>,
    @Serializable(with = InstantSerializer::class) val lastTipShown: Instant,
)

/** An Instant as epoch milliseconds. */
object InstantSerializer : KSerializer<Instant> {
    override val descriptor = PrimitiveSerialDescriptor("Instant", PrimitiveKind.LONG)

    override fun serialize(encoder: Encoder, value: Instant) = encoder.encodeLong(value.toEpochMilli())

    override fun deserialize(decoder: Decoder): Instant = Instant.ofEpochMilli(decoder.decodeLong())
}

/** Where a tip is asked for: the schedule, or a team's logo at [offset]. */
object ScheduleMarker : ModelMarker

data class TeamLogoMarker(val offset: TipOffset) : ModelMarker

fun interface TipCondition {
    suspend fun isMet(): Boolean
}

/**
 * The tip on show ([activeTip]) and the tips shown so far, kept by TipStateRepository in the
 * settings; at most one tip per [tipInterval].
 */
@Suppress("UNUSED_PARAMETER")
class TipProvider(
    appConfig: AppConfig,
    private val resources: AppResources,
    teamRepository: TeamRepository,
    scope: CoroutineScope,
) {
    val context: Context get() = resources.context
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    val tipInterval = 1.hours
    val activeTip = MutableStateFlow<TipPopup?>(null)

    /** The team logo tip comes after the menu tip. */
    val teamLogoTipCondition = TipCondition { TipAction.Menu in load().actions }

    private val store = TipStateRepository(context, AdConfigStore(), appConfig.settings, appConfig)

    suspend fun load(): TipState = store.loadTipState()

    suspend fun getTipState(): TipState = load()

    /** Records the actions that [state] adds, each shown now. */
    suspend fun saveTipState(state: TipState) = (state.actions - load().actions).forEach { store.addShownTip(it) }

    companion object {
        suspend fun markTipShown(provider: TipProvider, action: TipAction) = MarkTipShown(provider, action)()
    }
}

suspend fun shouldShowTipQuery(provider: TipProvider, action: TipAction): Boolean = ShouldShowTipQuery(provider, action)()
