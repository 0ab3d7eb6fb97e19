/*
 * Implements one function object whose invoke runs one of eleven bodies picked by kind, each
 * reading up to three captured values and casting them to the types that body expects. Kinds 0, 1,
 * 5 and 8 add rows to a LazyListScope. Kinds 2, 3 and 9 run inside a DisposableEffectScope and
 * return a disposal result, and kind 4 starts a coroutine when a lifecycle resumes. Kind 6 fills
 * crash-report keys, kind 7 registers screen, sheet and dialog destinations on a NavGraphBuilder,
 * and any other kind launches a news job for a String event. The captures carry no type
 * information, so each kind must be paired with captures of matching types or a cast throws
 * ClassCastException.
 */
package app.settings

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.DialogNavigator
import collections.ItemList
import com.google.firebase.crashlytics.KeyValueBuilder
import com.selterex.app.navigation.Route
import com.selterex.app.navigation.getDeepLinks
import com.selterex.domain.model.app.getAnalyticsValue
import com.selterex.domain.model.league.getAnalyticsValue
import config.AppConfig
import app.home.DeviceAppInfo
import config.SettingsResumeBlock
import app.settings.SettingsViewModel2
import app.navigation.screens.ChartSheetContent
import app.navigation.screens.DetailScreenContent
import app.navigation.screens.DraftScreenComposable
import app.navigation.screens.GameDayDestination
import destinations.LegendSheetContent
import app.navigation.screens.PickerSheetContent
import app.navigation.screens.PlayerProfileDestination
import app.navigation.screens.ScheduleScreenContent
import app.navigation.screens.ScoreboardDestination
import app.navigation.screens.SettingsScreenComposable
import app.navigation.screens.SheetContent
import app.navigation.screens.StandingsDestination
import app.navigation.screens.LeadersDestination
import app.navigation.screens.TabContentLambda
import app.navigation.screens.TeamListDestination
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Reflection
import app.main.MainViewModel
import model.NewsEntry
import news.NewsJobBlock
import app.news.NewsViewModel
import players.PlayerDividerContent
import players.PlayerListContent
import players.ProfileHolder
import plays.BannerEntry
import plays.DividerEntry
import plays.EmptyItemContent
import plays.FooterEntry
import plays.HeaderEntry
import plays.PitchEntry
import plays.PlateEntry
import plays.PlayEntry
import plays.ReplayEntry
import plays.ScoreState
import plays.SubHeaderEntry
import plays.TrailingEntry
import ui.HeaderContent
import unnamed.DeepLinkListener
import unnamed.ResumeEffectResult
import util.localeTag

/** Bodies of several small lambdas, chosen by [kind]. */
class ScreenContentLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Every branch casts p1 without a check, so calling a kind with the wrong receiver or argument
     * throws ClassCastException instead of returning a value.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as LazyListScope
                // Here captured1 is the theme option list, captured2 the ThemeViewModel and
                // captured3 a no-argument callback passed to every row.
                val list = captured1 as ItemList<SettingsOptionTheme>
                for (item in list) {
                    // The option id becomes the row key, so ids must be unique within the list,
                    // because a lazy list rejects duplicate keys.
                    val id = item.id

                    // ItemContent with selector 0 gets the view model, the option and the
                    // callback, and is wrapped by f0.d_2 before it goes to the scope.
                    scope.item(
                        key = id,
                        content = f0.d_2(true, -470611995, ItemContent(captured2 as ThemeViewModel, item, captured3 as Function0<*>, 0)),
                    )
                    // A divider row follows every option, including the last. It has no key, so
                    // the list places it by index.
                    scope.item(
                        content = SettingsDividerContent,
                    )
                }
                return Unit
            }

            1 -> {
                val scope = p1 as LazyListScope
                // Same row-plus-divider pattern as kind 0, but captured2 is the TimeZoneViewModel
                // and ItemContent gets selector 1.
                val list = captured1 as ItemList<TimeZoneOption>
                for (option in list) {
                    // An option with a null id uses the fixed key "time-zone-default". At most one
                    // such option may appear in the list, or the keys collide.
                    val key: Any = option.id ?: "time-zone-default"

                    scope.item(
                        key = key,
                        content = f0.d_2(true, -1291121630, ItemContent(captured2 as TimeZoneViewModel, option, captured3 as Function0<*>, 1)),
                    )
                    scope.item(
                        content = TimeZoneDividerContent,
                    )
                }
                return Unit
            }

            2 -> {
                val scope = p1 as DisposableEffectScope
                val entry = captured2 as NavBackStackEntry
                // captured1 is a mutable list shared with the caller, so the entry added here
                // stays in it until something removes it.
                val entries = captured1 as MutableList<NavBackStackEntry>
                entries.add(entry)
                // C3.o_2 gets the navigator, the entry and the same list instance, and its result
                // is handed back as the effect's disposal result.
                return C3.o_2(captured3 as DialogNavigator, entry, entries, 0)
            }

            3 -> {
                val scope = p1 as DisposableEffectScope
                // The listener is built from the MainViewModel in captured2 and the NavController
                // in captured3.
                val listener = DeepLinkListener(captured2 as MainViewModel, captured3 as NavController)
                val hostActivity = captured1 as Activity
                // The listener is added to C only when the activity is a ComponentActivity. For
                // any other Activity nothing is added, yet the DisposeHandler is still returned.
                val activityHost: ComponentActivity? = hostActivity as? ComponentActivity
                activityHost?.C?.add(listener)
                // DisposeHandler with selector 7 receives the same activity and the same listener
                // instance that were added above.
                return DisposeHandler(7, hostActivity, listener)
            }

            4 -> {
                val scope = p1 as LifecycleResumePauseEffectScope
                // B3.n_2 with selector 8 combines the captured LifecycleOwner and NavController
                // into the action passed to the resume block.
                val action = B3.n_2(8, captured2 as LifecycleOwner, captured3 as NavController)
                val viewModel = captured1 as SettingsViewModel2
                // The coroutine runs on the scope that androidx.lifecycle.a0_2.f derives from
                // viewModel.owner. The launched Job is not stored in this body.
                androidx.lifecycle.a0_2.f(viewModel.owner).launch(
                    block = SettingsResumeBlock(viewModel, action, null),
                )

                // ResumeEffectResult is returned as the result that a resume/pause effect
                // requires.
                return ResumeEffectResult()
            }

            5 -> {
                val scope = p1 as LazyListScope
                val holder = captured1 as ProfileHolder

                // The row count is the size of holder.items when this body runs. With zero items
                // no player rows are added, but the trailing divider still is.
                val size = holder.items.size

                val key = B3.P(holder, 8)
                // Each row gets the holder and the two single-argument callbacks from captured2
                // and captured3.
                val itemContent = PlayerListContent(holder, captured2 as Function1<*, *>, captured3 as Function1<*, *>)

                // The key argument comes from B3.P(holder, 8), and the wrapped PlayerListContent
                // draws each index.
                scope.items(
                    count = size,
                    key = key,
                    itemContent = f0.d_2(true, 827781369, itemContent),
                )
                scope.item(
                    content = PlayerDividerContent,
                )
                return Unit
            }

            6 -> {
                val builder = p1 as KeyValueBuilder
                // captured1 supplies the device and app details, captured2 the Context used for
                // the locale, and captured3 the AppConfig.
                val info = captured1 as DeviceAppInfo

                // Each key call sets one custom crash-report field. The first three values come
                // from getAnalyticsValue on the app type, store and league.
                builder.key("type", info.appType.getAnalyticsValue())
                builder.key("store", info.store.getAnalyticsValue())
                builder.key("league", info.app.getAnalyticsValue())
                // The time zone and locale are read when this builder runs, so the report shows
                // the device settings at that moment.
                builder.key("timezone", TimeZone.getDefault().id)
                builder.key("locale", localeTag(captured2 as Context))
                // ads_removed stores the Boolean returned by isFeatureEnabled on the captured
                // AppConfig.
                builder.key("ads_removed", (captured3 as AppConfig).isFeatureEnabled())
                return Unit
            }

            7 -> {
                // Registers destinations in order on one graph. Typed screen routes go through
                // d4.G_2.d0 with a KClass, deep links and wrapped content. String sheet routes go
                // through a.a_2.q, and one dialog is added by hand at the end. captured3 must be
                // the NavHostController, while captured1 and captured2 are passed through
                // unchecked().
                val navHost = p1 as NavGraphBuilder

                val scheduleLambda = f0.d_2(
                    true,
                    -1274192656,
                    ScheduleScreenContent(
                        captured1.unchecked(),
                        captured2.unchecked(),
                        captured3 as NavHostController,
                    ),
                )

                val scheduleClass = Reflection.getOrCreateKotlinClass(Route.Screen.Schedule::class.java)
                // Schedule is registered with the deep links its route type supplies through
                // getDeepLinks.
                d4.G_2.d0(navHost, scheduleClass, Route.Screen.Schedule.getDeepLinks(), scheduleLambda)

                // Every *NavGraphBuilder local below is the same navHost object, so all
                // destinations land on one graph.
                val detailNavGraphBuilder = navHost
                val detailLambda = f0.d_2(
                    true,
                    -1773436313,
                    DetailScreenContent(
                        captured2.unchecked(),
                        captured3 as NavHostController,
                    ),
                )

                val gameClass = Reflection.getOrCreateKotlinClass(Route.Screen.Game::class.java)
                // Game and Team take their deep links from the companion's getDeepLinks, while
                // other routes call it on the route type.
                d4.G_2.d0(detailNavGraphBuilder, gameClass, Route.Screen.Game.Companion.getDeepLinks(), detailLambda)

                val teamNavGraphBuilder = navHost
                val teamLambda = f0.d_2(
                    true,
                    -1763665752,
                    GameDayDestination(
                        captured2.unchecked(),
                        captured3 as NavHostController,
                    ),
                )

                val teamClass = Reflection.getOrCreateKotlinClass(Route.Screen.Team::class.java)
                d4.G_2.d0(teamNavGraphBuilder, teamClass, Route.Screen.Team.Companion.getDeepLinks(), teamLambda)

                val scoreboardNavGraphBuilder = navHost
                val scoreboardLambda = f0.d_2(
                    true,
                    -1753895191,
                    ScoreboardDestination(
                        captured2.unchecked(),
                        captured3 as NavHostController,
                    ),
                )

                // This destination is registered under Route.Screen.Player with an empty deep-link
                // list, so no deep link leads to it.
                val emptyList = emptyList<NavDeepLink>()
                val scoreboardClass = Reflection.getOrCreateKotlinClass(Route.Screen.Player::class.java)
                d4.G_2.d0(scoreboardNavGraphBuilder, scoreboardClass, emptyList, scoreboardLambda)

                val tabNavGraphBuilder = navHost
                // TabContentLambda with selector 0 draws the News route and receives captured1 and
                // captured2 but not the NavHostController.
                val tabLambda = f0.d_2(
                    true,
                    -1744124630,
                    TabContentLambda(
                        0,
                        captured1.unchecked(),
                        captured2.unchecked(),
                    ),
                )

                val newsClass = Reflection.getOrCreateKotlinClass(Route.Screen.News::class.java)
                d4.G_2.d0(tabNavGraphBuilder, newsClass, Route.Screen.News.getDeepLinks(), tabLambda)

                val standingsNavGraphBuilder = navHost
                val standingsLambda = f0.d_2(
                    true,
                    -1734354069,
                    StandingsDestination(
                        captured1.unchecked(),
                        captured2.unchecked(),
                        captured3 as NavHostController,
                    ),
                )

                val standingsClass = Reflection.getOrCreateKotlinClass(Route.Screen.Standings::class.java)
                d4.G_2.d0(standingsNavGraphBuilder, standingsClass, Route.Screen.Standings.getDeepLinks(), standingsLambda)

                val leadersNavGraphBuilder = navHost
                val leadersLambda = f0.d_2(
                    true,
                    -1724583508,
                    LeadersDestination(
                        captured1.unchecked(),
                        captured2.unchecked(),
                        captured3 as NavHostController,
                    ),
                )

                val leadersClass = Reflection.getOrCreateKotlinClass(Route.Screen.Leaders::class.java)
                d4.G_2.d0(leadersNavGraphBuilder, leadersClass, Route.Screen.Leaders.getDeepLinks(), leadersLambda)

                val detailsNavGraphBuilder = navHost
                val detailsLambda = f0.d_2(
                    true,
                    -1714812947,
                    PlayerProfileDestination(
                        captured2.unchecked(),
                        captured3 as NavHostController,
                    ),
                )

                // LeadersDetails, TeamList, DraftPick and Settings are also registered with empty
                // deep-link lists.
                val emptyList2 = emptyList<NavDeepLink>()
                val detailsClass = Reflection.getOrCreateKotlinClass(Route.Screen.LeadersDetails::class.java)
                d4.G_2.d0(detailsNavGraphBuilder, detailsClass, emptyList2, detailsLambda)

                val teamListNavGraphBuilder = navHost
                val teamListLambda = f0.d_2(
                    true,
                    -1705042386,
                    TeamListDestination(
                        captured2.unchecked(),
                        captured3 as NavHostController,
                    ),
                )

                val emptyList3 = emptyList<NavDeepLink>()
                val teamListClass = Reflection.getOrCreateKotlinClass(Route.Screen.TeamList::class.java)
                d4.G_2.d0(teamListNavGraphBuilder, teamListClass, emptyList3, teamListLambda)

                val draftNavGraphBuilder = navHost
                val draftLambda = f0.d_2(
                    true,
                    -1695271825,
                    DraftScreenComposable(
                        captured1.unchecked(),
                        captured2.unchecked(),
                        captured3 as NavHostController,
                    ),
                )

                val draftClass = Reflection.getOrCreateKotlinClass(Route.Screen.Draft::class.java)
                d4.G_2.d0(draftNavGraphBuilder, draftClass, Route.Screen.Draft.getDeepLinks(), draftLambda)

                val draftPickNavGraphBuilder = navHost
                // The DraftPick content is HeaderContent with selector 5 and only captured2.
                val draftPickLambda = f0.d_2(
                    true,
                    586999613,
                    HeaderContent(captured2.unchecked(), 5),
                )

                val emptyList4 = emptyList<NavDeepLink>()
                val draftPickClass = Reflection.getOrCreateKotlinClass(Route.Screen.DraftPick::class.java)
                d4.G_2.d0(draftPickNavGraphBuilder, draftPickClass, emptyList4, draftPickLambda)

                val settingsNavGraphBuilder = navHost
                val settingsLambda = f0.d_2(
                    true,
                    596770174,
                    SettingsScreenComposable(
                        captured1.unchecked(),
                        captured2.unchecked(),
                        captured3 as NavHostController,
                    ),
                )

                val emptyList5 = emptyList<NavDeepLink>()
                val settingsClass = Reflection.getOrCreateKotlinClass(Route.Screen.Settings::class.java)
                d4.G_2.d0(settingsNavGraphBuilder, settingsClass, emptyList5, settingsLambda)

                val sheetNavGraphBuilder = navHost
                // SheetContent is reused with a distinct second argument per sheet: 0 for
                // RemoveAds, then 1 to 6 for notifications, schedule filter, draft filter, server
                // alert, time zone and theme.
                val sheetLambda = f0.d_2(
                    true,
                    24332461,
                    SheetContent(captured3 as NavHostController, 0),
                )

                a.a_2.q(sheetNavGraphBuilder, Route.Sheet.RemoveAds.route, sheetLambda)

                // Despite its name, playDetailsClass holds wrapped ChartSheetContent, not a class.
                val playDetailsClass = f0.d_2(
                    true,
                    568685284,
                    ChartSheetContent(captured3 as NavHostController),
                )

                // The play-details route carries gameId and playId as path placeholders, so
                // navigating to it needs both segments filled.
                a.a_2.q(navHost, "baseball-play-details/{gameId}/{playId}", playDetailsClass)

                val menuNavGraphBuilder = navHost
                val menuLambda = f0.d_2(
                    true,
                    578455845,
                    PickerSheetContent(captured1.unchecked(), captured3 as NavHostController),
                )

                a.a_2.q(menuNavGraphBuilder, Route.Sheet.Menu.route, menuLambda)

                val notificationsNavGraphBuilder = navHost
                val notificationsLambda = f0.d_2(
                    true,
                    588226406,
                    SheetContent(captured3 as NavHostController, 1),
                )

                // The notifications route is a literal string with key and screen placeholders
                // rather than a Route constant.
                a.a_2.q(notificationsNavGraphBuilder, "notifications/{key}/{screen}", notificationsLambda)

                // LegendSheetContent is passed as it is, without the f0.d_2 wrapping the other
                // sheets get, and takes nothing from the captures.
                a.a_2.q(navHost, "legend/{leagueId}/{key}", LegendSheetContent)

                val scheduleFilterNavGraphBuilder = navHost
                val scheduleFilterLambda = f0.d_2(
                    true,
                    607767528,
                    SheetContent(captured3 as NavHostController, 2),
                )

                a.a_2.q(scheduleFilterNavGraphBuilder, Route.Sheet.ScheduleFilter.route, scheduleFilterLambda)

                val draftFilterNavGraphBuilder = navHost
                val draftFilterLambda = f0.d_2(
                    true,
                    617538089,
                    SheetContent(captured3 as NavHostController, 3),
                )

                a.a_2.q(draftFilterNavGraphBuilder, Route.Sheet.DraftFilter.route, draftFilterLambda)

                val serverAlertNavGraphBuilder = navHost
                val serverAlertLambda = f0.d_2(
                    true,
                    627308650,
                    SheetContent(captured3 as NavHostController, 4),
                )

                a.a_2.q(serverAlertNavGraphBuilder, Route.Sheet.ServerAlert.route, serverAlertLambda)

                val timeZoneNavGraphBuilder = navHost
                val timeZoneLambda = f0.d_2(
                    true,
                    637079211,
                    SheetContent(captured3 as NavHostController, 5),
                )

                a.a_2.q(timeZoneNavGraphBuilder, Route.Sheet.TimeZoneSelector.route, timeZoneLambda)

                val themeNavGraphBuilder = navHost
                val themeLambda = f0.d_2(
                    true,
                    646849772,
                    SheetContent(captured3 as NavHostController, 6),
                )

                a.a_2.q(themeNavGraphBuilder, Route.Sheet.ThemeSelector.route, themeLambda)

                // The ServerAlert dialog does not use the helpers above. Its content is
                // ContentBlock with selector 8, wrapped like the others.
                val dialogServiceComposable = f0.d_2(
                    true,
                    -1225858157,
                    ContentBlock(captured3 as NavHostController, 8),
                )

                val dialogProperties = j1.o_2(7, false, false)
                val dialogClass = Reflection.getOrCreateKotlinClass(Route.Dialog.ServerAlert::class.java)
                // The DialogNavigator is fetched from the graph's navigator provider. C3.t_2 then
                // builds a destination builder from it, the route class, the j1.o_2(7, false,
                // false) value and the content.
                val navigator = navHost.provider.getNavigator<DialogNavigator>(mc.d_2.w(DialogNavigator::class.java))
                val registration: NavDestinationBuilder<*> = C3.t_2(
                    navigator,
                    dialogClass,
                    dialogProperties,
                    dialogServiceComposable,
                )

                // build() turns the builder into a destination before it is added. This dialog is
                // keyed by Route.Dialog.ServerAlert, separate from the ServerAlert sheet route
                // above.
                navHost.addDestination(registration.build())

                return Unit
            }

            8 -> {
                val scope = p1 as LazyListScope
                // Each entry of state.items becomes one keyed row, or a sticky header for the
                // header-like types, followed by an unkeyed EmptyItemContent row.
                val state = captured1 as ScoreState
                // The type checks run in order and each match ends with continue, so exactly one
                // branch handles each entry.
                for (item in state.items) {
                    if (item is HeaderEntry) {
                        // contentType "header" is shared by the four sticky types, and "play" by
                        // PlayEntry, ReplayEntry, BannerEntry and TrailingEntry, so the lazy list
                        // can reuse compositions within each group.
                        scope.stickyHeader(
                            key = item.id,
                            contentType = "header",
                            content = f0.d_2(true, 1700504303, HeaderContent(item, 12)),
                        )
                        scope.item(
                            content = EmptyItemContent,
                        )
                        continue
                    }
                    if (item is PlayEntry) {
                        scope.item(
                            key = item.id,
                            contentType = "play",
                            content = f0.d_2(true, 1377665612, ContentBlock(item, 20)),
                        )
                        scope.item(
                            content = EmptyItemContent,
                        )
                        continue
                    }
                    if (item is SubHeaderEntry) {
                        scope.stickyHeader(
                            key = item.id,
                            contentType = "header",
                            content = f0.d_2(true, -1564547081, HeaderContent(item, 13)),
                        )
                        scope.item(
                            content = EmptyItemContent,
                        )
                        continue
                    }
                    // PlateEntry is the only row that receives captured2, as its single-argument
                    // callback.
                    if (item is PlateEntry) {
                        scope.item(
                            key = item.id,
                            contentType = "plate",
                            content = f0.d_2(true, -558256246, PlateContent(25, item, captured2 as Function1<*, *>)),
                        )
                        scope.item(
                            content = EmptyItemContent,
                        )
                        continue
                    }
                    if (item is PitchEntry) {
                        scope.item(
                            key = item.id,
                            contentType = "pitch",
                            content = f0.d_2(true, -1526217175, ContentBlock(item, 21)),
                        )
                        scope.item(
                            content = EmptyItemContent,
                        )
                        continue
                    }
                    // ReplayEntry rows receive the whole ScoreState and the captured3 callback
                    // besides the entry itself.
                    if (item is ReplayEntry) {
                        scope.item(
                            key = item.id,
                            contentType = "play",
                            content = f0.d_2(true, 1800789192, ItemContent(item, state, captured3 as Function1<*, *>, 8)),
                        )
                        scope.item(
                            content = EmptyItemContent,
                        )
                        continue
                    }
                    if (item is FooterEntry) {
                        scope.stickyHeader(
                            key = item.id,
                            contentType = "header",
                            content = f0.d_2(true, -1141423501, HeaderContent(item, 14)),
                        )
                        scope.item(
                            content = EmptyItemContent,
                        )
                        continue
                    }
                    if (item is BannerEntry) {
                        scope.item(
                            key = item.id,
                            contentType = "play",
                            content = f0.d_2(true, -135132666, ContentBlock(item, 22)),
                        )
                        scope.item(
                            content = EmptyItemContent,
                        )
                        continue
                    }
                    if (item is DividerEntry) {
                        scope.stickyHeader(
                            key = item.id,
                            contentType = "header",
                            content = f0.d_2(true, 1217621937, HeaderContent(item, 15)),
                        )
                        scope.item(
                            content = EmptyItemContent,
                        )
                        continue
                    }
                    // An entry that reaches this point and is not a TrailingEntry matches none of
                    // the ten listed types, so building the list stops with an exception.
                    if (item !is TrailingEntry) throw NoWhenBranchMatchedException()
                    scope.item(
                        key = item.id,
                        contentType = "play",
                        content = f0.d_2(true, -2071054524, ContentBlock(item, 19)),
                    )
                    scope.item(
                        content = EmptyItemContent,
                    )
                }
                return Unit
            }

            9 -> {
                val scope = p1 as DisposableEffectScope

                // holder starts empty and the same reference goes to both the observer and the
                // disposal result, so they share whatever is stored in it.
                val holder = Ref.ObjectRef<Any?>()
                val observer = l2.d_2(captured2 as LifecycleResumePauseEffectScope, holder, captured3 as Function1<*, *>)
                val owner = captured1 as LifecycleOwner
                // The observer is added to captured1's lifecycle when the effect enters. C3.o_2
                // with selector 2 gets the owner, observer and holder, and its result is the
                // disposal result.
                owner.lifecycle.addObserver(observer)
                val result = C3.o_2(owner, observer, holder, 2)

                return result
            }

            else -> {
                // Any kind outside 0 to 9 treats p1 as a String event and launches NewsJobBlock on
                // the captured scope with the view model and the captured NewsEntry. The job is
                // not awaited, so invoke returns Unit at once.
                val event = p1 as String
                val newsViewModel = captured2 as NewsViewModel
                (captured1 as CoroutineScope).launch(
                    block = NewsJobBlock(newsViewModel, captured3 as NewsEntry, event, null),
                )

                return Unit
            }
        }
    }
}
