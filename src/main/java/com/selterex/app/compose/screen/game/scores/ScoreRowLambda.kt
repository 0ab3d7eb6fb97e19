/*
 * Draws one scoring play from a ScoreRowState. It shows a score line, a bold title, an optional
 * subtitle, the team logo and name, and a drive summary that slides open and closed. Whether the
 * row is expanded is kept in local remembered state and flipped by tapping the row. Tapping only
 * works when footballDrive is non-null. Descendant semantics are merged so accessibility services
 * treat the whole row as one node.
 */
package com.selterex.app.compose.screen.game.scores

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A single scoring play: score line, title, subtitle, the scoring team and, when present,
 * a drive summary that expands on tap.
 */
@Composable
internal fun ScoreRow(
    state: ScoreRowState,
    modifier: Modifier = Modifier,
) {
    // The flag is remembered but not saved, so it returns to false when this row leaves
    // composition.
    var expanded by remember { mutableStateOf(false) }
    // With enabled set to false, clickable ignores taps, so rows without a drive (every hockey row
    // from loadGame) never toggle expanded. Null scores are shown as 0, so a row with neither
    // score reads "0 - 0".
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = state.footballDrive != null) { expanded = !expanded }
            .semantics(mergeDescendants = true) {},
    ) {
        // Content region
        Column(modifier = Modifier.padding(vertical = 8.dp)) {
            // Score after the play, away first
            Text(
                text = "${state.awayScore ?: 0} - ${state.homeScore ?: 0}",
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // This keeps a small gap between the score line and the title.
            Spacer(modifier = Modifier.height(2.dp))
            // Line 1: title
            Text(
                text = state.title,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.Bold,
                ),
                color = MaterialTheme.colorScheme.onSurface,
            )
            // Line 2: subtitle
            if (state.subtitle.isNotBlank()) {
                // The subtitle is left out when blank, for example when loadGame had neither a
                // time nor a description.
                Text(
                    text = state.subtitle,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // Line 3: team logo + team name
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The logo is drawn only for a non-null resource. A blank teamName sets
                // contentDescription to null, so the image is treated as decorative.
                state.headshot?.let { logoRes ->
                    Image(
                        painter = painterResource(logoRes),
                        contentDescription = state.teamName.ifBlank { null },
                        modifier = Modifier.size(24.dp),
                    )
                }
                // The name text is skipped when blank, so a row with a logo and no name shows just
                // the 24dp image.
                if (state.teamName.isNotBlank()) {
                    Text(
                        text = state.teamName,
                        style = MaterialTheme.typography.bodyLarge.copy(
                            fontWeight = FontWeight.Bold,
                        ),
                    )
                }
            }
            // Expandable drive summary
            state.footballDrive?.let { drive ->
                AnimatedVisibility(
                    visible = expanded,
                    enter = expandVertically(animationSpec = tween(durationMillis = 250)),
                    exit = shrinkVertically(animationSpec = tween(durationMillis = 250)),
                ) {
                    // The drive text exists only inside AnimatedVisibility. Expanding and
                    // shrinking each take 250 ms, and while collapsed the summary takes no height.
                    Text(
                        text = drive,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
        // This spacer sits outside the padded content column and adds bottom space below each row.
        Spacer(modifier = Modifier.height(4.dp))
    }
}
