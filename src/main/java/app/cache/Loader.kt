package app.cache

import app.sync.ScoresRepository

/** Keeps a loaded value in [repository]'s memory cache under [key]. */
class Loader(private val repository: ScoresRepository, private val key: Any) : (Any) -> Unit {
    override fun invoke(value: Any) = repository.cache.store(value, key)
}
