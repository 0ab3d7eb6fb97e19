package info

/** The id this install is known by in the backend's logs (ServiceFactory case 8, over the log data source). */
typealias LogIdProvider = app.home.SessionIdentityProvider
