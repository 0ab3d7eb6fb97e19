package remote

// The backend calls under the names ServiceFactory builds them by, each (ApiService, kind).
typealias ApiFetcher = app.roster.remote.PlayerRemoteSource
typealias ApiLoader = app.roster.remote.PlayerRemoteSource
typealias ApiQueries = app.roster.remote.PlayerRemoteSource
typealias ApiReader = app.roster.remote.PlayerRemoteSource
typealias ApiRequests = app.roster.remote.PlayerRemoteSource
