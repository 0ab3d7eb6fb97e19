package app.di

// The holders the game screen builds its pages' view models from (app/gamedetail/PageViewModelFactory);
// each only holds the app component. SourceHolder and ResultHolder are two more of them.
class ViewModelFactory(@JvmField val delegate: AppComponent)

class NetworkFactory(@JvmField val delegate: AppComponent)

class DatabaseFactory(@JvmField val delegate: AppComponent)

class PreferencesFactory(@JvmField val delegate: AppComponent)

class SessionFactory(@JvmField val delegate: AppComponent)

class AnalyticsFactory(@JvmField val delegate: AppComponent)

class NotificationFactory(@JvmField val delegate: AppComponent)
