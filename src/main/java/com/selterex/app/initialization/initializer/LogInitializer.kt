/*
 * Is the root of the startup initializer chain: it has no dependencies, so it runs before
 * AppInitializer and every initializer that depends on it. It records the start time and logs a
 * start line. It then replaces every handler on the root java.util.logging logger with one
 * PlatformLogHandler that writes through the component's log writer, and sets the root level to
 * FINE.
 */
package com.selterex.app.initialization.initializer

import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.EntryPoints
import app.di.AppComponent
import entrypoint.AppEntryPoint
import log.LoggerFactory
import log.info
import log.tag
import log.verbose
import app.logging.PlatformLogHandler
import support.ContextSupport
import java.util.logging.Level
import java.util.logging.LogManager

@Suppress("unused")
class LogInitializer : Initializer<Unit> {
    companion object {
        @JvmField
        var startTime: Long = 0
    }

    override fun dependencies() = emptyList<Class<out Initializer<*>>>()

    override fun create(context: Context) {
        startTime = System.currentTimeMillis()
        LoggerFactory.info(LoggerFactory.tag(this), "[i] LogInitializer starting", true)

        val applicationComponent = EntryPoints.get(context, AppEntryPoint::class.java) as AppComponent

        with(LogManager.getLogManager().getLogger("")) {
            // Removing the existing handlers first leaves PlatformLogHandler as the only handler
            // on the root logger.
            handlers.forEach { removeHandler(it) }
            addHandler(
                PlatformLogHandler(
                    ContextSupport.handlerSettings(context),
                    listOf(applicationComponent.logWriterProvider.get())
                )
            )
            // Records at FINE and above reach the handler; FINER and FINEST records are dropped.
            level = Level.FINE
        }

        LoggerFactory.verbose(LoggerFactory.tag(this), "LogInitializer initialized")
    }
}
