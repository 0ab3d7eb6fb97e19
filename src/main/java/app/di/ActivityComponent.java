/*
 * Activity-level dependency component for MainActivity. It keeps the app component, the
 * ModuleComponent above it and the activity, and makes four providers when it is constructed. It
 * answers Hilt's activity queries in two ways: it publishes a set of view-model keys, and it hands
 * out a builder for the per-view-model LifecycleComponent. The key set from a() and the provider
 * map in LifecycleComponent.getHiltViewModelMap list the same 28 names in the same order, so the
 * two must change together.
 */
package app.di;

import app.injection.ActivityInjector;

import com.selterex.app.ui.activities.MainActivity;

public final class ActivityComponent implements ActivityInjector, T9.a_2, T9.g_2, W9.a_2 {
    public final MainActivity activity;
    /**
     * module and parentComponent are passed unchanged into every LifecycleComponent.Builder this
     * component creates.
     */
    public final AppComponent module;
    public final ModuleComponent parentComponent;
    /**
     * Each of the four providers is a SwitchingProvider given the app component, this component,
     * an id from 0 to 3 and a final 0, then passed through X9.a_2.a; LifecycleComponent passes 1
     * as that final argument.
     */
    public final X9.c_2 routerProvider;
    public final X9.c_2 navigatorProvider;
    public final X9.c_2 dataProvider;
    public final X9.c_2 presenterProvider;

    public ActivityComponent(AppComponent appComponent, ModuleComponent moduleComponent, MainActivity mainActivity) {
        this.module = appComponent;
        this.parentComponent = moduleComponent;
        this.activity = mainActivity;
        // The providers are created in id order 0, 2, 3, 1, so each field's id is fixed by these
        // lines, not by the order of the field declarations.
        this.presenterProvider = X9.a_2.a(new SwitchingProvider(appComponent, this, 0, 0));
        this.navigatorProvider = X9.a_2.a(new SwitchingProvider(appComponent, this, 2, 0));
        this.dataProvider = X9.a_2.a(new SwitchingProvider(appComponent, this, 3, 0));
        this.routerProvider = X9.a_2.a(new SwitchingProvider(appComponent, this, 1, 0));
    }

    // Class-name keys of the view models available here.
    public final X9.b_2 a() {
        // The expected size of 28 equals the number of keys added below. Change both together.
        A5.r_2.c(28, "expectedSize");
        A5.J_2 mapBuilder = new A5.J_2(28, 0);
        // Every key maps to Boolean.TRUE, so only the key set carries information.
        Boolean bool = Boolean.TRUE;
        mapBuilder.r("app.selrotro.DraftPickViewModel", bool);
        mapBuilder.r("app.draft.DraftViewModel", bool);
        mapBuilder.r("app.gamedetail.GameDetailViewModel", bool);
        mapBuilder.r("app.main.MainViewModel", bool);
        mapBuilder.r("app.news.NewsViewModel", bool);
        mapBuilder.r("app.alarm.ui.AlarmViewModel", bool);
        mapBuilder.r("app.player.PlayerDetailViewModel", bool);
        mapBuilder.r("teamlist.TeamListViewModel", bool);
        mapBuilder.r("app.home.feed.ScheduleViewModel", bool);
        mapBuilder.r("app.serveralert.ServerAlertDialogViewModel", bool);
        mapBuilder.r("app.serveralert.ServerAlertSheetViewModel", bool);
        mapBuilder.r("app.settings.SettingsViewModel", bool);
        mapBuilder.r("app.ui.standings.StandingsViewModel", bool);
        mapBuilder.r("app.torletor.LeadersViewModel", bool);
        mapBuilder.r("app.bririro.LeadersViewModel", bool);
        mapBuilder.r("app.team.roster.TeamRosterViewModel", bool);
        mapBuilder.r("app.highlights.HighlightsViewModel", bool);
        mapBuilder.r("app.playerstats.PlayerStatsViewModel", bool);
        mapBuilder.r("app.teamschedule.TeamScheduleViewModel", bool);
        mapBuilder.r("app.standings.TeamStandingsViewModel", bool);
        mapBuilder.r("app.ui.team.TeamViewModel", bool);
        mapBuilder.r("app.settings.SettingsViewModel2", bool);
        mapBuilder.r("app.settings.TimeZoneViewModel", bool);
        mapBuilder.r("app.options.OptionsViewModel", bool);
        mapBuilder.r("app.picker.PickerViewModel", bool);
        mapBuilder.r("app.widget2.WidgetConfigViewModel", bool);
        mapBuilder.r("app.panel.PanelViewModel", bool);
        mapBuilder.r("app.team.stats.TeamSeasonStatsViewModel", bool);
        // e() finishes the builder and the result is wrapped in a new X9.b_2, so each call to a()
        // produces a fresh map.
        java.util.Map build = mapBuilder.e();
        return new X9.b_2(0, build);
    }

    /**
     * Returns a() directly, so the key map is rebuilt on every call.
     */
    @Override
    public java.util.Map<Class<?>, Boolean> getViewModelKeys() {
        return a();
    }

    /** Each view model gets a new LifecycleComponent over its SavedStateHandle. */
    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        // No SavedStateHandle is set here; the caller must supply one through savedStateHandle
        // before build, or build throws.
        return new LifecycleComponent.Builder(module, parentComponent);
    }

    // MainActivity has no injected members of its own; the activity bindings above are built on demand.
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }
}
