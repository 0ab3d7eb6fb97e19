package common

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** The width of a stats column, in dp. */
fun columnWidth(width: Int): Int = width

fun <T> List<T>.toImmutable(): ImmutableList<T> = toImmutableList()
