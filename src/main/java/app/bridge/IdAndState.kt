/*
 * Pairs a work identifier with its current WorkManager state.
 */
package app.bridge

import androidx.work.WorkInfo

data class IdAndState(@JvmField var id: String, @JvmField var state: WorkInfo.State)
