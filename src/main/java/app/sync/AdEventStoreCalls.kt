package app.sync

// The stored ad configuration and queued events (JSON text by key), by the names the ad and
// event jobs call them; save is in KeyValueStore.kt.
internal suspend fun AdApi.fetchConfigId(key: String) = get(key)

internal suspend fun AdApi.getEvents(key: String) = get(key)

suspend fun AdApi.clear(key: String) = delete(key)
