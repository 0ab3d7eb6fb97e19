/*
 * Wraps an Offset as a Game kind of OffsetTarget.
 */
package app.home

public data class Game(val offset: Offset) : OffsetTarget
