/*
 * Per-view-model dependency component. Builder collects a SavedStateHandle, and build creates one
 * of these components. Its constructor makes 42 SwitchingProviders with ids 0 to 41, each given
 * the app component, this component and a final 1. getHiltViewModelMap pairs 28 view-model names
 * with 28 of those providers, using the same strings in the same order as ActivityComponent.a().
 * The assisted map is always empty. owner and module are assigned before the first provider is
 * created, so both are already set when a provider receives this component.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

/**
 * Keeps the AppComponent and the SavedStateHandle alongside the providers built in the constructor.
 */
public final class LifecycleComponent implements T9.e_2, W9.a_2 {
    /**
     * Every provider the constructor builds gets this same app component.
     */
    public final AppComponent module;
    /**
     * owner holds the SavedStateHandle from Builder.build, which never passes null.
     */
    public final SavedStateHandle owner;
    /**
     * Field names do not follow provider ids: the constructor fixes which id each field gets, and
     * the fields typed X9.c_2 are the wrapped ones.
     */
    public final X9.c_2 alertsProvider;
    public final X9.c_2 provider32;
    public final SwitchingProvider provider38;
    public final SwitchingProvider matchesProvider;
    public final X9.c_2 gamesProvider;
    public final X9.c_2 teamsProvider;
    public final SwitchingProvider provider37;
    public final SwitchingProvider provider39;
    public final SwitchingProvider provider18;
    public final SwitchingProvider provider29;
    public final SwitchingProvider provider27;
    public final SwitchingProvider provider34;
    public final SwitchingProvider provider17;
    public final SwitchingProvider provider21;
    public final SwitchingProvider playersProvider;
    public final SwitchingProvider provider16;
    public final SwitchingProvider provider31;
    public final SwitchingProvider provider33;
    public final SwitchingProvider provider35;
    public final SwitchingProvider provider23;
    public final SwitchingProvider provider26;
    public final SwitchingProvider provider19;
    public final SwitchingProvider provider15;
    public final SwitchingProvider provider30;
    public final SwitchingProvider provider40;
    public final SwitchingProvider provider20;
    public final SwitchingProvider provider36;
    public final X9.c_2 seasonsProvider;
    public final X9.c_2 favoritesProvider;
    public final SwitchingProvider provider24;
    public final SwitchingProvider provider25;
    public final SwitchingProvider standingsProvider;
    public final SwitchingProvider provider41;
    public final X9.c_2 settingsProvider;
    public final X9.c_2 scoresProvider;
    public final X9.c_2 statsProvider;
    public final X9.c_2 profileProvider;
    public final SwitchingProvider provider22;
    public final SwitchingProvider provider28;
    public final SwitchingProvider homeProvider;
    public final X9.c_2 newsProvider;
    public final SwitchingProvider provider4;

    public LifecycleComponent(AppComponent appComponent, ModuleComponent moduleComponent, SavedStateHandle handle) {
        this.module = appComponent;
        this.owner = handle;
        // Ids 0 to 3 stay bare SwitchingProviders; of these, only ids 2 and 3 are values in
        // getHiltViewModelMap.
        this.homeProvider = new SwitchingProvider(appComponent, this, 0, 1);
        this.matchesProvider = new SwitchingProvider(appComponent, this, 1, 1);
        this.standingsProvider = new SwitchingProvider(appComponent, this, 2, 1);
        this.playersProvider = new SwitchingProvider(appComponent, this, 3, 1);
        // Ids 5 and 32 go through X9.a_2.a, the same wrapper ActivityComponent uses for its
        // providers.
        this.teamsProvider = X9.a_2.a(new SwitchingProvider(appComponent, this, 5, 1));
        // Ids 6 through 14 go through X9.d_2.a instead; none of the wrapped providers is a value
        // in getHiltViewModelMap.
        this.seasonsProvider = X9.d_2.a(new SwitchingProvider(appComponent, this, 6, 1));
        this.gamesProvider = X9.d_2.a(new SwitchingProvider(appComponent, this, 7, 1));
        this.scoresProvider = X9.d_2.a(new SwitchingProvider(appComponent, this, 8, 1));
        this.statsProvider = X9.d_2.a(new SwitchingProvider(appComponent, this, 9, 1));
        this.newsProvider = X9.d_2.a(new SwitchingProvider(appComponent, this, 10, 1));
        this.favoritesProvider = X9.d_2.a(new SwitchingProvider(appComponent, this, 11, 1));
        this.settingsProvider = X9.d_2.a(new SwitchingProvider(appComponent, this, 12, 1));
        this.alertsProvider = X9.d_2.a(new SwitchingProvider(appComponent, this, 13, 1));
        this.profileProvider = X9.d_2.a(new SwitchingProvider(appComponent, this, 14, 1));
        // From here on the providers stay bare except id 32, and all of the bare ones but id 35
        // are values in getHiltViewModelMap.
        this.provider4 = new SwitchingProvider(appComponent, this, 4, 1);
        this.provider15 = new SwitchingProvider(appComponent, this, 15, 1);
        this.provider16 = new SwitchingProvider(appComponent, this, 16, 1);
        this.provider17 = new SwitchingProvider(appComponent, this, 17, 1);
        this.provider18 = new SwitchingProvider(appComponent, this, 18, 1);
        this.provider19 = new SwitchingProvider(appComponent, this, 19, 1);
        this.provider20 = new SwitchingProvider(appComponent, this, 20, 1);
        this.provider21 = new SwitchingProvider(appComponent, this, 21, 1);
        this.provider22 = new SwitchingProvider(appComponent, this, 22, 1);
        this.provider23 = new SwitchingProvider(appComponent, this, 23, 1);
        this.provider24 = new SwitchingProvider(appComponent, this, 24, 1);
        this.provider25 = new SwitchingProvider(appComponent, this, 25, 1);
        this.provider26 = new SwitchingProvider(appComponent, this, 26, 1);
        this.provider27 = new SwitchingProvider(appComponent, this, 27, 1);
        this.provider28 = new SwitchingProvider(appComponent, this, 28, 1);
        this.provider29 = new SwitchingProvider(appComponent, this, 29, 1);
        this.provider30 = new SwitchingProvider(appComponent, this, 30, 1);
        // Id 32 is created before id 31, the only break in ascending order after id 4.
        this.provider32 = X9.a_2.a(new SwitchingProvider(appComponent, this, 32, 1));
        this.provider31 = new SwitchingProvider(appComponent, this, 31, 1);
        this.provider33 = new SwitchingProvider(appComponent, this, 33, 1);
        this.provider34 = new SwitchingProvider(appComponent, this, 34, 1);
        this.provider35 = new SwitchingProvider(appComponent, this, 35, 1);
        this.provider36 = new SwitchingProvider(appComponent, this, 36, 1);
        this.provider37 = new SwitchingProvider(appComponent, this, 37, 1);
        this.provider38 = new SwitchingProvider(appComponent, this, 38, 1);
        this.provider39 = new SwitchingProvider(appComponent, this, 39, 1);
        this.provider40 = new SwitchingProvider(appComponent, this, 40, 1);
        this.provider41 = new SwitchingProvider(appComponent, this, 41, 1);
    }

    /** The view models by class name, each with the provider ActivityComponent's key stands for. */
    @Override
    public java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // The builder is sized for the 28 entries added below.
        A5.J_2 map = new A5.J_2(28, 0);
        // Keys must match ActivityComponent.a() string for string; a name listed there but missing
        // here has no provider in this map.
        map.r("app.selrotro.DraftPickViewModel", standingsProvider);
        map.r("app.draft.DraftViewModel", playersProvider);
        map.r("app.gamedetail.GameDetailViewModel", provider4);
        map.r("app.main.MainViewModel", provider16);
        map.r("app.news.NewsViewModel", provider18);
        map.r("app.alarm.ui.AlarmViewModel", provider19);
        map.r("app.player.PlayerDetailViewModel", provider20);
        map.r("teamlist.TeamListViewModel", provider22);
        map.r("app.home.feed.ScheduleViewModel", provider23);
        map.r("app.serveralert.ServerAlertDialogViewModel", provider24);
        map.r("app.serveralert.ServerAlertSheetViewModel", provider25);
        map.r("app.settings.SettingsViewModel", provider26);
        map.r("app.ui.standings.StandingsViewModel", provider27);
        map.r("app.torletor.LeadersViewModel", provider28);
        map.r("app.bririro.LeadersViewModel", provider29);
        map.r("app.team.roster.TeamRosterViewModel", provider30);
        map.r("app.highlights.HighlightsViewModel", provider33);
        map.r("app.playerstats.PlayerStatsViewModel", provider34);
        map.r("app.teamschedule.TeamScheduleViewModel", provider36);
        map.r("app.standings.TeamStandingsViewModel", provider37);
        map.r("app.ui.team.TeamViewModel", provider39);
        map.r("app.settings.SettingsViewModel2", provider40);
        map.r("app.settings.TimeZoneViewModel", provider41);
        map.r("app.options.OptionsViewModel", provider15);
        map.r("app.picker.PickerViewModel", provider17);
        map.r("app.widget2.WidgetConfigViewModel", provider21);
        map.r("app.panel.PanelViewModel", provider31);
        map.r("app.team.stats.TeamSeasonStatsViewModel", provider38);
        // A new map is built on each call, but its values are the provider fields, so repeated
        // calls hand out the same provider objects.
        return new X9.b_2(0, map.e());
    }

    /** No view model here takes assisted arguments. */
    @Override
    public java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Collections.emptyMap is immutable, so callers cannot add assisted entries to it.
        return java.util.Collections.emptyMap();
    }

    /** Hilt's ViewModelComponentBuilder: the SavedStateHandle and lifecycle of one view model. */
    public static final class Builder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        private final AppComponent appComponent;
        private final ModuleComponent moduleComponent;
        /**
         * handle stays null until savedStateHandle is called.
         */
        private SavedStateHandle handle;

        public Builder(AppComponent appComponent, ModuleComponent moduleComponent) {
            this.appComponent = appComponent;
            this.moduleComponent = moduleComponent;
        }

        /**
         * Stores the handle and returns this for chaining; a second call replaces the first.
         */
        @Override
        public Builder savedStateHandle(SavedStateHandle handle) {
            this.handle = handle;
            return this;
        }

        /**
         * The lifecycle argument is not kept; the call only returns this so the chain can
         * continue.
         */
        @Override
        public Builder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
            return this;
        }

        /**
         * Objects.requireNonNull throws NullPointerException if savedStateHandle was never called
         * or was given null; otherwise each build creates a new component.
         */
        @Override
        public LifecycleComponent build() {
            return new LifecycleComponent(appComponent, moduleComponent, java.util.Objects.requireNonNull(handle));
        }
    }
}
