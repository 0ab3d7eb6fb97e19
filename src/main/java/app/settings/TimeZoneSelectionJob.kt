package app.settings

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class TimeZoneSelectionJob(
  private val viewModel: TimeZoneViewModel,
  val timeZoneId: String?
) { suspend fun run() {
  // The provider write runs on its IO dispatcher. A null id selects the automatic option. The sheet
  // closes (and its view model's scope ends) as soon as the job starts: the write runs to its end regardless.
  withContext(viewModel.timeZoneProvider.dispatchers.io() + NonCancellable) {
    viewModel.timeZoneProvider.setTimeZoneOnDispatcher(timeZoneId = timeZoneId)
  }
}}
