/*
 * Holds many small callbacks in one Function1 object, with the integer kind choosing which
 * callback runs and first and second holding the values that callback needs. The branches do these
 * jobs: set navigation options, swap or register lifecycle observers, fill lazy lists for several
 * screens, open links, shrink text until it fits, react to taps on annotated text, save responses
 * through repositories, and start view-model coroutine jobs. The types of first, second and the
 * invoke argument depend only on kind, and each branch casts them. If a caller pairs a kind with
 * values of the wrong type, invoke fails with a ClassCastException. The object keeps no state of
 * its own between calls.
 */
package app.ui.lambda

import alerts.AlertToggleJob
import alerts.AlertToggleViewModel
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import articles.ArticleErrors
import articles.ArticleListState
import articles.ArticleSpacers
import articles.ListRowContent
import browser.LinkOpener
import com.selterex.app.navigation.Route
import com.selterex.domain.model.draft.DraftPick
import com.selterex.domain.response.DraftResponse
import com.selterex.domain.response.GameDetailsResponse
import components.CellContent
import components.ItemContent
import components.RowContent
import composables.TrackedComposable
import contenttype.ContentTypeFunction
import dispatch.HandlerDispatcher
import effects.DisposeAction
import feed.FeedEntry
import feed.FeedHeader
import feed.FeedSpacers
import feed.FeedState
import feed.HeaderContent
import flows.ValueFlow
import hierarchy.DestinationHierarchy
import hosting.HostContent
import immutable.ImmutableItems
import kotlinx.coroutines.launch
import lambdas.SelectorFunction
import lazylist.LazyContent
import lazylist.LazyInterval
import listing.ListingSpacers
import locking.LockWaiter
import locking.SimpleLock
import navhost.EmptyDisposableResult
import navhost.EntryStateHolder
import packing.UnitPacking
import platform.HostView
import playerlist.GroupHeaderContent
import playerlist.PlayerListSpacers
import playerlist.PlayerListState
import players.GroupHeaderRow
import players.PlayerRow
import players.RosterSpacers
import players.RosterState
import players.StatSummaryRow
import plays.PlaysState
import preferences.PreferencesDisableJob
import preferences.PreferencesEnableJob
import preferences.PreferencesState
import preferences.PreferencesViewModel
import repositories.DraftPickRepository
import repositories.DraftRepository
import repositories.GameDetailsRepository
import runtime.DisposableScope
import runtime.IndexedFunction
import runtime.SnapshotValue
import runtime.StateRegistry
import scoring.ScoringGameState
import scoring.ScoringHeader
import scoring.ScoringListState
import scoring.ScoringNote
import scoring.ScoringPlay
import scoring.ScoringSpacers
import scoring.ScoringSubheader
import sections.SectionHeaderRow
import sections.SectionItemRow
import sections.SectionListState
import sections.SectionSpacers
import selection.SelectionRefresh
import selection.SelectionViewModel
import tasks.ResumeTask
import teamstats.ClickableStatSection
import teamstats.LeaderContent
import teamstats.PlainStatSection
import teamstats.PowerPlaySection
import teamstats.RecordsSection
import teamstats.SectionDivider
import teamstats.SummarySection
import teamstats.TableSection
import teamstats.TeamStatsSpacers
import teamstats.TeamStatsState
import text.AnnotatedText
import text.AnnotationRange
import text.AnnotationRanges
import text.StringTag
import text.TextLayout
import tracking.ScreenObserver
import units.TextSize
import units.UnitErrors
import unnamed.RouteNavigationJob

/**
 * Function object that runs one of several small callbacks, selected by [kind],
 * with up to two captured values in [first] and [second].
 */
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Fixes kind 2 and stores the owner in first and the controller in second, which is the
     * reverse of the parameter order; branch 2 reads them back in that order.
     */
    constructor(controller: NavigationController, owner: LifecycleOwner) : this(2, owner, controller)

    /**
     * Most branches return Unit. Kinds 1 and 11 return a DisposeAction, kind 2 returns an
     * EmptyDisposableResult, and kind 6 returns the HostView it filled.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 fills in a navigation options builder. It always sets both animations to
                // 0, and it changes the back stack only when the target destination is a graph.
                val builder = input as NavigationOptionsBuilder
                val animations = builder.animations
                animations.enterAnim = 0
                animations.exitAnim = 0
                val destination = first as Destination
                if (destination is DestinationGraph) {
                    val controller = second as NavigationController
                    // Already inside this graph: keep the back stack as it is.
                    for (entry in DestinationHierarchy.of(destination)) {
                        // Compares each element of the target's hierarchy with the parent of the
                        // current destination. A match returns before any popUpTo field is set, so
                        // only the zeroed animations apply.
                        if (entry == controller.core.currentDestination()?.parent) {
                            return Unit
                        }
                    }
                    // Starts at the controller's root graph and applies NavigationFunction(4)
                    // until it returns null, and last() keeps the final value. A null seed would
                    // make the sequence empty, and last() would then throw NoSuchElementException.
                    val startDestination = generateSequence(
                        controller.core.graph(),
                        NavigationFunction(4) as (Destination) -> Destination?,
                    ).last()
                    // Pops back to that destination without removing it, and marks the state of
                    // the popped entries to be saved.
                    builder.popUpToId = startDestination.key.id
                    builder.popUpToInclusive = false
                    builder.popUpToSaveState = true
                }
                Unit
            }
            1 -> {
                // Kind 1 ignores the scope beyond the cast and returns a DisposeAction that
                // captures the registry and the entry holder.
                input as DisposableScope
                DisposeAction(2, first as StateRegistry, second as EntryStateHolder)
            }
            2 -> {
                // Kind 2 moves the controller's single lifecycle observer to a new owner, and only
                // when the owner has changed.
                input as DisposableScope
                val controller = second as NavigationController
                val owner = first as LifecycleOwner
                val core = controller.core
                if (owner != core.lifecycleOwner) {
                    val previousOwner = core.lifecycleOwner
                    val observer = core.lifecycleObserver
                    // Removes the observer from the old owner before lifecycleOwner is
                    // overwritten, because the old reference is lost afterwards. The safe calls
                    // skip this step when there was no previous owner.
                    previousOwner?.lifecycle?.removeObserver(observer)
                    core.lifecycleOwner = owner
                    owner.lifecycle.addObserver(observer)
                }
                // Returns an EmptyDisposableResult, not a DisposeAction, so this branch hands back
                // no captured owner or observer for disposal.
                EmptyDisposableResult()
            }
            3 -> {
                // Kind 3 builds the feed. Each FeedHeader becomes a header and each FeedEntry
                // becomes an item that carries the click callback and the state.
                val scope = input as LazyContent
                val state = first as FeedState
                val items = state.items
                items.forEachIndexed { index, item ->
                    when (item) {
                        is FeedHeader -> {
                            scope.header(content = TrackedComposable(true, -263605473, HeaderContent(item, 0)))
                        }
                        is FeedEntry -> {
                            val onClick = second as Function1<Any?, *>
                            scope.item(content = TrackedComposable(true, -1735296196, RowContent(item, onClick, state, 2)))
                            // Adds a divider only between two entries in a row. For [Header,
                            // Entry, Entry, Header, Entry], a single divider follows the first
                            // Entry, and the last Entry gets none because getOrNull returns null.
                            if (items.getOrNull(index + 1) is FeedEntry) {
                                scope.item(content = FeedSpacers.divider)
                            }
                        }
                    }
                }
                // Adds the bottom spacer every time, so an empty feed still shows it.
                scope.item(content = FeedSpacers.bottom)
                Unit
            }
            4 -> {
                // Kind 4 treats the input as a URL and opens it with an ACTION_VIEW intent from
                // the opener's context.
                val url = input as String
                // Builds the error callback before the try block so the catch can use it. Any
                // Throwable from parsing or starting the activity goes to it and is not rethrown.
                val onError = ErrorCallback(second as ArticleErrors, 5)
                val opener = first as LinkOpener
                try {
                    val context = opener.context
                    val uri = Uri.parse(url)
                    context.startActivity(Intent("android.intent.action.VIEW", uri))
                } catch (e: Throwable) {
                    onError.invoke(e)
                }
                Unit
            }
            5 -> {
                // Kind 5 adds every article in one interval of size count, not one item call per
                // article. Unlike kind 23, it passes null in place of a key function.
                val scope = input as LazyContent
                val articles = (first as ArticleListState).articles
                val count = articles.size
                val contentType = ContentTypeFunction(articles, 10)
                val onClick = second as Function1<Any?, *>
                val rowContent = ListRowContent(0, articles, onClick)
                val itemContent = TrackedComposable(true, -632812321, rowContent)
                scope.intervals.add(count, LazyInterval(null, contentType, itemContent))
                // Adds the bottom spacer after the interval. When there are no articles, the
                // interval is sized 0 and the spacer still follows.
                scope.item(content = ArticleSpacers.bottom)
                Unit
            }
            6 -> {
                // Kind 6 uses the Context only for the cast. It wraps the captured content, sets
                // it on the captured HostView and returns that same view, so every call hands back
                // one instance.
                input as Context
                val hostContent = HostContent(second as TrackedComposable, 0)
                val content = TrackedComposable(true, -494975462, hostContent)
                val view = first as HostView
                view.setContent(content)
                view
            }
            7 -> {
                // Kind 7 removes the pending ResumeTask from the handler whether or not a
                // throwable arrives, so the task is dropped on every completion.
                input as Throwable?
                (first as HandlerDispatcher).handler.removeCallbacks(second as ResumeTask)
                Unit
            }
            8 -> {
                // Kind 8 starts RouteNavigationJob in the owner's scope and returns at once; the
                // navigation itself runs inside the job.
                val route = input as Route
                val controller = second as NavigationController
                (first as LifecycleOwner).launch(block = RouteNavigationJob(controller, route, null))
                Unit
            }
            9 -> {
                // Kind 9 runs on each text layout. Until fitted becomes true, it compares the high
                // 32 bits of packedSize with the paragraph width.
                val layoutResult = input as TextLayout
                val fitted = first as SnapshotValue<Boolean>
                // fitted is checked first, so once a layout sets it to true, later layouts never
                // shrink the text again. Each layout result shrinks the size by at most one step.
                if (!fitted.value && (layoutResult.packedSize shr 32).toInt() < layoutResult.paragraph.width) {
                    // Text still overflows: shrink the font size by 5%.
                    val fontSize = second as SnapshotValue<TextSize>
                    val packed = fontSize.value.packedValue
                    // Keeps the unit-type bits of the packed size; a type of 0 goes to
                    // UnitErrors.fail before any arithmetic.
                    val type = 0xff00000000L and packed
                    if (type == 0L) {
                        UnitErrors.fail("Cannot perform operation for Unspecified type.")
                    }
                    // Multiplies the raw size by 0.95 and repacks it with the same type. Starting
                    // at 20, successive steps give 19 and then 18.05.
                    val shrunk = UnitPacking.pack((TextSize.rawValue(packed) * 0.95).toFloat(), type)
                    fontSize.value = TextSize(shrunk)
                } else {
                    // Marks the text as fitted once the compared width is no longer below the
                    // paragraph width.
                    fitted.value = true
                }
                Unit
            }
            10 -> {
                // Kind 10 releases the lock with a null owner each time it is called, whatever the
                // throwable.
                input as Throwable?
                second as LockWaiter
                (first as SimpleLock).unlock(null)
                Unit
            }
            11 -> {
                // Kind 11 registers the observer at once and returns a DisposeAction that holds
                // the same owner and observer.
                input as DisposableScope
                val owner = first as LifecycleOwner
                val lifecycle = owner.lifecycle
                val observer = second as ScreenObserver
                lifecycle.addObserver(observer)
                DisposeAction(8, owner, observer)
            }
            12 -> {
                // Kind 12 treats the input as a character offset and collects the StringTag
                // annotations whose range meets the single point [offset, offset], as
                // AnnotationRanges.intersects decides.
                val offset = input as Int
                val annotations = (first as AnnotatedText).annotations
                val links: List<AnnotationRange>
                // With null annotations, the list of links is empty and nothing is invoked.
                if (annotations != null) {
                    val matches = ArrayList<AnnotationRange>(annotations.size)
                    links = matches
                    for (i in 0 until annotations.size) {
                        val range = annotations[i] as AnnotationRange
                        if (range.item is StringTag) {
                            val start = range.start
                            val end = range.end
                            if (AnnotationRanges.intersects(offset, offset, start, end)) {
                                val value = (range.item as StringTag).value
                                matches.add(AnnotationRange(start, end, value, range.tag))
                            }
                        }
                    }
                } else {
                    links = emptyList()
                }
                // Only the first matching range counts. If an earlier overlap carries another tag,
                // the callback does not run even when a later overlap is tagged "link".
                val link = links.firstOrNull()
                if (link != null) {
                    val tag = link.tag
                    // For example, a tap at offset 5 on a range from 3 to 8 tagged "link" runs the
                    // callback.
                    if (tag != null && tag == "link") {
                        (second as Function0<*>).invoke()
                    }
                }
                Unit
            }
            13 -> {
                // Kind 13 keys both headers and items by row.id, and its item click callback takes
                // two arguments.
                val scope = input as LazyContent
                for (row in (first as SectionListState).rows) {
                    when (row) {
                        is SectionHeaderRow -> {
                            scope.header(key = row.id, content = TrackedComposable(true, -1690097854, HeaderContent(row, 6)))
                        }
                        is SectionItemRow -> {
                            val onClick = second as Function2<Any?, Any?, *>
                            scope.item(key = row.id, content = TrackedComposable(true, 1861269023, ItemContent(row, onClick, 15)))
                        }
                    }
                }
                // Adds the section bottom spacer after all rows, including when there are none.
                scope.item(content = SectionSpacers.bottom)
                Unit
            }
            14 -> {
                val scope = input as LazyContent
                // Kind 14 builds the player list. Summary rows emit no content of their own but
                // can still be followed by a divider.
                val state = first as PlayerListState
                state.rows.forEachIndexed { index, row ->
                    val isSummary = row is StatSummaryRow
                    if (!isSummary) {
                        when (row) {
                            is GroupHeaderRow -> {
                                scope.header(content = TrackedComposable(true, 801081058, GroupHeaderContent(row, 0)))
                            }
                            is PlayerRow -> {
                                val onClick = second as Function1<Any?, *>
                                scope.item(key = row.key, content = TrackedComposable(true, 394563695, RowContent(row, state, onClick, 7)))
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    // Adds a divider after a summary or player row unless the next row is a group
                    // header. The last row gets one too, because getOrNull gives null. For
                    // [Header, Player, Summary, Header, Player], dividers follow the first Player
                    // and the last Player.
                    if (state.rows.getOrNull(index + 1) !is GroupHeaderRow && (isSummary || row is PlayerRow)) {
                        scope.item(content = PlayerListSpacers.divider)
                    }
                }
                Unit
            }
            15 -> {
                // Kind 15 launches the refresh and then calls the callback at once with the
                // selected value; the callback does not wait for the refresh.
                val selected = input as Int
                val viewModel = first as SelectionViewModel
                viewModel.viewModelScope.launch(block = SelectionRefresh(viewModel, null))
                (second as Function1<Any?, *>).invoke(selected)
                Unit
            }
            16 -> {
                // Kinds 16 to 18 each save the incoming response or pick to the repository's store
                // under the captured string key.
                val response = input as DraftResponse
                (first as DraftRepository).responseStore.save(response, second as String)
                Unit
            }
            17 -> {
                val pick = input as DraftPick
                (first as DraftPickRepository).pickStore.save(pick, second as String)
                Unit
            }
            18 -> {
                val response = input as GameDetailsResponse
                (first as GameDetailsRepository).detailsStore.save(response, second as String)
                Unit
            }
            19 -> {
                val scope = input as LazyContent
                // Kind 19 builds team stats. Records and power-play sections each get a spacer and
                // a header with a constant key, so keys stay distinct only while each of those
                // sections appears at most once. The power-play section emits only its header.
                val state = first as TeamStatsState
                state.sections().forEachIndexed { index, section ->
                    when (section) {
                        is SummarySection -> {
                            scope.item(key = section.key, content = TrackedComposable(true, -1578170806, CellContent(section, 12)))
                        }
                        is RecordsSection -> {
                            scope.item(content = TeamStatsSpacers.beforeRecords)
                            scope.header(key = "records-header", content = TrackedComposable(true, -1789568011, HeaderContent(section, 8)))
                            scope.item(key = section.key, content = TrackedComposable(true, 821478378, CellContent(section, 13)))
                        }
                        is PowerPlaySection -> {
                            scope.item(content = TeamStatsSpacers.beforePowerPlay)
                            scope.header(key = "pp-header", content = TrackedComposable(true, 1440432054, HeaderContent(section, 9)))
                        }
                        is ClickableStatSection -> {
                            val onClick = second as Function1<Any?, *>
                            scope.item(key = section.key, content = TrackedComposable(true, -97083645, ItemContent(20, section, onClick)))
                            // Clickable and plain sections are each followed by a SectionDivider
                            // that receives the state and the section's index.
                            scope.item(content = TrackedComposable(true, -1308456084, SectionDivider(state, index, 0)))
                        }
                        is PlainStatSection -> {
                            scope.item(key = section.key, content = TrackedComposable(true, -1162050876, LeaderContent(section, 0)))
                            scope.item(content = TrackedComposable(true, 1921543981, SectionDivider(state, index, 1)))
                        }
                        is TableSection -> {
                            scope.item(content = TeamStatsSpacers.beforeTable)
                            val header = section.header
                            scope.header(key = header.key, content = TrackedComposable(true, -1754469639, HeaderContent(section, 10)))
                            val rows = section.rows
                            rows.forEachIndexed { rowIndex, row ->
                                scope.item(key = row.key, content = TrackedComposable(true, -1662518246, ItemContent(19, row, section)))
                                // Puts dividers only between table rows, so a table of 3 rows gets
                                // 2 dividers, and afterTable closes it.
                                if (rowIndex < rows.lastIndex) {
                                    scope.item(content = TeamStatsSpacers.rowDivider)
                                }
                            }
                            scope.item(content = TeamStatsSpacers.afterTable)
                        }
                    }
                }
                // Adds sectionEnd unless the last section was a table, which is already closed by
                // afterTable. An empty section list gives null here, so sectionEnd is still added.
                if (state.sections().lastOrNull() !is TableSection) {
                    scope.item(content = TeamStatsSpacers.sectionEnd)
                }
                scope.item(content = TeamStatsSpacers.bottom)
                Unit
            }
            20 -> {
                // Kinds 20 and 21 read the team id from the state at call time and pass it with
                // the play id to the two-argument callback.
                val playId = input as String
                val teamId = (second as PlaysState).game.teamId
                (first as Function2<Any?, Any?, *>).invoke(teamId, playId)
                Unit
            }
            21 -> {
                val playId = input as String
                val teamId = (second as ScoringGameState).game.teamId
                (first as Function2<Any?, Any?, *>).invoke(teamId, playId)
                Unit
            }
            22 -> {
                // Kind 22 passes key, content type and content in order. Both header kinds share
                // the type "header", and plays and notes share "score".
                val scope = input as LazyContent
                val state = first as ScoringListState
                for (entry in state.entries) {
                    when (entry) {
                        is ScoringHeader -> {
                            scope.header(entry.key, "header", TrackedComposable(true, 371892491, HeaderContent(entry, 16)))
                        }
                        is ScoringSubheader -> {
                            scope.header(entry.key, "header", TrackedComposable(true, -535925246, HeaderContent(entry, 17)))
                        }
                        is ScoringPlay -> {
                            val onClick = second as Function1<Any?, *>
                            scope.item(entry.key, "score", TrackedComposable(true, -997385841, RowContent(entry, state, onClick, 9)))
                        }
                        is ScoringNote -> {
                            scope.item(entry.key, "score", TrackedComposable(true, -1110996336, CellContent(entry, 23)))
                        }
                    }
                }
                scope.item(content = ScoringSpacers.bottom)
                Unit
            }
            23 -> {
                val scope = input as LazyContent
                // Kind 23 is like kind 5 but builds key and content-type functions from selectors
                // over the items. It adds the listing bottom spacer afterwards.
                val keySelector = SelectorFunction(21)
                val typeSelector = SelectorFunction(22)
                val items = first as ImmutableItems
                val count = items.size
                val key = IndexedFunction(20, keySelector, items)
                val contentType = IndexedFunction(21, typeSelector, items)
                val onClick = second as Function1<Any?, *>
                val rowContent = ListRowContent(1, items, onClick)
                val itemContent = TrackedComposable(true, -632812321, rowContent)
                scope.intervals.add(count, LazyInterval(key, contentType, itemContent))
                scope.item(content = ListingSpacers.bottom)
                Unit
            }
            24 -> {
                val enabled = input as Boolean
                // Kind 24 first checks pendingSync. When it is set, the mutable state is replaced
                // with a copy made by copyDefault from the source flow's current value, before
                // either job is launched.
                val viewModel = first as PreferencesViewModel
                val mutableState = viewModel.mutableState
                if ((mutableState.value as PreferencesState).pendingSync) {
                    mutableState.update(
                        null,
                        PreferencesState.copyDefault(
                            (viewModel.state.source as ValueFlow).value as PreferencesState,
                            null, false, false, false, false, false, false, false, false, false, false,
                            786431,
                        ),
                    )
                }
                // Enabling runs its job on backgroundScope and disabling runs on viewModelScope.
                // The callback is then invoked at once, without waiting for the job.
                if (enabled) {
                    viewModel.backgroundScope.launch(block = PreferencesEnableJob(viewModel, null))
                } else {
                    viewModel.viewModelScope.launch(block = PreferencesDisableJob(viewModel, null))
                }
                (second as Function0<*>).invoke()
                Unit
            }
            25 -> {
                // Kind 25 always launches the toggle job with the new value, but runs the callback
                // only when enabling.
                val enabled = input as Boolean
                val viewModel = first as AlertToggleViewModel
                viewModel.viewModelScope.launch(block = AlertToggleJob(viewModel, enabled, null))
                if (enabled) {
                    (second as Function0<*>).invoke()
                }
                Unit
            }
            else -> {
                // Every other kind, including negative ones or kinds above 25, builds the roster.
                // Unlike kind 14, it renders summary rows as clickable items and uses the same
                // divider rule.
                val scope = input as LazyContent
                val state = first as RosterState
                state.rows.forEachIndexed { index, row ->
                    when (row) {
                        is GroupHeaderRow -> {
                            scope.header(content = TrackedComposable(true, -320089293, GroupHeaderContent(row, 1)))
                        }
                        is StatSummaryRow -> {
                            val onClick = second as Function1<Any?, *>
                            scope.item(key = row.key, content = TrackedComposable(true, 451722230, ItemContent(28, row, onClick)))
                        }
                        is PlayerRow -> {
                            val onClick = second as Function1<Any?, *>
                            scope.item(key = row.key, content = TrackedComposable(true, 2034074295, RowContent(row, state, onClick, 11)))
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (state.rows.getOrNull(index + 1) !is GroupHeaderRow && (row is StatSummaryRow || row is PlayerRow)) {
                        scope.item(content = RosterSpacers.divider)
                    }
                }
                Unit
            }
        }
    }
}
