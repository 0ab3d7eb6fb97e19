/*
 * Requests updates since updatedSince, sending this build's version code, platform, channel,
 * package and build number.
 */
package com.selterex.network.service

suspend fun AppUpdateNetworkService.appUpdate(
    updatedSince: String
) = api.appUpdate(
    updatedSince = updatedSince,
    minVersion = versionCode,
    platform = platform,
    channel = channel,
    unique = packageName,
    buildNumber = buildNumber
)
