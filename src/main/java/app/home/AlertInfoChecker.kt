package app.home

/**
 * Whether the server's alert dialog or sheet is to be shown: each shows once per id, the id being
 * recorded in the configuration's keys when it shows; one without an id shows each time.
 */
class AlertInfoChecker(private val configuration: ConfigRepository) {
    fun shouldShowDialog(): Boolean = configuration.loadAlertDialog()?.let { isNew(it.id) } == true

    fun shouldShowSheet(): Boolean = configuration.loadAlertSheet()?.let { isNew(it.id) } == true

    private fun isNew(id: String?): Boolean = id == null || configuration.dataSource.readKeys()?.contains(id) != true
}
