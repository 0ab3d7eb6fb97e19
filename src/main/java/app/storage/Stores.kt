/*
 * Three aliases for CacheDao; values typed with any are interchangeable.
 */
package app.storage

import com.selterex.database.dao.CacheDao

typealias AdApi = CacheDao
typealias DiskCache = CacheDao
typealias ResponseStore = CacheDao
