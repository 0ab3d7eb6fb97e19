/*
 * Defers one of thirty two-argument rendering calls; each call takes a first object, a second
 * object, the Composer and a flags value from update. kind picks the call in invoke, and any value
 * outside 0 to 28 lands on LeagueSelector. Both fields are stored untyped and cast inside each
 * branch, so the constructor's arguments must match the branch that kind selects. A mismatch only
 * shows up when invoke runs.
 */
package app.settings;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import java.util.List;

public final class SwitchLambda implements functions.Action2 {

    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Types second as a String, which cases 0, 13 and 25 cast back to String. The int i is not
     * kept.
     */
    public SwitchLambda(int i, int kind, Object first, String second) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Accepts any second object, for the branches that cast it to a callback, list, style or other
     * state type. The int i is dropped here too.
     */
    public SwitchLambda(Object first, int i, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        composition.Composer composer = (composition.Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                // Reads first as a DefaultModifier and second as the text, which matches the
                // String-typed constructor.
                app.bridge.Modifiers.TextRow((ui.DefaultModifier) this.first, (String) this.second, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 1:
                themerows.ThemeRows.ThemePreferenceRow((ThemePreference) this.first, (functions.Action0) this.second, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 2:
                androidx.glance.appwidget.protobuf.Z_2.u((ThemeSelection) this.first, (functions.Action0) this.second, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 3:
                panels.Panels.NoticePanel((notices.NoticeState) this.first, (functions.Action1) this.second, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 4:
                // The raw List cast only checks that second is a List, not what it holds.
                components.Components.ElementList((elements.ElementState) this.first, (List) this.second, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 5:
                // Takes a ContentLambda like cases 13, 16 and 17, but uses update(1) instead of
                // 49.
                pickers.Pickers.StyledContainer((visuals.VisualStyle) this.first, (content.ContentLambda) this.second, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 6:
                grouplists.GroupLists.GroupList((groups.GroupState) this.first, (functions.Action2) this.second, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 7:
                // Cases 7, 9 and 26 carry the modifier in first, while case 8 carries it in
                // second.
                common.Shared.PaletteSwatch((ui.UiModifier) this.first, (palette.PaletteEntry) this.second, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 8:
                displays.DisplayRows.DisplayRow((display.DisplayState) this.first, (ui.UiModifier) this.second, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 9:
                displays.PaletteRows.PaletteGroupRow((ui.UiModifier) this.first, (palette.PaletteGroup) this.second, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 10:
                sortui.SortControls.SortSelector((sorting.SortState) this.first, (functions.Action1) this.second, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 11:
                filterui.FilterControls.FilterSelector((filters.FilterState) this.first, (functions.Action1) this.second, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 12:
                layoutui.LayoutControls.LayoutSelector((layouts.LayoutState) this.first, (functions.Action1) this.second, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 13:
                // The argument order is swapped: the String title comes from second and the
                // content lambda from first. update gets 49 instead of 1, as cases 16 and 17 do.
                app.widget.WidgetUtils.TitleSection((String) this.second, (content.ContentLambda) this.first, composer, composition.ChangedFlags.update(49));
                return core.UnitValue.INSTANCE;
            case 14:
                // Both fields are Action0 callbacks here, passed in stored order.
                app.widget.WidgetUtils.ClearAndDoneButtons((functions.Action0) this.first, (functions.Action0) this.second, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 15:
                alarms.AlarmContent.AlarmList((alarms.AlarmState) this.first, (functions.Action1) this.second, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 16:
                // Uses update(49) again, the same value as the ContentLambda containers in cases
                // 13 and 17.
                panels.Panels.PanelContainer((ui.DefaultModifier) this.first, (content.ContentLambda) this.second, composer, composition.ChangedFlags.update(49));
                return core.UnitValue.INSTANCE;
            case 17:
                displayui.DisplayContent.DisplayOptionsSection((display.DisplayOptions) this.first, (content.ContentLambda) this.second, composer, composition.ChangedFlags.update(49));
                return core.UnitValue.INSTANCE;
            case 18:
                components.Components.ScorePanel((scores.ScoreState) this.first, (functions.Action1) this.second, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 19:
                androidx.glance.appwidget.protobuf.Z_2.n((standings.StandingsState) this.first, (functions.Action0) this.second, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 20:
                app.bridge.Modifiers.TeamRow((teams.TeamEntry) this.first, (functions.Action0) this.second, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 21:
                teamui.TeamContent.TeamGroupRow((teams.TeamGroup) this.first, (functions.Action0) this.second, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 22:
                schedule.ScheduleContent.ScheduleSection((schedule.ScheduleState) this.first, (functions.Action2) this.second, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 23:
                pickers.Pickers.TimePickerDialog((timing.TimePicker) this.first, (functions.Action0) this.second, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 24:
                sounds.SoundContent.SoundSection((sounds.SoundState) this.first, (functions.Action1) this.second, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 25:
                // As in case 13, the order is swapped: second supplies the text and first the
                // HorizontalAlignElement.
                app.shared.Helpers.AlignedText((String) this.second, (HorizontalAlignElement) this.first, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 26:
                panels.Panels.Badge((ui.UiModifier) this.first, (badges.BadgeStyle) this.second, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 27:
                panels.Panels.FeedPanel((feeds.FeedState) this.first, (functions.Action1) this.second, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            case 28:
                panels.Panels.FeedOptionsPanel((feeds.FeedOptions) this.first, (functions.Action1) this.second, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
            // Reached by kind 29 and by any unlisted value, including negatives, so an
            // out-of-range kind draws the league selector and casts first to LeagueState.
            default:
                filterui.FilterControls.LeagueSelector((leagues.LeagueState) this.first, (functions.Action1) this.second, composer, composition.ChangedFlags.update(1));
                return core.UnitValue.INSTANCE;
        }
    }
}
