/*
 * Names the database's CacheDao as KeyValueStore in the data package.
 */
package data

typealias KeyValueStore = com.selterex.database.dao.CacheDao
