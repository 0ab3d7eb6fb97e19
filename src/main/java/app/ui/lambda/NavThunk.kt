package app.ui.lambda

/**
 * The back / dismiss callback a destination remembers; [case] tells which destination built it
 * (4 the schedule, 7-14 the sheets, 8 the play chart). Each leaves the current entry.
 */
class NavThunk(
    val navController: AppNavController,
    val case: Int,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
