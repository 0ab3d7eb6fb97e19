/*
 * Makes remote.ScoresAppNetworkService available here as PushNotificationService.
 */
package push

typealias PushNotificationService = remote.ScoresAppNetworkService
