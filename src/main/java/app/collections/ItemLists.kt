/*
 * Converts a list into kotlinx's ImmutableList.
 */
package app.collections

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

fun <T> List<T>.toItemList(): ImmutableList<T> = toImmutableList()
