package players

import com.selterex.domain.model.stats.Hand

/** "R", "L", "S" (switch) or "B". */
fun Hand.toHandIndicator(): String = when (this) {
    Hand.Right -> "R"
    Hand.Left -> "L"
    Hand.Switch -> "S"
    Hand.Both -> "B"
}
