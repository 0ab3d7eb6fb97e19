package util

/** Host and path prefix of the app's deep links. */
object DeepLinkConfig {
    fun baseUrl(): String = "https://www.league-hub.example/mlb"
}
