/*
 * Runs as an androidx.startup initializer after AppInitializer and initializes the Amazon ad SDK
 * with the ad configuration obtained from the application component.
 */
package com.selterex.app.initialization.initializer

import ads.AmazonSdk
import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.EntryPoints
import app.di.AppComponent
import entrypoint.AppEntryPoint

@Suppress("unused")
class AmazonInitializer : Initializer<Unit> {
    override fun dependencies() = listOf(AppInitializer::class.java)

    override fun create(context: Context) {
        val applicationComponent = EntryPoints.get(context, AppEntryPoint::class.java) as AppComponent
        val adConfig = applicationComponent.adConfigProvider.get()
        // Called directly on the thread running create, with no coroutine around it.
        AmazonSdk.initialize(context, adConfig)
    }
}
