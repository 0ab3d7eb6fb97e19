/*
 * Makes app.push.NotificationHelper available here as PushNotificationServiceProvider.
 */
package push

typealias PushNotificationServiceProvider = app.push.NotificationHelper
