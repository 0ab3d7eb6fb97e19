package device

/** The push token store, by the name ServiceFactory case 41 builds it. */
typealias DevicePushTokenDataSource = com.selterex.datastore.PushTokenDataStore
