/*
 * Runs as a startup initializer after AmazonInitializer and sets up Nimbus with its Facebook and
 * Vungle adapters, using keys from the component's ad configuration. It first writes the
 * application context and both Nimbus keys into static fields, registers lifecycle callbacks and
 * launches three coroutines on nimbusScope. Next it sets the Facebook app id, launches one more
 * coroutine and adds an entry to the shared interceptors list. Last, it starts Vungle unless that
 * SDK is already initialized and adds the Vungle renderer to the same list. Each stage writes a
 * log line tagged with NimbusConstants.
 */
package com.selterex.app.initialization.initializer

import ads.NimbusConstants
import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.vungle.ads.VungleAds
import dagger.hilt.EntryPoints
import app.di.AppComponent
import entrypoint.AppEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.LoggerFactory
import log.log
import log.tag
import java.lang.ref.WeakReference

@Suppress("unused")
class NimbusInitializer : Initializer<Unit> {
    override fun dependencies() = listOf(AmazonInitializer::class.java)

    override fun create(context: Context) {
        val nimbusAds = NimbusConstants
        val applicationComponent = EntryPoints.get(context, AppEntryPoint::class.java) as AppComponent
        val adConfig = applicationComponent.adConfigProvider.get()

        val adapters = adConfig.adKeys
        val publisherKey = adapters.nimbusPublisherKey
        val isTest = K4.a_2.a
        val apiKey = adapters.nimbusApiKey
        val previousApplication = L4.p_2.a
        val nimbusScope = L4.b_2.a

        // The application context is stored here rather than the given context, so no Activity is
        // held strongly by this field.
        L4.p_2.a = context.applicationContext as Application
        L4.k_2.c = apiKey
        L4.k_2.d = publisherKey
        L4.p_2.a().registerActivityLifecycleCallbacks(L4.k_2.a)
        // An Activity context is kept only through a WeakReference, which does not stop the
        // Activity from being collected.
        if (context is Activity) {
            L4.k_2.v = WeakReference(context)
        }
        nimbusScope.launch(block = L4.m_2(2, null))
        nimbusScope.launch(Dispatchers.IO, block = L4.n_2(context, null))
        nimbusScope.launch(Dispatchers.IO, block = L4.o_2(2, null))

        R4.l_2.b = adapters.facebookAppId
        nimbusScope.launch(block = R4.k_2(context, null))
        val interceptors = R4.y_2.o
        interceptors.add(R4.l_2.a)
        LoggerFactory.log(LoggerFactory.tag(nimbusAds), "[i] Facebook initialized")

        val vungleRenderer = R4.A_2.a
        val vungleAppId = adapters.vungleAppId
        // Skips VungleAds.init when the SDK reports that it is already initialized, so a repeated
        // create does not start Vungle a second time.
        if (!VungleAds.isInitialized()) {
            VungleAds.init(L4.p_2.a(), vungleAppId, vungleRenderer)
        }
        // The renderer is added to interceptors even when init was skipped.
        interceptors.add(vungleRenderer)
        LoggerFactory.log(LoggerFactory.tag(nimbusAds), "[i] Vungle initialized")

        LoggerFactory.log(LoggerFactory.tag(nimbusAds), "[i] Nimbus initialized")
    }
}
