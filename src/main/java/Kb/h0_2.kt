package Kb

/** What ScreenEventHandler kind 16 hands a failure to: a waiting continuation's resume with it. */
fun interface h0_2 {
    fun l(cause: Throwable)
}
