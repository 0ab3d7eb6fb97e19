/*
 * Names the four sports; each AppLeague entry belongs to one.
 */
package com.selterex.domain.model.league

enum class Sport { FOOTBALL, BASEBALL, BASKETBALL, HOCKEY }
