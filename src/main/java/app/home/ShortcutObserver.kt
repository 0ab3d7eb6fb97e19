/*
 * Publishes launcher shortcuts for the favourite teams each time the observed lifecycle starts.
 * onStart launches the build in the owner's lifecycle scope on the injected dispatcher. The build
 * turns favourite IDs into teams and caps them at the launcher's per-activity limit. It then makes
 * one shortcut per team that deep-links to the team screen and replaces the dynamic shortcuts with
 * the result. A shortcut that fails to build is logged and dropped.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.core.AppInfo
import app.log.log
import app.log.tagOf
import app.sync.GameRepository
import app.sync.TeamRepository
import app.teams.getTeamLogoResource
import com.selterex.app.navigation.Route
import com.selterex.app.navigation.deepLinkIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class ShortcutObserver(
    private val context: Context,
    private val appInfo: AppInfo,
    private val teamRepository: TeamRepository,
    private val teamFavoritesProvider: FavoritesState,
    private val gameRepository: GameRepository,
    private val resources: AppResources,
    private val teamResources: TeamResources,
    private val scope: CoroutineDispatcher,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        // This runs on every start, so favourites changed since the last start are picked up.
        owner.lifecycleScope.launch(scope) {
            buildShortcuts()
        }
    }

    /** One shortcut per favourite team (as many as the launcher takes), opening the team's screen. */
    private fun buildShortcuts() {
        // IDs the repository cannot resolve are skipped, and favourite order is kept.
        val teams = teamFavoritesProvider.favoriteIds.mapNotNull { teamRepository.getTeamById(it) }
        // The cap applies before building, so with a limit of 4 and one failed build you get 3
        // shortcuts, not the fifth team.
        val shortcuts = teams.take(ShortcutManagerCompat.getMaxShortcutCountPerActivity(context)).mapNotNull { team ->
            createShortcut(
                context,
                "team-${team.id}",
                team.shortName.ifBlank { team.primaryName },
                getTeamLogoResource(team, teamResources),
                Route.Screen.Team(team.id).deepLinkIntent(context),
                team.primaryName,
            )
        }
        // This replaces the whole dynamic set, so no favourites means no dynamic shortcuts.
        ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts)
    }

    // Logs the failure and returns null when the shortcut can't be built
    private fun createShortcut(
        context: Context,
        id: String,
        label: String,
        iconId: Int,
        intent: Intent,
        longLabel: String
    ): ShortcutInfoCompat? = runCatching {
        ShortcutInfoCompat.Builder(context, id)
            .setShortLabel(label)
            .setLongLabel(longLabel)
            .setIcon(IconCompat.createWithResource(context, iconId))
            .setIntent(intent)
            .build()
    }.onFailure { error ->
        log(Log.ERROR, null, error, tagOf(this))
    }.getOrNull()
}
