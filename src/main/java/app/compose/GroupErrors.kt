package app.compose

import androidx.compose.runtime.Composer

/** The error of a composable's `when` that met no branch, as the decompiled pages raise it. */
object GroupErrors {
    /** Opens and closes the group [key] (as a branch would) and gives the error to throw. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun missingBranch(key: Int, composer: Composer, isNode: Boolean): Throwable {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}
