package app.remote

/** The backend's game calls. */
typealias GameService = remote.ScoresAppNetworkService
