/*
 * Serves as a two-mode composable body for the scores widget, chosen by kind. In mode 0 it reads
 * the widget's theme and team state, builds a ColorScheme of paired colors and hands
 * WidgetThemeContent to ThemeProvider.apply. Any other kind treats owner as a LatestTeamUiState
 * and draws either a "No games" text or a list driven by a remembered WidgetListAction. Both modes
 * check the incoming flags for skipping before doing any work, and owner must have the type that
 * the mode casts it to.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.widget3

import androidx.compose.runtime.Composer
import androidx.glance.appwidget.protobuf.Z_2
import app.bridge.Modifiers
import app.compose.ComposeHelpers
import app.compose.CompositionLocals
import app.compose.Sizes
import app.compose.TextCardKt
import app.compose.TextSize
import app.compose.TextStyleInfo
import app.compose.ThemeProvider
import app.compose.readState
import app.compose.rememberComposableLambda
import app.theme.ColorPair
import app.theme.ColorScheme
import app.theme.ColorUtils
import com.selterex.domain.model.theme.Theme

/**
 * extra reaches both WidgetThemeContent and WidgetListAction; kind and owner must agree, because
 * owner is cast without a check.
 */
class WidgetContentLambda(
    private val extra: Boolean,
    private val kind: Int,
    private val owner: Any,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, n: Int) {
        // kind 0: themed widget root; otherwise the games list
        if (this.kind == 0) {
            // When the low two flag bits equal 2 and the composer is skipping, the group is
            // skipped and no state is read.
            if ((n and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val widget = this.owner as ScoresWidget
                // Both state values are cast without checks, so a value of another type throws
                // ClassCastException.
                val theme = readState(widget.themeHolder.themeState, composer).value as Theme
                val team = readState(widget.uiState, composer).value as LatestTeamUiState
                val daynight = Z_2.D(theme)
                val night = Z_2.C(theme)
                // Each pair joins the same-named fields of the Z_2.D and Z_2.C results. The last
                // pair is not taken directly but derived from their h fields through
                // ColorUtils.toWidgetBackground.
                val cs = ColorScheme(
                    ColorPair(daynight.a, night.a),
                    ColorPair(daynight.b, night.b),
                    ColorPair(daynight.c, night.c),
                    ColorPair(daynight.d, night.d),
                    ColorPair(daynight.f, night.f),
                    ColorPair(daynight.g, night.g),
                    ColorPair(daynight.h, night.h),
                    ColorPair(daynight.i, night.i),
                    ColorPair(daynight.j, night.j),
                    ColorPair(daynight.k, night.k),
                    ColorPair(daynight.l, night.l),
                    ColorPair(daynight.m, night.m),
                    ColorPair(daynight.w, night.w),
                    ColorPair(daynight.y, night.y),
                    ColorPair(daynight.x, night.x),
                    ColorPair(daynight.z, night.z),
                    ColorPair(daynight.n, night.n),
                    ColorPair(daynight.o, night.o),
                    ColorPair(daynight.p, night.p),
                    ColorPair(daynight.q, night.q),
                    ColorPair(daynight.r, night.r),
                    ColorPair(daynight.s, night.s),
                    ColorPair(daynight.A, night.A),
                    ColorPair(daynight.v, night.v),
                    ColorPair(daynight.u, night.u),
                    ColorPair(daynight.e, night.e),
                    ColorPair(ColorUtils.toWidgetBackground(daynight.h), ColorUtils.toWidgetBackground(night.h)),
                )
                // WidgetThemeContent receives the theme, the team state, extra and the widget, and
                // is wrapped with the composer before being handed to ThemeProvider.apply together
                // with the scheme.
                val lam = rememberComposableLambda(1815243759, WidgetThemeContent(theme, team, extra, widget), composer)
                ThemeProvider.apply(cs, lam, composer, 48)
            }
        } else {
            if ((n and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val state = this.owner as LatestTeamUiState
                // The two branches open groups with different keys, and each start is matched by
                // an end, so switching between empty and non-empty keeps the groups balanced.
                if (state.items.isEmpty()) {
                    composer.startReplaceableGroup(-1280093883)
                    // The text color is read from CompositionLocals.colors, and the text is drawn
                    // at 14 sp.
                    val colors = composer.consume(CompositionLocals.colors) as ColorScheme
                    TextCardKt.Text(
                        "No games",
                        ThemeProvider.padding(Modifiers.fillMaxWidth(Sizes.none), 12, 36),
                        TextStyleInfo(colors.textColor, TextSize(ComposeHelpers.sp(14)), null, null, 124),
                        0,
                        composer,
                        6,
                        8,
                    )
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-1279697889)
                    val cs = Modifiers.fillMaxSize(Sizes.none)
                    // Unlike ||, or evaluates both changed calls, so both values are recorded on
                    // each pass. The action is rebuilt only when state or extra changed or when
                    // nothing has been remembered yet.
                    val z = composer.changed(state) or composer.changed(extra)
                    var rem = composer.rememberedValue()
                    if (z || rem == Composer.Empty) {
                        rem = WidgetListAction(state, extra)
                        composer.updateRememberedValue(rem)
                    }
                    @Suppress("UNCHECKED_CAST")
                    Z_2.j(cs, rem as (Any?) -> Unit, composer, 0)
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}
