package app.util

import com.selterex.domain.model.team.Team

/** The team's name as shared. */
fun Team.displayName(): String = primaryName

/** The team's name in a link: "Harbor City Gulls" gives "harbor-city-gulls". */
fun Team.slug(): String = primaryName.lowercase().split(Regex("[^a-z0-9]+")).filter { it.isNotEmpty() }.joinToString("-")
