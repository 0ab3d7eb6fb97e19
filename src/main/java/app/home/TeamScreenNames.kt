package app.home

// The names the team and player screens give to services that stand elsewhere.
typealias TeamResources = core.TeamResources
typealias ThemeProvider = Y8.ThemeProvider
