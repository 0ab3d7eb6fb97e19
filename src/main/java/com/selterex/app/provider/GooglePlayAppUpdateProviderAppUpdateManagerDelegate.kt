/*
 * Supplies an e_2 for the update provider. Under a lock on the b_2 class, it builds a component
 * once with UpdateComponentBuilder and stores it in b_2.a. It then asks that component's instance
 * provider for the object.
 */
package com.selterex.app.provider

import androidx.appcompat.widget.s3_2
import com.google.android.play.core.appupdate.b_2
import com.google.android.play.core.appupdate.e_2
import component.UpdateComponentBuilder
import inject.InstanceProvider
import module.ContextModule

internal class GooglePlayAppUpdateProviderAppUpdateManagerDelegate(private val provider: GooglePlayAppUpdateProvider) : Function0<e_2> {

    override fun invoke(): e_2 {
        val context200 = provider.context
        val manager: s3_2 = synchronized(b_2::class.java) {
            // Create the shared instance on first use
            if (b_2.a == null) {
                val builder = UpdateComponentBuilder()
                // Falls back to the given context when applicationContext is null.
                builder.contextModule = ContextModule(context200.applicationContext ?: context200)
                b_2.a = builder.build()
            }
            b_2.a
        }
        return (manager.g as InstanceProvider).get() as e_2
    }
}
