/*
 * Composable title helpers for the settings screens. Two of them pass text straight to shared text
 * styles, and the top-bar title animates whenever its text changes, sliding the new value in
 * vertically while the old one moves up by its full height.
 */
package app.settings

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.table.TableHeaderText
import app.ui.text.TitleText

@Composable
fun ContainerTitle(text: String) {
  TitleText(text = text)
}

@Composable
fun TableHeaderTitle(text: String) {
  TableHeaderText(text = text)
}

@Composable
fun BoxScope.ScheduleTopBarTitle(text: String) {
  // AnimatedContent keys on the string itself, so only a different string starts the transition;
  // recomposing with the same text leaves it in place.
  AnimatedContent(
    targetState = text,
    modifier = androidx.compose.foundation.layout.d_2.n(androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f))
      .align(j0.d_2.v),
    transitionSpec = { slideInVertically() togetherWith slideOutVertically(targetOffsetY = { -it }) },
    label = "ScheduleTopBar"
  ) {
    Row(
      modifier = TextRowModifier,
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.SpaceBetween,
    ) {
      // Empty text draws no header, but the spacer is still laid out in the row.
      if (it.isNotEmpty()) HeaderText(text = it)
      Spacer(ListItemSpacerModifier)
    }
  }
}
