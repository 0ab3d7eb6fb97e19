/*
 * Serves as the continuation passed to client.handlePurchase. On resume, invokeSuspend stores the
 * result, sets the sign bit of label and calls handlePurchase again with null, false and this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selterex.app.billing

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class HandlePurchaseContinuation(
    private val client: SelteRexBillingClient,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    internal var L0: Any? = null
    internal var Z0 = false
    internal var result: Any? = null
    internal var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing with Int.MIN_VALUE sets only the top bit and keeps the lower bits, so label 1
        // becomes 0x80000001.
        this.label = this.label or Int.MIN_VALUE
        return client.handlePurchase(
            null,
            false,
            this
        )
    }
}
