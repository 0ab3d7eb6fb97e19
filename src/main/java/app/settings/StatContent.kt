/*
 * Supplies three composable bodies through one three-argument function, chosen by kind: a labelled
 * settings toggle, a stat-leader table header row, and a widget header with a divider and a title.
 * invoke receives a scope object, the Composer and an integer of changed bits. Kinds 0 and 1 use
 * those bits to choose between composer.N and drawing, while the last branch always draws.
 * argument, flag and callback carry per-instance data whose type depends on kind.
 */
package app.settings

import X.U0_2
import androidx.compose.runtime.Composer
import app.bririro.StatLeaderColumn
import app.stats.StatLeaderTable
import app.util.AppUtils
import app.widget.WidgetHeaderContent
import app.widget.WidgetState
import com.sports.schedules.scores.baseball.mlb.R

/** Composable content blocks, selected by [kind]. */
class StatContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Values 0 and 1 pick their own branches; every other value uses the widget header branch.
     */
    @JvmField val kind: Int
    /**
     * Holds a label string for kind 0, the density object for kind 1 and the WidgetState for the
     * header.
     */
    @JvmField val argument: Any?
    @JvmField val flag: Boolean
    /**
     * Holds the toggle's change handler for kind 0, the StatLeaderColumn whose label heads the
     * value cell for kind 1, and the Function0 passed into the header content.
     */
    @JvmField val callback: Any?

    constructor(kind: Int, argument: Any?, callback: Any?, flag: Boolean) {
        this.kind = kind
        this.argument = argument
        this.flag = flag
        this.callback = callback
    }

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (kind) {
        0 -> {
            val row = first as B.j0_2
            val composer = second as Composer
            // If bits and 6 is 0, composer.g(row) adds 4 or 2. Drawing is skipped only when the
            // result masked with 0x13 equals 18 and composer.x() is true. Example: bits 16 with g
            // false gives 18, so x() decides; with g true it gives 20, which masks to 16, so the
            // content is drawn.
            val changedBits = (third as Number).toInt()
            // Skips when the composer reports nothing relevant changed
            if ((((if ((changedBits and 6) == 0) changedBits or (if (composer.g(row)) 4 else 2) else changedBits) and 0x13) == 18) && composer.x()) {
                composer.N()
            } else {
                m4.f_2.i(0, 0, composer, B.j0_2.c(row, j0.p_2.b, 1.0f), argument as String)
                // The toggle shows flag as its state and reports changes through callback.
                AppUtils.SettingToggle(null, flag, callback as Function1<Any?, Any?>, composer, 0, 1)
            }
            Unit
        }
        1 -> {
            val row = first as B.j0_2
            val composer = second as Composer
            // Uses the same skip test as kind 0.
            val changedBits = (third as Number).toInt()
            // Skips when the composer reports nothing relevant changed
            if ((((if ((changedBits and 6) == 0) changedBits or (if (composer.g(row)) 4 else 2) else changedBits) and 0x13) == 18) && composer.x()) {
                composer.N()
            } else {
                val modifier = j0.p_2.b
                // The rank cell's width comes from rankColumnWidth, converted through the density
                // argument by m4.f_2.Y.
                val rankWidth = StatLeaderTable.rankColumnWidth
                val density = argument as f1.c_2
                StatLeaderTable.HeaderCell(
                    androidx.compose.foundation.layout.d_2.l(modifier, m4.f_2.Y(rankWidth, density)),
                    mc.l_2.A(R.string.stats_label_rank, composer), 0, composer, 0, 4,
                )
                StatLeaderTable.HeaderCell(B.j0_2.c(row, modifier, 1.0f), mc.l_2.A(R.string.stats_label_player, composer), 0, composer, 0, 4)
                // The team column appears only when flag is true. Each path calls U with its own
                // key and then p(false), so both branches make the same pair of calls.
                if (flag) {
                    composer.U(619511497)
                    StatLeaderTable.HeaderCell(
                        androidx.compose.foundation.layout.d_2.l(modifier, StatLeaderTable.teamColumnWidth),
                        mc.l_2.A(R.string.stats_label_team, composer), 0, composer, 6, 4,
                    )
                    composer.p(false)
                } else {
                    composer.U(619687360)
                    composer.p(false)
                }
                // The last cell's width is valueColumnWidth passed through density.q, and its text
                // is the callback column's label.
                StatLeaderTable.HeaderCell(
                    androidx.compose.foundation.layout.d_2.l(modifier, density.q(StatLeaderTable.valueColumnWidth)),
                    (callback as StatLeaderColumn).label, 6, composer, 0, 0,
                )
            }
            Unit
        }
        else -> {
            // Reached through the secondary constructor or any kind other than 0 and 1; the first
            // and third arguments are not used here.
            val composer = second as Composer
            val modifier = S1.n_2.a
            val headerModifier = d4.G_2.r0(modifier, 14, 3)
            val colorsLocal: U0_2 = S1.j_2.e
            // All three colour reads go through the same local, so the header and the title share
            // the background field c.
            val headerBackground = (composer.k(colorsLocal) as Z1.b_2).c
            val widgetState = argument as WidgetState
            Eb.o_2.g(
                m4.f_2.G(m4.f_2.K(headerModifier.d(S1.c_2(headerBackground)), 36)),
                1,
                f0.e_2.e(2953372, ComposableContent(17, callback as Function0<*>, widgetState), composer),
                composer,
                3072,
                2,
            )
            val dividerModifier: S1.p_2 = a2.n_2(g2.d_2.a)
            val dividerColor = (composer.k(colorsLocal) as Z1.b_2).g
            // The divider wraps WidgetHeaderContent built from flag, 1 and the widget state.
            a.a_2.a(
                dividerModifier.d(S1.c_2(dividerColor)),
                null,
                f0.e_2.e(-1774198506, WidgetHeaderContent(flag, 1, widgetState), composer),
                composer,
                384,
                2,
            )
            val titlePadding = d4.G_2.r0(modifier, 16, 2)
            val titleBackground = (composer.k(colorsLocal) as Z1.b_2).c
            val titleModifier = m4.f_2.G(titlePadding.d(S1.c_2(titleBackground)))
            val title = widgetState.title
            // The title is drawn at size 12 in the colours' u field.
            val fontSize = mc.d_2.z(12)
            val textColor = (composer.k(colorsLocal) as Z1.b_2).u
            o1.d_2.h(title, titleModifier, f2.g_2(textColor, f1.o_2(fontSize), null, f2.c_2(3), 108), 0, composer, 0, 8)
            Unit
        }
    }

    /**
     * Always builds the widget header variant, with kind 2.
     */
    constructor(state: WidgetState, callback: Function0<Unit>, flag: Boolean) {
        this.kind = 2
        this.argument = state
        this.callback = callback
        this.flag = flag
    }
}
