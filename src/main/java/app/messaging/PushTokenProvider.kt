/*
 * Gives app.messaging the domain model's push token provider type by alias.
 */
package app.messaging

typealias PushTokenProvider = com.selterex.domain.model.push.PushTokenProvider
