package i2

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

/**
 * Hilt's HiltWorkerFactory: builds a worker by its class name through the factory that [factories]
 * holds under it, a provider of a (Context, WorkerParameters) -> worker; null for other workers.
 */
class a_2(private val factories: Map<*, *>) : WorkerFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        val factory = (factories[workerClassName] as X9.c_2<*>?)?.get() ?: return null
        return (factory as (Context, WorkerParameters) -> ListenableWorker)(appContext, workerParameters)
    }
}
