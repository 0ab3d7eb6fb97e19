package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher the app's services do their I/O on. */
object DispatcherModule {
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
