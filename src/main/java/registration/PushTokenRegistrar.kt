/*
 * Lets registration code use app.push.PushTokenSync under the name PushTokenRegistrar.
 */
package registration

typealias PushTokenRegistrar = app.push.PushTokenSync
