package source

/** The push token store, by the name ServiceFactory case 40 takes it. */
typealias PushTokenDataSource = com.selterex.datastore.PushTokenDataStore
