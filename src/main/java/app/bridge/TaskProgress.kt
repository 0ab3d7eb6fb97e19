package app.bridge

/**
 * Pairs a nullable id with a progress value. Fields are exposed directly for Java callers.
 */
class TaskProgress(
    @JvmField val id: String?,
    @JvmField val progress: d4.j_2
)
