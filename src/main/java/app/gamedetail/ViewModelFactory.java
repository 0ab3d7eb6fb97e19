/*
 * Builds the view models for the game detail pages. The variant fixed at construction picks one of
 * nine view model classes. source is cast to the holder type that variant expects, and the needed
 * repositories and settings are fetched from that holder's AppComponent through their get() calls.
 * Every view model also receives the shared GameStateHolder and a dispatcher from dispatcher().
 * The requested model class is never checked, so the caller must pair each variant with the right
 * source and class.
 */
package app.gamedetail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.core.AppInfo;
import app.di.AppComponent;
import app.home.DeviceAppInfo;
import app.home.GameStateHolder;
import app.home.ResourceProvider;
import app.home.SettingsViewModel;
import core.TeamResources;
import Y8.ThemeProvider;
import app.di.AnalyticsFactory;
import app.di.DatabaseFactory;
import app.di.NetworkFactory;
import app.di.NotificationFactory;
import app.di.PreferencesFactory;
import app.di.ResultHolder;
import app.di.SessionFactory;
import app.di.SourceHolder;
import com.selterex.data.serialization.JsonSerializer;
import dispatch.DispatcherModule;
import injuries.InjuryReportViewModel;
import lineup.LineupViewModel;
import matchup.MatchupViewModel;
import penalties.PenaltiesViewModel;
import bradevan.PlaysViewModel;
import app.recap.RecapViewModel;
import app.sync.GameRepository;
import app.sync.LegendsRepository;
import app.sync.ScheduleRepository;
import app.sync.TeamRepository;
import app.sync.TeamStatsRepository;
import app.gamescores.GameScoresViewModel;
import app.ui.GameStatsViewModel;
import kotlinx.coroutines.CoroutineDispatcher;
import table.TableViewModel;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Chosen once at construction: values 0 to 7 each have a case, and any other value builds a
     * RecapViewModel.
     */
    public final int variant;
    /**
     * Typed as Object; its real type must match the variant's cast in create, or a
     * ClassCastException is thrown there.
     */
    public final Object source;
    /**
     * Passed as the first constructor argument to every view model built here.
     */
    public final GameStateHolder savedState;

    public ViewModelFactory(Object source, GameStateHolder gameStateHolder, int variant) {
        this.variant = variant;
        this.source = source;
        this.savedState = gameStateHolder;
    }

    // The variant selects which view model is built; source is the matching factory holder.
    @Override
    public final ViewModel create(Class modelClass) {
        // Assigned in every branch, so the return below never sees it unset.
        ViewModel viewModel;
        switch (this.variant) {
            // Variant 0 builds MatchupViewModel and expects the app.di.ViewModelFactory holder.
            case 0: {
                AppComponent component = ((app.di.ViewModelFactory) this.source).delegate;
                // Dependencies are looked up from the component on each create call; this factory
                // keeps none of them.
                TeamStatsRepository teamStatsRepository = (TeamStatsRepository) component.getTeamStatsRepository().get();
                // Variant 0 needs only the team stats repository besides the game and the
                // dispatcher.
                viewModel = new MatchupViewModel(this.savedState, teamStatsRepository, dispatcher());
                break;
            }
            // Variant 1 builds TableViewModel from a SourceHolder.
            case 1: {
                AppComponent component = ((SourceHolder) this.source).delegate;
                GameRepository gameRepository = (GameRepository) component.getGameRepository().get();
                viewModel = new TableViewModel(this.savedState, gameRepository, dispatcher());
                break;
            }
            // Variant 2 builds PlaysViewModel and expects a NetworkFactory.
            case 2: {
                AppComponent component = ((NetworkFactory) this.source).delegate;
                SettingsViewModel settingsViewModel = (SettingsViewModel) component.getAppConfig().get();
                TeamResources teamResources = (TeamResources) component.getTeamResources().get();
                DeviceAppInfo appInfo = (DeviceAppInfo) component.getAppInfo().get();
                viewModel = new PlaysViewModel(this.savedState, settingsViewModel, teamResources, appInfo, dispatcher());
                break;
            }
            // Variant 3 builds GameScoresViewModel from a DatabaseFactory, and it passes the
            // dispatcher before the settings, unlike the other cases.
            case 3: {
                AppComponent component = ((DatabaseFactory) this.source).delegate;
                ResourceProvider appResources = (ResourceProvider) component.getResourceProvider().get();
                TeamResources teamResources = (TeamResources) component.getTeamResources().get();
                SettingsViewModel settingsViewModel = (SettingsViewModel) component.getAppConfig().get();
                viewModel = new GameScoresViewModel(this.savedState, appResources, teamResources, dispatcher(), settingsViewModel);
                break;
            }
            // Variant 4 builds GameStatsViewModel from a PreferencesFactory.
            case 4: {
                AppComponent component = ((PreferencesFactory) this.source).delegate;
                SettingsViewModel settingsViewModel = (SettingsViewModel) component.getAppConfig().get();
                ResourceProvider appResources = (ResourceProvider) component.getResourceProvider().get();
                AppInfo appInfo = (AppInfo) component.getAppInfo().get();
                // A new ThemeProvider wraps the settings for each GameStatsViewModel built.
                ThemeProvider themeProvider = new ThemeProvider(settingsViewModel);
                LegendsRepository legendsRepository = (LegendsRepository) component.getLegendsRepository().get();
                viewModel = new GameStatsViewModel(this.savedState, settingsViewModel, appResources, appInfo, themeProvider, legendsRepository, dispatcher());
                break;
            }
            // Variant 5 builds LineupViewModel from a SessionFactory, with settings, resources and
            // the legends repository.
            case 5: {
                AppComponent component = ((SessionFactory) this.source).delegate;
                SettingsViewModel settingsViewModel = (SettingsViewModel) component.getAppConfig().get();
                ResourceProvider appResources = (ResourceProvider) component.getResourceProvider().get();
                LegendsRepository legendsRepository = (LegendsRepository) component.getLegendsRepository().get();
                viewModel = new LineupViewModel(this.savedState, settingsViewModel, appResources, legendsRepository, dispatcher());
                break;
            }
            // Variant 6 builds InjuryReportViewModel from an AnalyticsFactory and needs only the
            // schedule repository.
            case 6: {
                AppComponent component = ((AnalyticsFactory) this.source).delegate;
                ScheduleRepository scheduleRepository = (ScheduleRepository) component.getScheduleRepository().get();
                viewModel = new InjuryReportViewModel(this.savedState, scheduleRepository, dispatcher());
                break;
            }
            // Variant 7 builds PenaltiesViewModel from a NotificationFactory and needs only the game.
            case 7: {
                // source is not read in this case, so any holder, or null, works here.
                viewModel = new PenaltiesViewModel(this.savedState, dispatcher());
                break;
            }
            // Every other variant, for example 8 or -1, builds RecapViewModel and expects a
            // ResultHolder; it needs the most dependencies, including the JSON serializer.
            default: {
                AppComponent component = ((ResultHolder) this.source).delegate;
                SettingsViewModel settingsViewModel = (SettingsViewModel) component.getAppConfig().get();
                TeamResources teamResources = (TeamResources) component.getTeamResources().get();
                TeamRepository teamRepository = (TeamRepository) component.getTeamRepository().get();
                AppInfo appInfo = (AppInfo) component.getAppInfo().get();
                JsonSerializer serializer = (JsonSerializer) component.getSerializer().get();
                viewModel = new RecapViewModel(this.savedState, settingsViewModel, teamResources, teamRepository, appInfo, serializer, dispatcher());
                break;
            }
        }
        return viewModel;
    }

    /** The page view models' background dispatcher, a fresh lookup per build. */
    private static CoroutineDispatcher dispatcher() {
        // Called once per create, so each view model gets whatever dispatcher the module provides
        // at that moment.
        return DispatcherModule.INSTANCE.provideDispatcher();
    }
}
