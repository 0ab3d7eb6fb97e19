/*
 * Makes the sync layer's ConferenceRepository usable under app.domain.
 */
package app.domain

typealias ConferenceRepository = app.sync.ConferenceRepository
