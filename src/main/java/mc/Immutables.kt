/*
 * Makes kotlinx's toImmutableList available as an extension named toImmutable on List.
 */
package mc

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

fun <T> List<T>.toImmutable(): ImmutableList<T> = toImmutableList()
