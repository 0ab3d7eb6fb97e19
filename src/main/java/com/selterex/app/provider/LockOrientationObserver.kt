/*
 * The call does not return until the favorites flow completes or the calling coroutine is
 * cancelled.
 */
package com.selterex.app.provider

import unnamed.LockOrientationCollector

/**
 * Collects team favorites changes with a [LockOrientationCollector].
 *
 */
internal class LockOrientationObserver(private val lockOrientation: LockOrientation) {
    suspend operator fun invoke() {
        lockOrientation.teamFavoritesRepository.favorites.collect(
            LockOrientationCollector(lockOrientation, 7)
        )
    }
}
