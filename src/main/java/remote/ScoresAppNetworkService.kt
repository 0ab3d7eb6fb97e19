package remote

import api.ApiService
import app.core.AppInfo
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.network.service.game
import com.selterex.network.service.updateNotifications

/**
 * The backend calls with what they send about this build; the calls themselves are the extension
 * functions in com.selterex.network.service, and each *NetworkService name stands for this class.
 */
class ScoresAppNetworkService(
    val api: ApiService,
    val serializer: JsonSerializer,
    val versionCode: Int,
    val platform: String,
    val channel: String,
    val packageName: String,
    val buildNumber: Int
) {
    /** As the DI graph builds it: this build's values from [appInfo], its version code as the build number. */
    constructor(api: ApiService, appInfo: AppInfo) :
        this(api, JsonSerializer(), appInfo.versionCode, "android", appInfo.store.key, appInfo.packageName, appInfo.versionCode)

    /** Null when the answer is not a success or has no game. */
    suspend fun fetchGame(id: Int) = game(id).body()?.game

    suspend fun send(pushToken: String, debugId: String, alarms: Map<AlarmKey, Alarm>) =
        updateNotifications(pushToken, debugId, alarms)
}
