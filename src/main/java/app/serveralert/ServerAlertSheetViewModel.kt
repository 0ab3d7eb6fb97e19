/*
 * Shows a server-supplied alert as a bottom sheet, following the same steps as the dialog view
 * model but rendering title and message from Markdown into annotated text. On creation a coroutine
 * loads the sheet on the repository's dispatcher and stops if none exists. It also stops if the
 * checker declines. Otherwise the sheet state is published to sheetFlow, then the alert id is
 * recorded and its event logged.
 */
package app.serveralert

import androidx.compose.ui.text.buildAnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.home.AlertInfoChecker
import app.home.ConfigRepository
import app.logging.Tracker
import app.markdown.appendMarkdown
import com.selterex.domain.model.schedule.AlertInfoSheet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.intellij.markdown.flavours.commonmark.CommonMarkFlavourDescriptor
import org.intellij.markdown.parser.MarkdownParser

internal class ServerAlertSheetViewModel(
    private val serverAlertProvider: AlertInfoChecker,
    private val configuration: ConfigRepository,
    private val track: Tracker,
) : ViewModel() {

    private var currentSheet: AlertInfoSheet? = null

    private val sheetState = MutableStateFlow<ServerAlertSheetState?>(null)
    val sheetFlow = sheetState.asStateFlow()

    init {
        viewModelScope.launch {
            // Only the load runs on the repository's dispatcher; the checker call and the state
            // update run on viewModelScope's own dispatcher.
            val alert = withContext(configuration.dispatcher) {
                configuration.loadAlertSheet()
            } ?: return@launch

            val shouldDisplay = serverAlertProvider.shouldShowSheet()
            if (shouldDisplay) {
                showAlertSheet(alert)
            }
        }
    }

    private suspend fun showAlertSheet(alert: AlertInfoSheet) {
        currentSheet = alert

        // Title and message arrive as Markdown and are rendered into annotated text
        val title = buildAnnotatedString {
            // A new CommonMark parser builds the tree from the same orEmpty() text that
            // appendMarkdown reads, because the tree's nodes hold offsets into exactly that
            // string; a null title gives an empty annotated string.
            val titleNode = MarkdownParser(CommonMarkFlavourDescriptor())
                .buildMarkdownTreeFromString(alert.title.orEmpty())
            appendMarkdown(alert.title.orEmpty(), titleNode, 0)
        }

        val message = buildAnnotatedString {
            val messageNode = MarkdownParser(CommonMarkFlavourDescriptor())
                .buildMarkdownTreeFromString(alert.message.orEmpty())
            appendMarkdown(alert.message.orEmpty(), messageNode, 0)
        }

        val cta = alert.callToAction.orEmpty()
        val dismiss = alert.dismissText.orEmpty()
        // Unlike the texts, the icon and action URLs keep null instead of becoming empty.
        val iconUrl = alert.iconUrl
        val actionUrl = alert.actionUrl

        sheetState.value = ServerAlertSheetState(
            title = title,
            message = message,
            callToActionText = cta,
            dismissText = dismiss,
            iconUrl = iconUrl,
            url = actionUrl,
        )

        // The id is recorded only when non-null, after the sheet state is emitted; a null event
        // name is still logged, as an empty name.
        val id = alert.id
        if (id != null) {
            configuration.addKey(id)
        }

        val eventName = alert.event
        track.log(AnalyticsEvent(eventName.orEmpty()))
    }

}
