/*
 * Builds one entry for the list of other apps. The secondary constructor turns an App and a Store
 * into a display label, a lowercase short name, the store page URL for that store, and an icon
 * drawable.
 */
package app.settings

import androidx.annotation.DrawableRes
import com.selterex.domain.model.app.App
import com.selterex.domain.model.app.googleStoreUrl
import com.selterex.domain.model.app.samsungStoreUrl
import com.selterex.domain.model.league.Store
import com.sports.schedules.scores.baseball.mlb.R

public data class OtherApp(
    public val id: Int,
    public val label: String,
    public val shortName: String,
    public val url: String,
    @DrawableRes public val icon: Int,
) {
    /**
     * Each when has no else branch and covers every App entry and every Store value. Adding an
     * entry or a store therefore fails to compile until every mapping here gets a branch for it.
     */
    public constructor(app: App, store: Store) : this(
        app.id,
        when (app) {
            App.NBA -> "NBA Basketball"
            App.NFL -> "NFL Football"
            App.NHL -> "NHL Hockey"
            App.MLB -> "MLB Baseball"
            App.CFB -> "College Football"
            App.CBB -> "College Basketball"
            App.WCBB -> "Women's College Basketball"
            App.WNBA -> "WNBA Basketball"
        },
        app.shortName.lowercase(),
        when (store) {
            Store.Samsung -> app.samsungStoreUrl
            Store.Google -> app.googleStoreUrl
        },
        when (app) {
            App.NBA -> R.drawable.icon_nba
            App.NFL -> R.drawable.icon_nfl
            App.NHL -> R.drawable.icon_nhl
            App.MLB -> R.drawable.icon_mlb
            App.CFB -> R.drawable.icon_cfb
            App.CBB -> R.drawable.icon_cbb
            App.WCBB -> R.drawable.icon_wcbb
            App.WNBA -> R.drawable.icon_wnba
        },
    )
}
