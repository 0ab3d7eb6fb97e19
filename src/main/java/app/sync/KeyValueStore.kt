package app.sync

import com.selterex.database.dao.CacheDao
import com.selterex.database.dao.saveJson

// The repositories' stored copies (JSON text by key) under the names their callers use.

suspend fun CacheDao.save(key: String, json: String?) = saveJson(json, key)

suspend fun CacheDao.write(key: String, json: String?) = saveJson(json, key)

suspend fun CacheDao.putJson(key: String, json: String?) = saveJson(json, key)

suspend fun CacheDao.read(key: String) = get(key)

suspend fun CacheDao.load(key: String) = get(key)

suspend fun CacheDao.lookup(key: String) = get(key)
