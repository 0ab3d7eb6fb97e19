/*
 * Lets data code name core.TeamResources; this is the same class, not a copy.
 */
package data

typealias TeamResources = core.TeamResources
