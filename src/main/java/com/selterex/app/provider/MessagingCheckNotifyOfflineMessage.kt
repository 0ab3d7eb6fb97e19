package com.selterex.app.provider

// Callback that does nothing
internal object MessagingCheckNotifyOfflineMessage : () -> Unit {
    /**
     * As an object, one shared instance serves every caller without allocating.
     */
    override fun invoke() {}
}
