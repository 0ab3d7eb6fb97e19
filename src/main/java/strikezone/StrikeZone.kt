package strikezone

import kotlinx.collections.immutable.ImmutableList

/** The strike zone drawing: its width and height, the batter's side and the pitches in it. */
data class StrikeZone(val width: Float, val height: Float, val side: ZoneSide?, val pitches: ImmutableList<ZonePitch>)

enum class ZoneSide { Left, Right }

/** A pitch in the zone: its number and result. */
data class ZonePitch(val number: Int, val result: String)
