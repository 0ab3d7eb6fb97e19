package initializers

import tabs.Tab

/** Initial value of a remembered state; kind 2 is the selected tab, which starts on the schedule. */
class InitialValueLambda(private val kind: Int) : () -> Any {
    override fun invoke(): Any = Tab.Schedule
}
