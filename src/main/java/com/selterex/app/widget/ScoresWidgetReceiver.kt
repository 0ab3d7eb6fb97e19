package com.selterex.app.widget

import android.content.Context
import android.content.Intent
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.updateAll
import app.di.AppComponent
import app.widget3.ScoresWidget
import com.selterex.app.ScoresApplication
import kotlinx.coroutines.launch

/**
 * The scores widget's receiver: the home screen's updates, and the update alarm that
 * WidgetUpdateLoop sets (UPDATE_SCORES_WIDGET), which refresh every placed widget.
 */
class ScoresWidgetReceiver : GlanceAppWidgetReceiver() {
    private var widget: ScoresWidget? = null

    override val glanceAppWidget: ScoresWidget get() = widget!!

    /** The process's widget, from the app component: the receiver has no context before onReceive. */
    private fun attach(context: Context) {
        val component = (context.applicationContext as ScoresApplication).appComponent.get() as AppComponent
        widget = component.scoresWidget
    }

    override fun onReceive(context: Context, intent: Intent) {
        attach(context)
        if (intent.action == ACTION_UPDATE_SCORES_WIDGET) {
            // Loads the games anew and runs the update loop, then redraws each placed widget.
            val result = goAsync()
            val scoresWidget = glanceAppWidget
            scoresWidget.launch {
                try {
                    scoresWidget.refresh()
                    scoresWidget.updateAll(context)
                } finally {
                    result.finish()
                }
            }
        } else {
            super.onReceive(context, intent)
        }
    }

    companion object {
        const val ACTION_UPDATE_SCORES_WIDGET = "com.selterex.intent.action.UPDATE_SCORES_WIDGET"
    }
}
