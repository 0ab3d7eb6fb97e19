package app.settings

import kotlinx.coroutines.withContext

class TimeZoneSelectionJob(
  private val viewModel: TimeZoneViewModel,
  val timeZoneId: String?
) { suspend fun run() {
  // The provider write runs on its IO dispatcher. A null id selects the automatic option.
  withContext(viewModel.timeZoneProvider.dispatchers.io()) {
    viewModel.timeZoneProvider.setTimeZoneOnDispatcher(timeZoneId = timeZoneId)
  }
}}
