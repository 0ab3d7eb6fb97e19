package app.push

/** The stored push token, by the name PushTokenRepository takes it. */
typealias PushTokenSource = com.selterex.datastore.PushTokenDataStore
