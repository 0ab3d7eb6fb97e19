/*
 * Suspending listener for initialization state: only InitializationSucceeded makes the receiver
 * factory call onDataSetChanged, and every other state does nothing.
 */
package com.selterex.app.widget

import com.selterex.app.initialization.InitializationState
import com.selterex.app.initialization.InitializationSucceeded

private class InitializationStateListener(
    private val receiver: SportsRemoteViewFactory,
) : suspend (InitializationState) -> Unit {

    override suspend fun invoke(initializationState: InitializationState) = when(initializationState) {
        is InitializationSucceeded -> receiver.onDataSetChanged()
        else -> Unit
    }
}
