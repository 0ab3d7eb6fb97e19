package L5

import com.selterex.domain.model.stats.Hand

/** The hand's icon (a drawable); this build ships none. */
val Hand.icon: Int? get() = null
