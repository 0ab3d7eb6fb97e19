package app.gamedetail;

import ads.AdConfigStore;
import analytics.AppInfo;
import analytics.ScheduleProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import concurrency.AnalyticsTracker;
import conferences.ConferenceRepository;
import app.home.AppResources;
import app.home.ConnectivityMonitor;
import app.home.GameStateHolder;
import data.Messaging;
import app.home.SettingsViewModel;
import data.TeamResources;
import data.ThemeProvider;
import di.ActivityComponent;
import app.di.AnalyticsFactory;
import app.di.DatabaseFactory;
import di.MatchupFactory;
import app.di.NetworkFactory;
import app.di.NotificationFactory;
import app.di.PreferencesFactory;
import app.di.ResultHolder;
import app.di.SessionFactory;
import app.di.SourceHolder;
import injuries.InjuryReportViewModel;
import lineup.LineupViewModel;
import matchup.MatchupViewModel;
import penalties.PenaltiesViewModel;
import bradevan.BradeVanViewModel;
import providers.AnalyticsProvider;
import app.recap.RecapViewModel;
import app.sync.DivisionRepository;
import repository.GameRepository;
import app.sync.GameRepository2;
import repository.LegendsRepository;
import app.sync.ScheduleRepository;
import repository.TeamRepository;
import app.sync.TeamStatsRepository;
import app.gamescores.GameScoresViewModel;
import app.ui.GameStatsViewModel;
import table.TableViewModel;

/**
 * One factory for nine view models; source must be the holder type cast in the chosen branch,
 * otherwise create throws ClassCastException.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int variant;
    public final Object source;
    public final GameStateHolder savedState;

    /**
     * The same saved-state holder is passed to every model this factory builds.
     */
    public ViewModelFactory(Object source, GameStateHolder gameStateHolder, int variant) {
        this.variant = variant;
        this.source = source;
        this.savedState = gameStateHolder;
    }

    // The variant selects which view model is built; source is the matching factory holder.
    @Override
    public final ViewModel create(Class modelClass) {
        // modelClass is never consulted; the result depends only on variant, so the caller must
        // pair the variant with the class it asks for.
        ViewModel viewModel;
        switch (this.variant) {
            // Variant 0 builds MatchupViewModel and expects a MatchupFactory.
            case 0: {
                ActivityComponent activityComponent = ((MatchupFactory) this.source).delegate;
                // Each provider's get() runs once per create call; whether it returns a shared
                // instance is decided by the component.
                ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor) activityComponent.component.connectivityMonitorProvider.get();
                TeamStatsRepository teamStatsRepository = (TeamStatsRepository) activityComponent.component.teamStatsRepositoryProvider.get();
                Messaging messaging = (Messaging) activityComponent.component.messagingProvider.get();
                SettingsViewModel settingsViewModel = (SettingsViewModel) activityComponent.component.settingsViewModelProvider.get();
                AppResources appResources = (AppResources) activityComponent.component.appResourcesProvider.get();
                ConferenceRepository conferenceRepository = (ConferenceRepository) activityComponent.component.conferenceRepositoryProvider.get();
                DivisionRepository divisionRepository = (DivisionRepository) activityComponent.component.divisionRepositoryProvider.get();

                TeamResources teamResources = (TeamResources) activityComponent.component.teamResourcesProvider.get();
                AppInfo appInfo = (AppInfo) activityComponent.component.appInfoProvider.get();
                // AnalyticsProvider.create is called on every build rather than taking a tracker
                // from the component.
                AnalyticsTracker analyticsTracker = AnalyticsProvider.create();
                viewModel = new MatchupViewModel(connectivityMonitor, teamStatsRepository, messaging, settingsViewModel, appResources, conferenceRepository, divisionRepository, teamResources, appInfo, this.savedState, analyticsTracker);
                break;
            }
            // Variant 1 builds TableViewModel from a SourceHolder; it needs both GameRepository2
            // and GameRepository.
            case 1: {
                ActivityComponent activityComponent = ((SourceHolder) this.source).delegate;
                SettingsViewModel settingsViewModel = (SettingsViewModel) activityComponent.component.settingsViewModelProvider.get();
                AppResources appResources = (AppResources) activityComponent.component.appResourcesProvider.get();
                TeamRepository teamRepository = (TeamRepository) activityComponent.component.teamRepositoryProvider.get();
                TeamResources teamResources = (TeamResources) activityComponent.component.teamResourcesProvider.get();
                GameRepository2 gameRepository2 = (GameRepository2) activityComponent.component.gameRepository2Provider.get();
                GameRepository gameRepository = (GameRepository) activityComponent.component.gameRepositoryProvider.get();
                AnalyticsTracker analyticsTracker = AnalyticsProvider.create();
                viewModel = new TableViewModel(settingsViewModel, appResources, teamRepository, teamResources, gameRepository2, gameRepository, this.savedState, analyticsTracker);
                break;
            }
            // Variant 2 builds BradeVanViewModel and expects a NetworkFactory.
            case 2: {
                ActivityComponent activityComponent = ((NetworkFactory) this.source).delegate;
                SettingsViewModel settingsViewModel = (SettingsViewModel) activityComponent.component.settingsViewModelProvider.get();
                TeamResources teamResources = (TeamResources) activityComponent.component.teamResourcesProvider.get();
                AppInfo appInfo = (AppInfo) activityComponent.component.appInfoProvider.get();
                AnalyticsTracker analyticsTracker = AnalyticsProvider.create();
                viewModel = new BradeVanViewModel(this.savedState, settingsViewModel, teamResources, appInfo, analyticsTracker);
                break;
            }
            // Variant 3 builds GameScoresViewModel and expects a DatabaseFactory.
            case 3: {
                ActivityComponent activityComponent = ((DatabaseFactory) this.source).delegate;
                AppResources appResources = (AppResources) activityComponent.component.appResourcesProvider.get();
                TeamResources teamResources = (TeamResources) activityComponent.component.teamResourcesProvider.get();
                AnalyticsTracker analyticsTracker = AnalyticsProvider.create();
                SettingsViewModel settingsViewModel = (SettingsViewModel) activityComponent.component.settingsViewModelProvider.get();
                viewModel = new GameScoresViewModel(this.savedState, appResources, teamResources, analyticsTracker, settingsViewModel);
                break;
            }
            // Variant 4 builds GameStatsViewModel and expects a PreferencesFactory.
            case 4: {
                ActivityComponent activityComponent = ((PreferencesFactory) this.source).delegate;
                SettingsViewModel settingsViewModel = (SettingsViewModel) activityComponent.component.settingsViewModelProvider.get();
                AppResources appResources = (AppResources) activityComponent.component.appResourcesProvider.get();
                AppInfo appInfo = (AppInfo) activityComponent.component.appInfoProvider.get();
                ThemeProvider themeProvider = (ThemeProvider) activityComponent.component.themeProviderProvider.get();
                LegendsRepository legendsRepository = (LegendsRepository) activityComponent.component.legendsRepositoryProvider.get();
                AnalyticsTracker analyticsTracker = AnalyticsProvider.create();
                viewModel = new GameStatsViewModel(this.savedState, settingsViewModel, appResources, appInfo, themeProvider, legendsRepository, analyticsTracker);
                break;
            }
            // Variant 5 builds LineupViewModel and expects a SessionFactory.
            case 5: {
                ActivityComponent activityComponent = ((SessionFactory) this.source).delegate;
                SettingsViewModel settingsViewModel = (SettingsViewModel) activityComponent.component.settingsViewModelProvider.get();
                AppResources appResources = (AppResources) activityComponent.component.appResourcesProvider.get();
                LegendsRepository legendsRepository = (LegendsRepository) activityComponent.component.legendsRepositoryProvider.get();
                AnalyticsTracker analyticsTracker = AnalyticsProvider.create();
                viewModel = new LineupViewModel(this.savedState, settingsViewModel, appResources, legendsRepository, analyticsTracker);
                break;
            }
            // Variant 6 builds InjuryReportViewModel and expects an AnalyticsFactory.
            case 6: {
                ActivityComponent activityComponent = ((AnalyticsFactory) this.source).delegate;
                ScheduleProvider scheduleProvider = (ScheduleProvider) activityComponent.component.scheduleProviderProvider.get();
                ScheduleRepository scheduleRepository = (ScheduleRepository) activityComponent.component.scheduleRepositoryProvider.get();
                Messaging messaging = (Messaging) activityComponent.component.messagingProvider.get();
                SettingsViewModel settingsViewModel = (SettingsViewModel) activityComponent.component.settingsViewModelProvider.get();
                ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor) activityComponent.component.connectivityMonitorProvider.get();
                AnalyticsTracker analyticsTracker = AnalyticsProvider.create();
                viewModel = new InjuryReportViewModel(this.savedState, scheduleProvider, scheduleRepository, messaging, settingsViewModel, connectivityMonitor, analyticsTracker);
                break;
            }
            // Variant 7 builds PenaltiesViewModel from a NotificationFactory and needs only team
            // resources.
            case 7: {
                ActivityComponent activityComponent = ((NotificationFactory) this.source).delegate;
                TeamResources teamResources = (TeamResources) activityComponent.component.teamResourcesProvider.get();
                AnalyticsTracker analyticsTracker = AnalyticsProvider.create();
                viewModel = new PenaltiesViewModel(this.savedState, teamResources, analyticsTracker);
                break;
            }
            // Every other variant, including negatives and values above 7, builds RecapViewModel
            // and expects a ResultHolder.
            default: {
                ActivityComponent activityComponent = ((ResultHolder) this.source).delegate;
                SettingsViewModel settingsViewModel = (SettingsViewModel) activityComponent.component.settingsViewModelProvider.get();
                TeamResources teamResources = (TeamResources) activityComponent.component.teamResourcesProvider.get();
                TeamRepository teamRepository = (TeamRepository) activityComponent.component.teamRepositoryProvider.get();
                AppInfo appInfo = (AppInfo) activityComponent.component.appInfoProvider.get();
                AdConfigStore adConfigStore = (AdConfigStore) activityComponent.component.adConfigStoreProvider.get();
                AnalyticsTracker analyticsTracker = AnalyticsProvider.create();
                viewModel = new RecapViewModel(this.savedState, settingsViewModel, teamResources, teamRepository, appInfo, adConfigStore, analyticsTracker);
                break;
            }
        }
        // Every branch assigns a model, so create never returns null.
        return viewModel;
    }
}
