package app.ui.topbar

import app.ui.menu.TopBarMenu
import app.ui.share.LinkTarget
import app.ui.share.ShareTarget
import app.ui.team.TabItem
import app.widget.TeamNameLines
import app.selection.TargetId
import com.selterex.domain.model.alarm.AlarmKey
import kotlinx.collections.immutable.ImmutableList

/** A detail screen's top bar: the team's colours, name, rank, record and its action icons. */
data class UiState(
    val color: Long,
    val accent: Long,
    val nameLines: TeamNameLines?,
    val rank: String?,
    val seed: String?,
    val logoRes: Int?,
    val tabs: ImmutableList<TabItem>,
    val title: String,
    val isCollapsed: Boolean,
    val record: String?,
    val style: Any?,
    val share: ShareTarget?,
    val link: LinkTarget?,
    val alarm: AlarmTarget?,
    val favorite: FavoriteTarget?,
    val menu: TopBarMenu,
    val onToggleCollapse: () -> Unit,
)

/** The alarm icon: the alarm it opens and whether one is set. */
data class AlarmTarget(val key: AlarmKey, val isEnabled: Boolean)

/** The favourite star: the favourite ids, the id it stars and its kind. */
data class FavoriteTarget(val favoriteIds: Set<Int>, val id: Int, val type: TargetId) {
    val isFavorite: Boolean get() = id in favoriteIds
}

/** The key the alarm sheet is opened with. */
fun AlarmKey.toAlarmIdentity(): AlarmKey = this
