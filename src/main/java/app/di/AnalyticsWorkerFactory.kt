package app.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.sync.PriceEventSender
import com.selterex.app.worker.SelteRexAnalyticsWorker

/** The worker factory's entry for SelteRexAnalyticsWorker (ServiceFactory case 1): the worker over the component's event queue. */
class AnalyticsWorkerFactory(private val factory: ServiceFactory) : (Context, WorkerParameters) -> ListenableWorker {
    override fun invoke(context: Context, params: WorkerParameters): ListenableWorker =
        SelteRexAnalyticsWorker(context, params, factory.component.analyticsEventRepository.get() as PriceEventSender)
}
