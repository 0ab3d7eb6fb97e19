package app.bridge

import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height

/** Glance's size modifiers under the names the widget calls them by. */
object Modifiers {
    fun fillMaxWidth(modifier: GlanceModifier): GlanceModifier = modifier.fillMaxWidth()

    fun fillMaxSize(modifier: GlanceModifier): GlanceModifier = modifier.fillMaxSize()

    fun height(modifier: GlanceModifier, height: Int): GlanceModifier = modifier.height(height.dp)
}
