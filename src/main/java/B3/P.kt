package B3

import players.ProfileHolder

/** A lazy list's item key (kind 8: the players list's row key, its player's id). */
class P(private val holder: ProfileHolder, private val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = holder.items[index].id
}
