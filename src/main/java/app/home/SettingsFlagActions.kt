package app.home

/** Whether the screen stays on while the app shows; off when nothing is stored. */
fun ReadFlagAction(settings: AppConfig): Boolean = settings.settings.flag("keep-screen-on") ?: false

/** Whether teams show by their long names; off when nothing is stored. */
fun CheckEnabledAction(settings: AppConfig): Boolean = settings.settings.flag("long-names") ?: false
