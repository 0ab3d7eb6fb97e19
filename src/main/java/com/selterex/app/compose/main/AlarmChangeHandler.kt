/*
 * Turns an alarm change into a message for the user and posts it through the view model's
 * notification poster. The change's type and success flag choose the text resource, and the two
 * team ids are looked up to build the name that goes into it.
 */
package com.selterex.app.compose.main

import com.selterex.app.model.toTeamDisplay
import com.selterex.domain.model.alarm.AlarmChange
import com.selterex.domain.model.alarm.AlarmMessage
import com.sports.schedules.scores.baseball.mlb.R

class AlarmChangeHandler(private val model: MainViewModel) {
  suspend fun handle(change: AlarmChange) {
    val resourceProvider = model.resourceProvider
    val teamRepository = model.teamRepository
    // An Unchanged change gives a null message, so nothing is posted.
    val message: String? = if (change.type == AlarmMessage.Type.Unchanged) {
      null
    } else {
      // Update picks the updated text or the error text, and every other type picks the removed
      // text or the error text.
      val messageRes = when (change.type) {
        AlarmMessage.Type.Update -> if (change.success) {
          R.string.notifications_updated
        } else {
          R.string.notifications_error
        }
        else -> if (change.success) {
          R.string.notifications_removed
        } else {
          R.string.notifications_error
        }
      }

      val team = teamRepository.findTeam(change.teamId)?.toTeamDisplay(true)
      val opponent = teamRepository.findTeam(change.otherTeamId)?.toTeamDisplay(true)
      val resources = resourceProvider.resources
      // If both teams are found, the name is "A @ B". If only the first team is found, the name
      // uses the all-games string. If the first team is missing, the name is empty, even when the
      // opponent is found.
      val teamName = when {
        team != null && opponent != null -> {
          val teamName = team.displayName(false)
          val opponentName = opponent.displayName(false)
          "$teamName @ $opponentName"
        }
        team != null -> resources.getString(R.string.all_games_for, team.displayName(false))
        else -> ""
      }

      resources.getString(messageRes, teamName)
    }

    if (message != null) {
      model.notificationPoster.post(message)
    }
  }
}
