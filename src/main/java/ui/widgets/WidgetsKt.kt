/*
 * Provides Jetpack Compose building blocks for score screens: an ad slot that hosts an Android
 * view, a score row, a game row, a header box, plus a view-model lookup and an inclusive
 * random-number helper. All four composables first build a dirty bitmask from `changed` and
 * per-argument checks on the composer, and skip their body when that mask matches. At the end they
 * hand their own arguments to a restart object stored in `composer.r()`'s d field. The ad slot
 * keeps a coroutine scope, an AdLoader, a status value and a job slot across passes and shares one
 * job reference between JobEffect and AdViewUpdate. The rows open column and row nodes in a fixed
 * order, then fill them with a team logo, annotated text, paired score boxes and a divider.
 */
package ui.widgets

import B.g0_2
import B.m_2
import B.r_2

import J0.s0_2

import U.V_2
import U.b1_2

import X.j_2

import android.app.UiModeManager

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import app.adloading.AdLoader
import app.ads.AdRepository
import app.ads.UniqueAdSlot
import app.adviews.AdSlotRestart
import app.adviews.AdViewFactory
import app.adviews.AdViewUpdate
import app.badges.ScoreBox
import app.effects.JobEffect
import app.gamerows.GameRowRestart
import app.gamescores.GameScoresState
import app.graph.AppGraph
import app.headers.HeaderRestart
import app.locals.LocalAppGraph
import app.scorerows.ScoreRowRestart
import app.scores.LockProvider
import app.teams.TeamLogo
import app.theme.AppColors
import app.theme.LocalAppColors
import app.util.spToDp
import app.viewmodels.ViewModelFactory

import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlin.reflect.KClass

import q0.l_2

@JvmField
var uiModeManager: UiModeManager? = null

/**
 * Hosts an ad view for [uniqueAdSlot]; the running load job is cancelled through an effect keyed
 * on the slot.
 */
fun adSlot(
    modifier: Modifier,
    uniqueAdSlot: UniqueAdSlot,
    adSize: Int,
    debugText: String,
    onAdEvent: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.W(-56452608)
    // Each argument owns a pair of bits in dirty (1-2, 3-5 range marks 4/2, then 32/16, 256/128,
    // 2048/1024, 16384/8192 for the later four); a pair is filled here only when changed leaves it
    // empty, taking the higher mark when the check on that argument returns true and the lower one
    // otherwise.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.g(uniqueAdSlot)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.e(adSize)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.g(debugText)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.i(onAdEvent)) 16384 else 8192
    }
    // 0x2493 keeps bit 0 plus the lower mark bit of all five pairs, and 9362 is 0x2492, so the
    // test needs bit 0 clear and every lower bit set; e.g. changed 0 with all five checks false
    // gives 2+16+128+1024+8192 = 9362, and only then, with composer.x() also true, is the
    // view-building branch passed over.
    if ((dirty and 0x2493) == 9362 && composer.x()) {
        composer.N()
    } else {
        val appGraph = composer.k(LocalAppGraph) as AppGraph
        val density = composer.k(s0_2.h) as f1.c_2
        // Each remembered value follows one pattern: the result of composer.H() is compared by
        // identity with the sentinel empty, and only on a match is a fresh value built and handed
        // to composer.f0; otherwise the object H returned is cast and used as is.
        var rememberedScope = composer.H()
        val empty = j_2.a
        if (rememberedScope === empty) {
            rememberedScope = X.b_2.m(composer)
            composer.f0(rememberedScope)
        }
        val coroutineScope = rememberedScope as Kb.y_2
        var rememberedLoader = composer.H()
        if (rememberedLoader === empty) {
            val repositoryHolder = appGraph.adRepository
            // The repository is read through appGraph.adRepository.value only in the branch that
            // builds the loader.
            rememberedLoader = AdLoader(repositoryHolder.value as AdRepository)
            composer.f0(rememberedLoader)
        }
        val adLoader = rememberedLoader as AdLoader
        var rememberedStatus = composer.H()
        if (rememberedStatus === empty) {
            rememberedStatus = X.b_2.t("")
            composer.f0(rememberedStatus)
        }
        val status = rememberedStatus as X.W_2
        // A new ObjectRef is made on every pass, but its element is loaded from the stored job
        // slot; the same ref object goes to both JobEffect and AdViewUpdate, so a job one of them
        // places in element is the one the other sees.
        val loadJob = Ref.ObjectRef<Kb.f0_2>()
        var rememberedJob = composer.H()
        if (rememberedJob === empty) {
            rememberedJob = null
            // The stored job slot starts as null, so element stays null until something assigns a
            // job to it.
            composer.f0(null)
        }
        loadJob.element = rememberedJob as Kb.f0_2?
        X.b_2.d(uniqueAdSlot.id, JobEffect(loadJob, 3), composer)
        val sizedModifier = d_2.n(d_2.c(modifier, 1.0f))
        // The view factory is recreated only when the ad size or the density changes.
        val factoryInvalid = ((dirty and 0x380) == 256) or composer.g(density)
        var factory = composer.H()
        if (factoryInvalid || factory === empty) {
            factory = AdViewFactory(adSize, density, 1)
            composer.f0(factory)
        }
        // AdViewUpdate bundles the slot, the shared job ref, loader, scope, density, debug text,
        // callback and status state, so the update step works with the same remembered objects as
        // the effect.
        androidx.compose.ui.viewinterop.a_2.b(
            factory as (Any?) -> Any?,
            sizedModifier,
            AdViewUpdate(uniqueAdSlot, loadJob, adLoader, coroutineScope, density, debugText, onAdEvent, status),
            composer,
            0,
            0,
        )
    }
    // Runs on both branches: whenever composer.r() is non-null, its d field gets an AdSlotRestart
    // built from the original arguments and the incoming changed, not from dirty.
    val scope = composer.r()
    if (scope != null) {
        scope.d = AdSlotRestart(modifier, uniqueAdSlot, adSize, debugText, onAdEvent, changed, 0)
    }
}

/**
 * Renders a score row: team logo, the label text (lines after the first are styled separately),
 * optional score boxes and a divider below.
 */
fun resultCard(
    state: LockProvider,
    modifier: Modifier,
    showDivider: Boolean,
    composer: Composer,
    changed: Int,
) {
    // Copy that the body overwrites; when the body is skipped, the caller's showDivider reaches
    // ScoreRowRestart unchanged.
    var divider = showDivider
    composer.W(1496978019)
    // 0x180 is always ORed in, so showDivider never affects the skip test; against mask 0x93 the
    // test needs bit 0 of changed clear and bits 1 and 4 set, e.g. changed 0 with both checks
    // false gives 2|16|0x180 = 402, and 402 and 0x93 = 146.
    if (((changed or (if (composer.g(state)) 4 else 2) or (if (composer.g(modifier)) 32 else 16) or 0x180) and 0x93) == 146 &&
        composer.x()
    ) {
        composer.N()
    } else {
        // Column node
        val columnPolicy = B.y_2.a(m_2.b, j0.d_2.D, composer, 0)
        // Node set-up captures the key hash and locals before composer.Y(), lets composer.O choose
        // between composer.l(createNode) and composer.i0(), and writes the key hash only when O is
        // true or H differs from it; every node below repeats this sequence.
        val columnKeyHash = composer.P
        val columnLocals = composer.m()
        val columnModifier = j0.a_2.c(composer, modifier)
        val createNode = I0.i_2.b
        composer.Y()
        if (composer.O) {
            composer.l(createNode)
        } else {
            composer.i0()
        }
        val setMeasurePolicy = I0.i_2.e
        X.b_2.y(composer, columnPolicy, setMeasurePolicy)
        val setLocals = I0.i_2.d
        X.b_2.y(composer, columnLocals, setLocals)
        val setKeyHash = I0.i_2.f
        if (composer.O || composer.H() != columnKeyHash) {
            A0.a_2.n(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = I0.i_2.c
        X.b_2.y(composer, columnModifier, setModifier)
        val companion = j0.p_2.b
        val rowBase = d_2.n(d_2.c(companion, 1.0f))
        val highlight: Modifier
        // The selection background colour is added only for highlighted rows; other rows combine
        // the plain companion modifier instead.
        if (state.highlighted) {
            composer.U(-1477278291)
            highlight = androidx.compose.foundation.a_2.b(
                companion,
                (composer.k(LocalAppColors) as AppColors).selection.background,
                l_2.a,
            )
            composer.p(false)
        } else {
            composer.U(-1477276479)
            composer.p(false)
            highlight = companion
        }
        val highlightedRow = rowBase.d(highlight)
        val smallSpacing = 8f
        val largeSpacing = 12f
        val rowModifier = androidx.compose.foundation.layout.a_2.i(highlightedRow, largeSpacing, smallSpacing)
        // Row node
        val centerAlignment = j0.d_2.A
        val rowPolicy = g0_2.a(m_2.a, centerAlignment, composer, 48)
        val rowKeyHash = composer.P
        val rowLocals = composer.m()
        val rowNodeModifier = j0.a_2.c(composer, rowModifier)
        composer.Y()
        if (composer.O) {
            composer.l(createNode)
        } else {
            composer.i0()
        }
        X.b_2.y(composer, rowPolicy, setMeasurePolicy)
        X.b_2.y(composer, rowLocals, setLocals)
        if (composer.O || composer.H() != rowKeyHash) {
            A0.a_2.n(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        X.b_2.y(composer, rowNodeModifier, setModifier)
        val logoBase = d_2.b(companion, 1.0f)
        val densityLocal = s0_2.h
        val logoDensity = composer.k(densityLocal) as f1.c_2
        // The logo box uses 38 and the logo 22, each passed through mc.d_2.z and spToDp with the
        // density read from s0_2.h, so both sizes track that density; detailCard uses 24 for the
        // logo.
        val logoModifier = d_2.l(logoBase, spToDp(mc.d_2.z(38), logoDensity))
        val iconDensity = composer.k(densityLocal) as f1.c_2
        val logoSize = spToDp(mc.d_2.z(22), iconDensity)
        val logoFontSize = mc.d_2.z(14)
        val logoFontWeight = X0.k_2.v
        val iconText = state.iconText
        val iconUrl = state.iconUrl
        TeamLogo(logoModifier, iconText, state.iconRes, iconUrl, logoSize, logoFontSize, logoFontWeight, 0L, composer, 1769472, 128)
        // Label and text are joined before splitting, so the label always lands in the first line,
        // and split always yields at least one element, so lines[0] exists even for empty text;
        // e.g. label Final with text 2-1\nAfter extra time\nPens gives three lines, the first
        // being Final: 2-1.
        val lines = (state.label + ": " + state.text).split('\n')
        composer.U(-750219928)
        val builder = T0.d_2()
        builder.b(lines[0])
        // All later lines become one extra line: a newline, then the rest joined by spaces in
        // tertiary colour and k_2.c weight, e.g. After extra time Pens.
        if (lines.size > 1) {
            composer.U(2086783727)
            val extraFontWeight = X0.k_2.c
            val extraColor = (composer.k(LocalAppColors) as AppColors).text.tertiary
            val styleIndex = builder.f(
                T0.E_2(extraColor, 0L, extraFontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530),
            )
            // The finally block makes builder.d(styleIndex) run for the index f returned even if
            // an append throws.
            try {
                builder.b("\n")
                // Copying before removeAt(0) leaves lines itself untouched.
                val remaining = lines.toMutableList()
                remaining.removeAt(0)
                builder.b(remaining.joinToString(" "))
            } finally {
                builder.d(styleIndex)
            }
            composer.p(false)
        } else {
            composer.U(2087061456)
            composer.p(false)
        }
        val annotated = builder.g()
        composer.p(false)
        val textBase = androidx.compose.foundation.layout.a_2.l(companion, smallSpacing, 0.0f, 0.0f, 0.0f, 14)
        if (!(1.0f > 0.0)) {
            C.a_2.a("invalid weight; must be greater than zero")
        }
        // Weight 1.0 with fill true lets the text take the row width left over by the logo and the
        // score boxes.
        val textModifier = textBase.d(LayoutWeightElement(1.0f, true))
        val textSize = mc.d_2.z(14)
        val textFontWeight = X0.k_2.d
        val colorsLocal = LocalAppColors
        b1_2.c(
            annotated, textModifier, (composer.k(colorsLocal) as AppColors).text.secondary, textSize, textFontWeight, 0L,
            null, 0L, 0, false, 0, 0, null, null, null, composer, 199680, 0, 262096,
        )
        val firstScore = state.firstScore
        val secondScore = state.secondScore
        // Score boxes appear only when both scores are non-null, so one missing score hides both;
        // the first box gets !secondHighlighted and the second secondHighlighted, so exactly one
        // of them receives true.
        if (firstScore != null && secondScore != null) {
            composer.U(-1781204860)
            val badgeModifier = androidx.compose.foundation.layout.a_2.l(companion, largeSpacing, 0.0f, 6f, 0.0f, 10)
            val badgeSize = 32f
            ScoreBox(d_2.l(badgeModifier, badgeSize), firstScore.toString(), !state.secondHighlighted, 0L, composer, 6, 8)
            ScoreBox(d_2.l(companion, badgeSize), secondScore.toString(), state.secondHighlighted, 0L, composer, 6, 8)
            composer.p(false)
        } else {
            composer.U(-1780711867)
            composer.p(false)
        }
        composer.p(true)
        // The divider is always drawn; the restart then runs with the divider flag set.
        composer.U(1451124027)
        V_2.c(null, 0.0f, (composer.k(colorsLocal) as AppColors).divider, composer, 0, 3)
        composer.p(false)
        composer.p(true)
        divider = true
    }
    val scope = composer.r()
    if (scope != null) {
        // ScoreRowRestart gets the incoming changed together with the divider flag, which the
        // built branch has set to true.
        scope.d = ScoreRowRestart(state, modifier, divider, changed, 5)
    }
}

/**
 * Renders a full-width header box with the given text; `defaults` bit 0 means the modifier was
 * not passed.
 */
fun positionIfOpen(
    modifier: j0.p_2?,
    text: String,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.W(816262511)
    // Bit 0 of defaults says the modifier argument was not passed.
    val modifierDefaulted = defaults and 1
    var dirty: Int
    var actualModifier: j0.p_2?
    if (modifierDefaulted != 0) {
        // A defaulted modifier gets both pair bits (6) forced, so its slot never blocks the skip
        // test.
        dirty = changed or 6
        actualModifier = modifier
    } else if ((changed and 6) == 0) {
        actualModifier = modifier
        dirty = changed or (if (composer.g(modifier)) 4 else 2)
    } else {
        actualModifier = modifier
        dirty = changed
    }
    // The text pair is ORed in without checking changed, so any bits changed already holds there
    // stay alongside the new mark.
    dirty = dirty or if (composer.g(text)) 32 else 16
    // Mask 0x13 against 18 needs bit 0 clear and bits 1 and 4 set; e.g. a defaulted modifier and a
    // text check returning false give 6|16 = 22, and 22 and 0x13 = 18.
    if ((dirty and 0x13) == 18 && composer.x()) {
        composer.N()
    } else {
        val companion = j0.p_2.b
        if (modifierDefaulted != 0) {
            // The companion substitution happens only in the building branch; when the body is
            // skipped, HeaderRestart receives the modifier exactly as passed, together with
            // defaults.
            actualModifier = companion
        }
        val filled = d_2.n(d_2.c(actualModifier, 1.0f))
        val colorsLocal = LocalAppColors
        val boxModifier = androidx.compose.foundation.a_2.b(
            filled,
            (composer.k(colorsLocal) as AppColors).header.background,
            l_2.a,
        )
        // Box node
        val boxPolicy = r_2.d(j0.d_2.a, false)
        val boxKeyHash = composer.P
        val boxLocals = composer.m()
        val boxNodeModifier = j0.a_2.c(composer, boxModifier)
        val createNode = I0.i_2.b
        composer.Y()
        if (composer.O) {
            composer.l(createNode)
        } else {
            composer.i0()
        }
        X.b_2.y(composer, boxPolicy, I0.i_2.e)
        X.b_2.y(composer, boxLocals, I0.i_2.d)
        val setKeyHash = I0.i_2.f
        if (composer.O || composer.H() != boxKeyHash) {
            A0.a_2.n(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        X.b_2.y(composer, boxNodeModifier, I0.i_2.c)
        val textModifier = androidx.compose.foundation.layout.a_2.i(d_2.n(d_2.c(companion, 1.0f)), 12f, 6f)
        val headerFontWeight = X0.k_2.c
        b1_2.b(
            text, textModifier, (composer.k(colorsLocal) as AppColors).header.content, mc.d_2.y(14.5), null,
            headerFontWeight, null, 0L, null, e1.k_2(5), 0L, 0, false, 0, 0, null, composer,
            ((dirty shr 3) and 0xe) or 0x30c30, 0, 130512,
        )
        composer.p(true)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = HeaderRestart(actualModifier, text, changed, defaults, 3)
    }
}

/**
 * Renders a game row: team logo, title with optional score boxes, the subtitle with an optional
 * note line, and a divider below.
 */
fun detailCard(
    state: GameScoresState,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    composer.W(-614742872)
    // Same skip test as positionIfOpen, with the state check in bits 1-2 and the modifier in bits
    // 4-5.
    if (((changed or (if (composer.g(state)) 4 else 2) or (if (composer.g(modifier)) 32 else 16)) and 0x13) == 18 &&
        composer.x()
    ) {
        composer.N()
    } else {
        val verticalArrangement = m_2.b
        val startAlignment = j0.d_2.D
        // Outer Column node
        val outerPolicy = B.y_2.a(verticalArrangement, startAlignment, composer, 0)
        val outerKeyHash = composer.P
        val outerLocals = composer.m()
        val outerModifier = j0.a_2.c(composer, modifier)
        val createNode = I0.i_2.b
        composer.Y()
        if (composer.O) {
            composer.l(createNode)
        } else {
            composer.i0()
        }
        val setMeasurePolicy = I0.i_2.e
        X.b_2.y(composer, outerPolicy, setMeasurePolicy)
        val setLocals = I0.i_2.d
        X.b_2.y(composer, outerLocals, setLocals)
        val setKeyHash = I0.i_2.f
        if (composer.O || composer.H() != outerKeyHash) {
            A0.a_2.n(outerKeyHash, composer, outerKeyHash, setKeyHash)
        }
        val setModifier = I0.i_2.c
        X.b_2.y(composer, outerModifier, setModifier)
        val companion = j0.p_2.b
        // This row holds the logo and the weighted content column, which in turn stacks the title
        // row above the subtitle text.
        val rowModifier = androidx.compose.foundation.layout.a_2.i(companion, 12f, 10f)
        val horizontalArrangement = m_2.a
        val centerAlignment = j0.d_2.A
        // Row node
        val rowPolicy = g0_2.a(horizontalArrangement, centerAlignment, composer, 0)
        val rowKeyHash = composer.P
        val rowLocals = composer.m()
        val rowNodeModifier = j0.a_2.c(composer, rowModifier)
        composer.Y()
        if (composer.O) {
            composer.l(createNode)
        } else {
            composer.i0()
        }
        X.b_2.y(composer, rowPolicy, setMeasurePolicy)
        X.b_2.y(composer, rowLocals, setLocals)
        if (composer.O || composer.H() != rowKeyHash) {
            A0.a_2.n(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        X.b_2.y(composer, rowNodeModifier, setModifier)
        val logoBase = d_2.b(companion, 1.0f)
        val densityLocal = s0_2.h
        val logoDensity = composer.k(densityLocal) as f1.c_2
        val logoModifier = d_2.l(logoBase, spToDp(mc.d_2.z(38), logoDensity))
        val iconDensity = composer.k(densityLocal) as f1.c_2
        val logoSize = spToDp(mc.d_2.z(24), iconDensity)
        val logoFontSize = mc.d_2.z(14)
        val logoFontWeight = X0.k_2.v
        val iconText = state.iconText
        val iconUrl = state.iconUrl
        val iconRes = state.iconRes
        val fullWeight = 1.0f
        TeamLogo(logoModifier, iconText, iconRes, iconUrl, logoSize, logoFontSize, logoFontWeight, 0L, composer, 1769472, 128)
        if (!(1.0f > 0.0)) {
            C.a_2.a("invalid weight; must be greater than zero")
        }
        // The content column takes weight 1.0 with fill, so it spans whatever width the logo
        // leaves.
        val contentModifier = androidx.compose.foundation.layout.a_2.l(
            LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
            8f,
            0.0f,
            0.0f,
            0.0f,
            14,
        )
        // Content Column node
        val contentPolicy = B.y_2.a(verticalArrangement, startAlignment, composer, 0)
        val contentKeyHash = composer.P
        val contentLocals = composer.m()
        val contentNodeModifier = j0.a_2.c(composer, contentModifier)
        composer.Y()
        if (composer.O) {
            composer.l(createNode)
        } else {
            composer.i0()
        }
        X.b_2.y(composer, contentPolicy, setMeasurePolicy)
        X.b_2.y(composer, contentLocals, setLocals)
        if (composer.O || composer.H() != contentKeyHash) {
            A0.a_2.n(contentKeyHash, composer, contentKeyHash, setKeyHash)
        }
        X.b_2.y(composer, contentNodeModifier, setModifier)
        val titleRowBase = d_2.c(companion, 1.0f)
        val hairline = 1f
        // hairline is reused in both badge padding calls, so the title row and the score boxes get
        // the same value.
        val titleRowModifier = androidx.compose.foundation.layout.a_2.l(titleRowBase, 0.0f, 0.0f, 0.0f, hairline, 7)
        // Title Row node
        val titleRowPolicy = g0_2.a(horizontalArrangement, centerAlignment, composer, 48)
        val titleRowKeyHash = composer.P
        val titleRowLocals = composer.m()
        val titleRowNodeModifier = j0.a_2.c(composer, titleRowModifier)
        composer.Y()
        if (composer.O) {
            composer.l(createNode)
        } else {
            composer.i0()
        }
        X.b_2.y(composer, titleRowPolicy, setMeasurePolicy)
        X.b_2.y(composer, titleRowLocals, setLocals)
        if (composer.O || composer.H() != titleRowKeyHash) {
            A0.a_2.n(titleRowKeyHash, composer, titleRowKeyHash, setKeyHash)
        }
        X.b_2.y(composer, titleRowNodeModifier, setModifier)
        if (!(1.0f > 0.0)) {
            C.a_2.a("invalid weight; must be greater than zero")
        }
        // The title is weighted as well, which pushes the fixed-size score boxes to the end of the
        // title row.
        val titleWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else fullWeight, true)
        val titleSize = mc.d_2.z(14)
        val colorsLocal = LocalAppColors
        val titleColor = (composer.k(colorsLocal) as AppColors).text.primary
        // The title uses logoFontWeight (X0.k_2.v), the same weight passed for the logo's letters.
        b1_2.b(
            state.title, titleWeight, titleColor, titleSize, null, logoFontWeight, null, 0L, null, null, 0L, 0, false,
            0, 0, null, composer, 199680, 0, 131024,
        )
        val firstScore = state.firstScore
        val secondScore = state.secondScore
        // Same both-or-neither rule and exclusive highlight split as in resultCard.
        if (firstScore != null && secondScore != null) {
            composer.U(791425084)
            val badgeSpacing = 6f
            val badgeModifier = androidx.compose.foundation.layout.a_2.l(companion, badgeSpacing, 0.0f, badgeSpacing, hairline, 2)
            val badgeSize = 32f
            ScoreBox(d_2.l(badgeModifier, badgeSize), firstScore.toString(), !state.secondHighlighted, 0L, composer, 6, 8)
            ScoreBox(
                d_2.l(androidx.compose.foundation.layout.a_2.l(companion, 0.0f, 0.0f, 0.0f, hairline, 7), badgeSize),
                secondScore.toString(),
                state.secondHighlighted,
                0L,
                composer,
                6,
                8,
            )
            composer.p(false)
        } else {
            composer.U(792118926)
            composer.p(false)
        }
        composer.p(true)
        val builder = T0.d_2()
        // The subtitle is always appended; the note follows on its own line, in X0.k_2.d weight,
        // only when it is non-null and not blank, so a note of two spaces adds nothing.
        builder.b(state.subtitle)
        val note = state.note
        if (note != null && !note.isBlank()) {
            val styleIndex = builder.f(
                T0.E_2(0L, 0L, X0.k_2.d, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531),
            )
            // The finally block pairs builder.d with the index f returned even if the append
            // throws.
            try {
                builder.b("\n" + note)
            } finally {
                builder.d(styleIndex)
            }
        }
        val annotated = builder.g()
        val subtitleSize = mc.d_2.z(14)
        val subtitleLineHeight = mc.d_2.z(17)
        val subtitleFontWeight = X0.k_2.c
        b1_2.c(
            annotated, null, (composer.k(colorsLocal) as AppColors).text.primary, subtitleSize, subtitleFontWeight, 0L,
            null, subtitleLineHeight, 0, false, 0, 0, null, null, null, composer, 199680, 6, 261074,
        )
        // Two p(true) calls come before the divider and one after it, so the divider is emitted
        // after the content column and row sections end and before the outer column's does.
        composer.p(true)
        composer.p(true)
        V_2.c(null, 0.0f, (composer.k(colorsLocal) as AppColors).divider, composer, 0, 3)
        composer.p(true)
    }
    val scope = composer.r()
    if (scope != null) {
        // Runs whether or not the body was skipped, as in the other three composables.
        scope.d = GameRowRestart(state, changed, 12, modifier)
    }
}

/**
 * Provider choice runs in a fixed order: the explicit factory first, then the owner's default
 * factory when it has one, and otherwise W4.c_2.g(owner, null, 6).
 */
fun <T : ViewModel> createViewModel(
    owner: ViewModelStoreOwner,
    factoryClass: KClass<T>,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
): T {
    val provider = if (factory != null) {
        val store = owner.viewModelStore
        ViewModelProvider(store, factory, extras)
    } else if (owner is HasDefaultViewModelProviderFactory) {
        val store = owner.viewModelStore
        val defaultFactory = owner.defaultViewModelProviderFactory
        ViewModelProvider(store, defaultFactory, extras)
    } else {
        W4.c_2.g(owner, null, 6)
    }
    // For a ViewModelProvider, get returns the instance already held in the owner's store for that
    // class, or creates one through the chosen factory and extras and keeps it there.
    return provider.get(factoryClass)
}

/**
 * Returns a random number in [range], both ends included.
 */
fun randomIn(range: IntRange): Int {
    // Empty ranges such as 5..4 throw IllegalArgumentException with the range in the message.
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot get random in empty range: $range")
    }
    var first = range.first
    var last = range.last
    // nextInt(from, until) excludes until, so the upper end is raised by one whenever that cannot
    // overflow; e.g. 1..6 becomes nextInt(1, 7), giving 1 to 6.
    if (last < Int.MAX_VALUE) {
        last++
        return Random.Default.nextInt(first, last)
    }
    // When last is Int.MAX_VALUE the lower end is lowered instead and 1 is added back; e.g.
    // 5..Int.MAX_VALUE draws from 4 until MAX_VALUE, shifted to 5..MAX_VALUE.
    if (first > Int.MIN_VALUE) {
        first--
        return Random.Default.nextInt(first, last) + 1
    }
    // Reached only for Int.MIN_VALUE..Int.MAX_VALUE, where plain nextInt() already covers every
    // Int.
    return Random.Default.nextInt()
}

/**
 * Converts the Java Class to a KClass and delegates to createViewModel with the same owner,
 * factory and extras.
 */
fun <T : ViewModel> createViewModelForClass(
    type: Class<T>,
    owner: ViewModelStoreOwner,
    factory: ViewModelFactory?,
    extras: CreationExtras,
    composer: Composer,
): T = createViewModel(owner, type.kotlin, factory, extras)
