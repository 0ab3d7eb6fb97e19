/*
 * Draws the hat icon used for apparel, with a tint that depends on where the icon sits. In the top
 * bar it takes activeTint from LocalAppTheme, and elsewhere it takes hatTint. The drawable and its
 * content description stay the same either way, and the caller's modifier is passed straight to
 * Icon.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.selterex.app.compose.component.icon

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selterex.app.compose.theme.LocalAppTheme
import com.sports.schedules.scores.baseball.mlb.R

internal class ApparelIconBaseIcon(
  private val inTopBar: Boolean,
  private val modifier: Modifier
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if (((changed and 11) == 2 && composer.getSkipping())) {
      composer.skipToGroupEnd()
    } else {
      val painter: Painter = painterResource(id = R.drawable.toolbar_hat, composer)
      val tint: Color
      // Each branch reads the theme inside its own replace group with a distinct key, so the
      // composer can tell the two paths apart when inTopBar flips.
      if (inTopBar) {
        composer.startReplaceGroup(1384157409)
        val activeTint: Color = composer.consume(LocalAppTheme).iconColors.activeTint
        composer.endReplaceGroup()
        tint = activeTint
      } else {
        composer.startReplaceGroup(1384157450)
        val hatTint: Color = composer.consume(LocalAppTheme).iconColors.hatTint
        composer.endReplaceGroup()
        tint = hatTint
      }
      val contentDesc: String = stringResource(id = R.string.apparel_content_desc, composer)
      Icon(
        painter = painter,
        contentDescription = contentDesc,
        modifier = modifier,
        tint = tint,
        composer,
        8,
        0
      )
    }
  }
}
