/*
 * Carries a work identifier together with its reported progress data.
 */
package app.bridge

import androidx.work.Data

class TaskProgress(
    @JvmField val id: String?,
    @JvmField val progress: Data
)
