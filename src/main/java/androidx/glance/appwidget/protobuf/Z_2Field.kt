package androidx.glance.appwidget.protobuf

import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.isCompleteOrForfeit
import com.selterex.domain.model.game.field.FootballFieldInfo

/** A football game's field drawing: where the ball stands; [inHeader] when the header draws it. */
data class FieldState(val homeId: Int, val awayId: Int, val fieldInfo: FootballFieldInfo, val inHeader: Boolean)

/** The football-field helper of the game screens. */
fun Z_2.M(game: Game, fieldInfo: FootballFieldInfo, inHeader: Boolean): FieldState =
    FieldState(game.homeId, game.awayId, fieldInfo, inHeader)

/** Whether a game's plays list newest first: while it is under way. */
fun Z_2.S(game: Game): Boolean = !game.isCompleteOrForfeit
